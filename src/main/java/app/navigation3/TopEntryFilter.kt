package app.navigation3

import navigation.NavArgs
import ai.x.navigation.SuperGrokArgs

class TopEntryFilter(
    @JvmField val expectedEntry: SuperGrokArgs,
    @JvmField val kind: Int,
) : Function1<List<NavArgs>, List<NavArgs>> {

    // Pushes the entry unless it is already on top of the stack.
    override fun invoke(stack: List<NavArgs>): List<NavArgs> =
        when (kind) {
            else -> if (stack.lastOrNull() != expectedEntry) stack + expectedEntry else stack
        }
}
