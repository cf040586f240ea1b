/*
 * A single-method contract. Implementations release whatever work they hold in close.
 */
package app.presenter

/** A screen's presenter (view model): [close] ends its work when the screen goes away. */
interface Presenter {
    fun close()
}
