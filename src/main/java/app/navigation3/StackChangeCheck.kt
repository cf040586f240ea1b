package app.navigation3

import navigation.NavArgs

/**
 * Kind only tells call sites apart; every kind behaves the same.
 */
class StackChangeCheck(
    @JvmField val kind: Int,
) : Function2<List<NavArgs>, List<NavArgs>, Unit> {

    // Completion callback of a stack navigation; no kind reacts to the changed stack.
    override fun invoke(newStack: List<NavArgs>, oldStack: List<NavArgs>) {
    }
}
