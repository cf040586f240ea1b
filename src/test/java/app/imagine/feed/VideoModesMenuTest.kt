/*
 * Checks that Animate lists the remote config's video modes beside the custom one and that
 * choosing a mode makes a video. Two modes are configured before the feed opens: normal, shown
 * under the app's own string, and wild, which keeps the config's display name. The test waits for
 * the config's name, requires the custom row in some window, clicks the normal row and awaits the
 * upscale button as the sign the video was made.
 */
package app.imagine.feed

import ai.x.grok.R
import app.analytics.ConfigKey
import app.imagine.feed.FeedDriver.Companion.button
import app.login.FromTheStart
import app.login.windowRoots
import com.statsig.androidsdk.Statsig
import java.time.Instant
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import pellevo.MediaPost
import pellevo.MediaPostType
import testing.StatsigOnce

/** The main media's Animate, from the app's start: the first commit's ModeMenuContent offers the video modes. */
@RunWith(RobolectricTestRunner::class)
class VideoModesMenuTest {
    private val feed = FeedDriver()
    private val standIns = feed.standIns
    @get:Rule val start = FromTheStart(standIns::close)

    @Test
    fun animateOffersTheVideoModesAndTheChosenOnesVideoIsMade() {
        standIns.services.addPost(MediaPost(id = "p1", create_time = Instant.now(), prompt = "a cat", media_type = MediaPostType.MEDIA_POST_TYPE_IMAGE, media_url = "images/p1.png"))
        // The remote config's modes (the SDK started as the app starts it, offline), after the custom one.
        StatsigOnce.start()
        // The assertions look rows up by text, not by position, so the order here does not affect
        // them.
        val modes = listOf(mapOf("display_name" to "Plain", "mode_name" to "normal"), mapOf("display_name" to "Wild", "mode_name" to "wild"))
        Statsig.overrideConfig(ConfigKey.ANDROID_MEDIA_GEN_VIDEO_CONFIG.key, mapOf("media_gen_video_prompt_available_modes" to modes))
        val activity = feed.openFeed()
        val label = { id: Int -> activity.getString(id) }

        // A known mode's name is the app's own, another keeps the config's. An open menu's popup follows its anchor on
        // every frame: frames run only when the clock moves, so idling ends.
        ShadowChoreographer.setPaused(true)
        feed.click(button(label(R.string.imagine_animate)))
        // Waits on the config's own display name, which stays visible because wild has no app
        // string.
        feed.await { windowRoots().any { FeedDriver.find(it, button("Wild")) != null } }
        // firstNotNullOf throws when no window holds the custom row, so this line is the assertion
        // that the custom mode is offered.
        windowRoots().firstNotNullOf { FeedDriver.find(it, button(label(R.string.video_mode_custom))) }
        feed.clickInWindows(button(label(R.string.video_mode_normal)))

        // The chosen mode's video is made by the worker (the stand-in's, not yet in HD): it offers its upscale.
        feed.awaitNode(button(label(R.string.imagine_upscale)))
    }
}
