/*
 * Creates the image feed child for the root navigation stack. It turns the route's ImageFeedArgs
 * into SeedArgs, binds the feed's navigation callbacks to the root StackNavigator, and wraps the
 * created component for shared transition rendering.
 */
package app.navigation3

import com.arkivanov.decompose.router.stack.StackNavigator
import com.arkivanov.decompose.router.stack.pop
import app.feed.SeedArgs
import feednav.FeedNavigationActions
import horizon.SharedTransitionsChild
import app.imagine.feed.ImageFeedComponentFactory
import ai.x.navigation.ImageFeedArgs
import ai.x.navigation.GrokRootNavigationArgs
import com.arkivanov.decompose.ComponentContext
import transitions.withSharedTransitionsComposable

class ChildStackFactory(
    @JvmField val component: ImageFeedComponentFactory,
) {
    fun createChildStack(ctx: ComponentContext, args: ImageFeedArgs, nav: StackNavigator<GrokRootNavigationArgs>): SharedTransitionsChild {
        val feedArgs = SeedArgs(args.seedConfig, args.showCloseAll)
        // The first callback pushes a feed entry with showCloseAll true and the fifth pushes a
        // SuperGrokArgs entry, each only if the top entry differs; the second pops.
        val onStackChanged = FeedNavigationActions(
            NavigationStackSetup(nav, 0),
            nav::pop,
            StackNavigationAction(nav, 0),
            StackNavigationAction(nav, 1),
            NavigationStackSetup(nav, 1),
            6,
        )
        return withSharedTransitionsComposable(component.create(ctx, onStackChanged, feedArgs), FeedTransitionsRenderer.instance)
    }
}
