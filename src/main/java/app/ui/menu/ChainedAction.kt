package app.ui.menu

/** A click that runs [first], then [second]. */
class ChainedAction(private val first: () -> Unit, private val second: () -> Unit) : () -> Unit {
    override fun invoke() {
        first()
        second()
    }
}
