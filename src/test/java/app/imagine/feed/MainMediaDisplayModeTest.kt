/*
 * Checks that a made video stays shown until the display mode selector picks the image, and that
 * picking the SD video mode brings it back. The remote video config is overridden with one mode
 * before the feed opens, so Animate offers that mode and the video is made. The private mode
 * predicate finds each selector option by its content description.
 */
package app.imagine.feed

import ai.x.grok.R
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.analytics.ConfigKey
import app.imagine.feed.FeedDriver.Companion.button
import app.imagine.feed.FeedDriver.Companion.tag
import app.login.FromTheStart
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

/** The main media's display mode selector (the first commit's CaptureOptionsContent), from the app's start. */
@RunWith(RobolectricTestRunner::class)
class MainMediaDisplayModeTest {
    private val feed = FeedDriver()
    private val standIns = feed.standIns
    /**
     * This rule gets standIns' close directly, not the rule that feed.setUp() returns.
     */
    @get:Rule val start = FromTheStart(standIns::close)

    @Test
    fun aMadeVideoIsShownUntilTheUserChoosesTheImageAndBackInItsVideoMode() {
        standIns.services.addPost(MediaPost(id = "p1", create_time = Instant.now(), prompt = "a cat", media_type = MediaPostType.MEDIA_POST_TYPE_IMAGE, media_url = "images/p1.png"))
        StatsigOnce.start()
        // One mode named normal is configured; its row is clicked below by the app's own label for
        // that name, not by the config's display name.
        Statsig.overrideConfig(ConfigKey.ANDROID_MEDIA_GEN_VIDEO_CONFIG.key, mapOf("media_gen_video_prompt_available_modes" to listOf(mapOf("display_name" to "Plain", "mode_name" to "normal"))))
        val activity = feed.openFeed()
        val label = { id: Int -> activity.getString(id) }
        ShadowChoreographer.setPaused(true)
        feed.click(button(label(R.string.imagine_animate)))
        feed.clickInWindows(button(label(R.string.video_mode_normal)))

        // The made video is shown in its mode; the image's mode shows the image, the video's mode the video again.
        feed.awaitNode(tag("main_video"))
        feed.click(mode(label(R.string.media_display_image)))
        // Absence is checked over every root, so a video left in any window would keep the wait
        // going.
        feed.await { feed.roots().none { FeedDriver.find(it, tag("main_video")) != null } }
        feed.click(mode(label(R.string.media_display_sd_video)))
        feed.awaitNode(tag("main_video"))
    }

    /**
     * Matches a clickable node whose subtree, as FeedDriver.find searches it, holds the
     * description, and none of whose children holds another clickable node, so the innermost
     * option is picked rather than the selector that contains them all.
     */
    private fun mode(description: String): (SemanticsNode) -> Boolean = {
        it.config.getOrNull(SemanticsActions.OnClick) != null && FeedDriver.find(it) { n -> n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true } != null &&
            it.children.none { c -> FeedDriver.find(c) { n -> n.config.getOrNull(SemanticsActions.OnClick) != null } != null }
    }
}
