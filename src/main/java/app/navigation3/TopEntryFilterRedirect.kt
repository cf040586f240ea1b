package app.navigation3

import ai.x.navigation.LoginArgs
import navigation.NavArgs

class TopEntryFilterRedirect(
    @JvmField val expectedRedirect: LoginArgs,
    @JvmField val kind: Int,
) : Function1<List<NavArgs>, List<NavArgs>> {

    // Pushes the entry unless it is already on top of the stack.
    override fun invoke(stack: List<NavArgs>): List<NavArgs> =
        when (kind) {
            else -> if (stack.lastOrNull() != expectedRedirect) stack + expectedRedirect else stack
        }
}
