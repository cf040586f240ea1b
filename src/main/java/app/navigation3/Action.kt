/*
 * When invoked as a plain function, it pushes a media library entry onto the root stack through
 * the held navigator. Every kind value takes the same branch.
 */
package app.navigation3

import ai.x.navigation.GrokRootNavigationArgs
import ai.x.navigation.MediaLibraryArgs
import com.arkivanov.decompose.router.stack.StackNavigator

/**
 * A no-argument push on the root's stack, handed to the home among its navigation callbacks; kind tells the root's three
 * call sites apart, and no line of the tree gives them other screens than the media library.
 */
class Action(
    @JvmField val navigator: StackNavigator<GrokRootNavigationArgs>,
    @JvmField val kind: Int,
) : () -> Unit {

    override fun invoke() {
        // Kind is never matched by a specific case here, so all three call sites navigate to the
        // same screen with the same check.
        when (kind) {
            // The media library, a fresh entry (its own id) at each push.
            else -> navigator.navigate(TopEntryFilterTarget(MediaLibraryArgs(), 0), StackChangeCheck(3))
        }
    }
}
