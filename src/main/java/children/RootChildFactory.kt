/*
 * Chooses, by the destination's type, which helper builds its child, and hands creation to it.
 * Helpers are held as dagger Lazy, so each is created for the first destination of its kind and
 * then reused; the star types leave it to each Lazy to yield a matching RootChildHelper.
 */
package children

import ai.x.navigation.GrokRootNavigationArgs
import ai.x.navigation.HistoryAndHomeArgs
import ai.x.navigation.ImageFeedArgs
import ai.x.navigation.LoginArgs
import ai.x.navigation.MediaLibraryArgs
import ai.x.navigation.SuperGrokArgs
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.StackNavigation
import dagger.Lazy

/** The user's root child factory: the child helpers of the root stack's destinations, each made on first use. */
class RootChildFactory(
    private val mediaPagerHelper: Lazy<*>,
    private val imageFeedHelper: Lazy<*>,
    private val superGrokHelper: Lazy<*>,
    private val standbyHelper: Lazy<*>,
    private val mediaLibraryHelper: Lazy<*>,
    private val homeAndHistoryHelper: Lazy<*>,
    private val parentProvider: Lazy<*>,
) {
    /** The child for a destination on the root stack, made by that destination's helper (the account helper for login). */
    fun create(args: GrokRootNavigationArgs, componentContext: ComponentContext, navigation: StackNavigation<GrokRootNavigationArgs>): RootChild {
        // Login routes to parentProvider, and anything not matched falls to the media pager
        // helper, so a new destination type needs its own branch.
        val helper = when (args) {
            is HistoryAndHomeArgs -> homeAndHistoryHelper
            is ImageFeedArgs -> imageFeedHelper
            is SuperGrokArgs -> superGrokHelper
            is MediaLibraryArgs -> mediaLibraryHelper
            is LoginArgs -> parentProvider
            // MediaPagerArgs, the one left
            else -> mediaPagerHelper
        }
        // The cast is unchecked, so pairing args with the wrong helper is not caught by the
        // compiler.
        @Suppress("UNCHECKED_CAST")
        return (helper.get() as RootChildHelper<GrokRootNavigationArgs>).create(args, componentContext, navigation)
    }
}
