package app.navigation3

import ai.x.navigation.ImageFeedArgs
import ai.x.navigation.GrokRootNavigationArgs

/**
 * The named instances cover kinds 0 to 4, which all pop a single entry.
 */
class StackTrimmer(
    @JvmField val kind: Int,
) : Function1<List<GrokRootNavigationArgs>, List<GrokRootNavigationArgs>> {

    companion object {
        @JvmField
        val ZERO = StackTrimmer(0)

        @JvmField
        val ONE = StackTrimmer(1)

        @JvmField
        val TWO = StackTrimmer(2)

        @JvmField
        val THREE = StackTrimmer(3)

        @JvmField
        val FOUR = StackTrimmer(4)
    }

    override fun invoke(stack: List<GrokRootNavigationArgs>): List<GrokRootNavigationArgs> =
        when (kind) {
            // Pops the top entry, keeping the root.
            0, 1, 2, 3, 4 -> stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
            // Pops all trailing image feed entries, keeping at least the root.
            else -> stack.dropLastWhile { it is ImageFeedArgs }.takeIf { it.isNotEmpty() } ?: stack.take(1)
        }
}
