package app.navigation3

import ai.x.navigation.ImageFeedArgs
import ai.x.navigation.GrokRootNavigationArgs

class TopEntryFilterSeed(
    @JvmField val expectedSeed: ImageFeedArgs,
    @JvmField val kind: Int,
) : Function1<List<GrokRootNavigationArgs>, List<GrokRootNavigationArgs>> {

    // Pushes the entry unless it is already on top of the stack.
    override fun invoke(stack: List<GrokRootNavigationArgs>): List<GrokRootNavigationArgs> =
        when (kind) {
            else -> if (stack.lastOrNull() != expectedSeed) stack + expectedSeed else stack
        }
}
