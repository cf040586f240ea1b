package app.navigation3

import ai.x.navigation.GrokRootNavigationArgs

/**
 * Kind only tells call sites apart; every kind behaves the same.
 */
class StackChangeCheck(
    @JvmField val kind: Int,
) : Function2<List<GrokRootNavigationArgs>, List<GrokRootNavigationArgs>, Unit> {

    // Completion callback of a stack navigation; no kind reacts to the changed stack.
    override fun invoke(newStack: List<GrokRootNavigationArgs>, oldStack: List<GrokRootNavigationArgs>) {
    }
}
