/*
 * Builds the home destination's child: a pager component given navigation callbacks that push
 * destinations onto the root stack, and a screen that renders the pager and nests an image feed
 * screen for the feed it hands over.
 */
package children

import ai.x.navigation.HistoryAndHomeArgs
import ai.x.navigation.LoginArgs
import ai.x.navigation.SuperGrokArgs
import app.callbacks.NavigationCallbacks
import app.di3.PlaybackController
import app.navigation3.Action
import app.navigation3.NavigationSetup
import app.player2.VideoPlayerComposables
import com.arkivanov.decompose.router.stack.pushNew
import dagger.internal.Factory
import grok.homeandhistory.HomeAndHistoryPagerScreen
import homeandhistory.HomeAndHistoryComponentFactoryImpl
import imagefeedscreen.ImageFeedScreen
import javax.inject.Provider

/**
 * The home destination's child helper (RootComponent's HomeAndHistoryChildHelperFactory): the home-and-history pager,
 * which opens the subscription screen, the login, the media pager, an image's feed (NavigationSetup's feed, without
 * close-all) and the media library above it. Home's Imagine tab draws its feed as the root's feed is drawn, its videos in the user's player.
 */
class HomeAndHistoryChildHelperFactory(
    private val homeAndHistoryComponentFactory: Provider<HomeAndHistoryComponentFactoryImpl>,
    private val videoPlayerFactory: Provider<VideoPlayerComposables>,
    private val playbackController: Provider<PlaybackController>,
) : Factory<RootChildHelper<HistoryAndHomeArgs>> {
    /**
     * pushNew pushes only when the top entry differs, so repeated taps on one destination do not
     * stack duplicates; the feed and library callbacks are prebuilt navigation actions.
     */
    override fun get(): RootChildHelper<HistoryAndHomeArgs> = RootChildHelper { args, componentContext, navigation ->
        val callbacks = NavigationCallbacks(
            openUpsell = { source -> navigation.pushNew(SuperGrokArgs(source)) },
            openLogin = { source -> navigation.pushNew(LoginArgs(redirectSource = source)) },
            openMediaPager = { args -> navigation.pushNew(args) },
            openImageFeed = NavigationSetup(navigation, 2),
            openMediaLibrary = Action(navigation, 0),
        )
        // Providers are read at creation, so each child gets the factories resolved at that
        // moment.
        val pager = homeAndHistoryComponentFactory.get().create(componentContext, args, callbacks)
        val videoPlayer = videoPlayerFactory.get()
        // The playback controller is fetched each time the nested feed screen composes, while the
        // player composables stay fixed for the child.
        RootChild(pager) { HomeAndHistoryPagerScreen(pager, { feed -> ImageFeedScreen(feed, videoPlayer, playbackController.get()) }, it) }
    }
}
