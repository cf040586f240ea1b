/*
 * Turns one untyped callback argument into a push onto the root stack, with kind choosing the
 * route: 0 takes a String for SuperGrokArgs, 1 a LoginRedirectSource for LoginArgs, and any other
 * value a SeedConfig for ImageFeedArgs with showCloseAll false.
 */
package app.navigation3

import com.arkivanov.decompose.router.stack.StackNavigator
import ai.x.navigation.ImageFeedArgs
import ai.x.navigation.LoginArgs
import ai.x.navigation.LoginRedirectSource
import ai.x.navigation.GrokRootNavigationArgs
import ai.x.navigation.SuperGrokArgs
import app.media.post.SeedConfig

class NavigationSetup(
    @JvmField val navigator: StackNavigator<GrokRootNavigationArgs>,
    @JvmField val kind: Int,
) : Function1<Any?, Unit> {

    /**
     * The cast throws ClassCastException if p1 is not the type its kind expects. Each branch
     * pushes only when the current top entry is not equal to the new args, so repeating an
     * identical call leaves the stack unchanged; the StackChangeCheck callback does nothing.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val source = p1 as String
                val args = SuperGrokArgs(source = source)
                val transformer = TopEntryFilter(args, 0)
                val onComplete = StackChangeCheck(1)
                navigator.navigate(transformer, onComplete)
            }
            1 -> {
                val redirectSource = p1 as LoginRedirectSource
                val args = LoginArgs(redirectSource = redirectSource)
                val transformer = TopEntryFilterRedirect(args, 0)
                val onComplete = StackChangeCheck(2)
                navigator.navigate(transformer, onComplete)
            }
            else -> {
                val seedConfig = p1 as SeedConfig
                val args = ImageFeedArgs(seedConfig = seedConfig, showCloseAll = false)
                val transformer = TopEntryFilterSeed(args, 0)
                val onComplete = StackChangeCheck(5)
                navigator.navigate(transformer, onComplete)
            }
        }
    }
}
