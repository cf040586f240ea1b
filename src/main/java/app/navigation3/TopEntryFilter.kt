package app.navigation3

import ai.x.navigation.GrokRootNavigationArgs
import ai.x.navigation.SuperGrokArgs

class TopEntryFilter(
    @JvmField val expectedEntry: SuperGrokArgs,
    @JvmField val kind: Int,
) : Function1<List<GrokRootNavigationArgs>, List<GrokRootNavigationArgs>> {

    // Pushes the entry unless it is already on top of the stack.
    override fun invoke(stack: List<GrokRootNavigationArgs>): List<GrokRootNavigationArgs> =
        when (kind) {
            else -> if (stack.lastOrNull() != expectedEntry) stack + expectedEntry else stack
        }
}
