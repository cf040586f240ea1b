/*
 * Opens the Imagine feed with a single video post through FeedDriver and checks playback through
 * the ExoPlayer held by the user graph's playback provider. The mute test clicks the mute button,
 * waits for the unmute button to replace it and reads the player's volume, then reverses both. The
 * gate test turns on a feature gate and checks that the post's video is loaded while no main_video
 * node is composed.
 */
package app.ui.media

import ai.x.grok.GrokApplication
import ai.x.grok.R
import app.analytics.BooleanFlag
import app.di.AppComponent2
import app.imagine.feed.FeedDriver
import app.imagine.feed.FeedDriver.Companion.button
import app.imagine.feed.FeedDriver.Companion.tag
import com.statsig.androidsdk.Statsig
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pellevo.MediaPost
import pellevo.MediaPostType
import testing.StatsigOnce
import user.UserComponentHolder

/** The first commit's main media (MediaComposablesKt) plays a video post's video, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class MainMediaPlaybackTest {
    private val feed = FeedDriver()
    private val standIns = feed.standIns
    @get:Rule val start = feed.setUp()
    /**
     * The asset host's base url, read from a system property; every media url of the post is built
     * on it.
     */
    private val assets = System.getProperty("assets.url")

    private fun addVideoPost() = standIns.services.addPost(
        MediaPost(
            id = "p1", create_time = Instant.now(), prompt = "a cat", media_type = MediaPostType.MEDIA_POST_TYPE_VIDEO,
            media_url = assets + "videos/p1.mp4", thumbnail_image_url = assets + "images/p1.png", audio_urls = listOf(assets + "audio/p1.m4a"),
        ),
    )

    @Test
    fun theVideosSoundIsTurnedOffAndOnAgain() {
        addVideoPost()
        val activity = feed.openFeed()
        feed.awaitNode(tag("main_video"))
        val player = playback().exoPlayerProvider.getExoPlayer()

        feed.click(button(activity.getString(R.string.video_mute)))
        feed.awaitNode(button(activity.getString(R.string.video_unmute)))
        // The ExoPlayer and the provider's player state flow must both read zero, so the shown
        // state and the real player agree.
        assertEquals(0f, player.volume)
        assertEquals(0f, playback().player.value.volume)

        feed.click(button(activity.getString(R.string.video_unmute)))
        feed.awaitNode(button(activity.getString(R.string.video_mute)))
        assertEquals(1f, player.volume)
    }

    @Test
    fun withThePreviousGenerationsGateTheVideoPlaysInTheGenerationsPager() {
        addVideoPost()
        // Statsig is started before the gate is overridden and before the feed opens, so the
        // override is in place when the feed is built.
        StatsigOnce.start()
        Statsig.overrideGate(BooleanFlag.ANDROID_IMAGINE_PREVIOUS_VIDEO_GEN_ENABLED.key, true)
        feed.openFeed()
        val player = playback().exoPlayerProvider.getExoPlayer()
        feed.await { player.currentMediaItem?.localConfiguration?.uri?.toString() == assets + "videos/p1.mp4" }
        // The pager draws the video, not the single selected video's player.
        assertEquals(null, feed.roots().firstNotNullOfOrNull { FeedDriver.find(it, tag("main_video")) })
    }

    private fun playback() = userComponent().noOpProviderFactory.get()

    private fun userComponent(): AppComponent2 {
        val holder = (RuntimeEnvironment.getApplication() as GrokApplication).component().userComponentHolder
        // UserComponentHolder keeps the user graph in a private field named userComponent, read
        // here by reflection and cast to AppComponent2.
        return UserComponentHolder::class.java.getDeclaredField("userComponent").apply { isAccessible = true }.get(holder) as AppComponent2
    }
}
