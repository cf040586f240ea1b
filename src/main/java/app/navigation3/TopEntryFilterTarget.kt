package app.navigation3

import ai.x.navigation.MediaLibraryArgs
import navigation.NavArgs

class TopEntryFilterTarget(
    @JvmField val expectedTarget: MediaLibraryArgs,
    @JvmField val kind: Int,
) : Function1<List<NavArgs>, List<NavArgs>> {

    // Pushes the entry unless it is already on top of the stack.
    override fun invoke(stack: List<NavArgs>): List<NavArgs> =
        when (kind) {
            else -> if (stack.lastOrNull() != expectedTarget) stack + expectedTarget else stack
        }
}
