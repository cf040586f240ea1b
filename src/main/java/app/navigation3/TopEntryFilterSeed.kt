package app.navigation3

import ai.x.navigation.ImageFeedArgs
import navigation.NavArgs

class TopEntryFilterSeed(
    @JvmField val expectedSeed: ImageFeedArgs,
    @JvmField val kind: Int,
) : Function1<List<NavArgs>, List<NavArgs>> {

    // Pushes the entry unless it is already on top of the stack.
    override fun invoke(stack: List<NavArgs>): List<NavArgs> =
        when (kind) {
            else -> if (stack.lastOrNull() != expectedSeed) stack + expectedSeed else stack
        }
}
