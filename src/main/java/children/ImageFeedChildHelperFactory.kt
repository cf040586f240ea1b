/*
 * Builds the image feed destination: the feed component gets root-stack callbacks and seed
 * arguments from the destination, and its screen draws with a video player and a playback
 * controller. The nested Callbacks class is also the media library's, so both screens navigate
 * alike.
 */
package children

import ai.x.navigation.GrokRootNavigationArgs
import ai.x.navigation.ImageFeedArgs
import ai.x.navigation.SuperGrokArgs
import app.di3.PlaybackController
import app.feed.SeedArgs
import app.imagine.feed.ImageFeedComponentFactory
import app.imagine.navigation.ScreenCallbacks
import app.media.post.SeedConfig
import app.player2.VideoPlayerComposables
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.pushNew
import dagger.internal.Factory
import imagefeedscreen.ImageFeedScreen
import javax.inject.Provider

/**
 * The image feed destination's child helper (RootComponent's ImageFeedChildHelperFactory): back and close pop the feed,
 * an opened image is a new feed above it and the upsell opens the subscription screen. Its main media's finished video
 * plays in the user's player.
 */
class ImageFeedChildHelperFactory(
    private val imageFeedComponentFactory: Provider<ImageFeedComponentFactory>,
    private val videoPlayerFactory: Provider<VideoPlayerComposables>,
    private val playbackController: Provider<PlaybackController>,
) : Factory<RootChildHelper<ImageFeedArgs>> {
    /**
     * The seed config and the close-all flag pass straight from the args into SeedArgs.
     */
    override fun get(): RootChildHelper<ImageFeedArgs> = RootChildHelper { args, componentContext, navigation ->
        val feed = imageFeedComponentFactory.get().create(componentContext, Callbacks(navigation), SeedArgs(args.seedConfig, args.showCloseAll))
        val videoPlayer = videoPlayerFactory.get()
        // The playback controller is read at each composition, the player once per child.
        RootChild(feed) { ImageFeedScreen(feed, videoPlayer, playbackController.get(), it) }
    }

    /** The feed's (and the media library's) callbacks on the root's stack. */
    internal class Callbacks(private val navigation: StackNavigation<GrokRootNavigationArgs>) : ScreenCallbacks {
        /**
         * Back and close do the same thing: one pop, which never clears the stacked feeds.
         */
        override fun onNavigateBack() = navigation.pop()

        override fun onClose() = navigation.pop()

        override fun openUpsell(source: String) = navigation.pushNew(SuperGrokArgs(source))

        /**
         * Every opened image stacks another feed with close-all on, whatever opened it.
         */
        override fun navigateTo(seedConfig: SeedConfig) = navigation.pushNew(ImageFeedArgs(seedConfig = seedConfig, showCloseAll = true))
    }
}
