/*
 * Drives the image feed through FeedDriver: posts are added to its services, the feed is opened
 * with the image-edit gate overridden in Statsig, and prompts are sent. The test then waits for
 * semantics nodes that show the edited images. Each test waits for FeedMode.ImageEdit before
 * sending, and the edited helper finds an enabled, clickable tile whose previous sibling shows the
 * prompt's text. The tests cover two prompts in a row, a prompt sent after scrolling down, and
 * editing a picture just made from a prompt.
 */
package app.imageedit

import app.analytics.BooleanFlag
import ai.x.navigation.ImageFeedArgs
import app.feed.FeedMode
import app.media.post.MainMediaOnly
import app.media.post.RabbitHole
import app.result2.Success
import app.imagine.feed.FeedDriver
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.statsig.androidsdk.Statsig
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pellevo.MediaPost
import pellevo.MediaPostType

/** Editing an opened image by prompt: the edit conversation over the service stand-in, its images streamed into the feed. */
@RunWith(RobolectricTestRunner::class)
class ImageEditTest {
    /**
     * standIns and the start rule both come from this one driver, so the services and the screens
     * share the same setup.
     */
    private val feed = FeedDriver()
    private val standIns = feed.standIns
    @get:Rule val start = feed.setUp()

    @Test
    fun aPromptOverTheOpenedImageEditsItAndAnotherPromptEditsItAgain() {
        // The post's image url is built from the assets.url system property.
        standIns.services.addPost(MediaPost(id = "p1", create_time = Instant.now(), prompt = "a cat", media_type = MediaPostType.MEDIA_POST_TYPE_IMAGE,
            media_url = System.getProperty("assets.url") + "images/p1.png"))
        // The gate is overridden inside the openFeed block, so the override is in place before the
        // feed shows.
        feed.openFeed { Statsig.overrideGate(BooleanFlag.ANDROID_IMAGE_TAB_EDIT_ENABLED.key, true) }
        feed.await { feed.topFeed().state.value.feedMode is FeedMode.ImageEdit }

        // The edit's prompt is sent trimmed.
        feed.send(" make it blue ")
        feed.awaitNode(edited("make it blue"))
        // The next prompt waits for the edit to finish, then continues the image's edit conversation.
        feed.await { feed.topFeed().state.value.feedMode == FeedMode.ImageEdit(isSendEnabled = true) }
        feed.send("add a hat")
        feed.awaitNode(edited("add a hat"))
        val edits = feed.topFeed().state.value.imageEditState!!.edits
        assertEquals(listOf("make it blue", "add a hat"), edits.map { it.prompt })

        // A tapped edited image opens on its own.
        feed.click(edited("add a hat"))
        // Tapping opens new ImageFeedArgs whose seed config is MainMediaOnly, and the test waits
        // until that screen is on top.
        val top = feed.awaitTop { (it as? ImageFeedArgs)?.seedConfig is MainMediaOnly } as ImageFeedArgs
        val url = (edits.last().result!!.images.single().image as Success).data.url
        // The opened main image is the last edit's image url.
        assertEquals(url, (top.seedConfig as MainMediaOnly).mainImageWithPrompt.image.url)
    }

    @Test
    fun anEditSentFromFurtherDownTheFeedIsShownAtItsTop() {
        // The opened image, and public posts under it, more than the screen holds.
        (1..9).forEach {
            // Nine posts share one image url, which gives more items than the screen holds.
            standIns.services.addPost(MediaPost(id = "p$it", create_time = Instant.now(), prompt = "a cat $it", media_type = MediaPostType.MEDIA_POST_TYPE_IMAGE,
                media_url = System.getProperty("assets.url") + "images/p1.png"))
        }
        feed.openFeed { Statsig.overrideGate(BooleanFlag.ANDROID_IMAGE_TAB_EDIT_ENABLED.key, true) }
        feed.await { feed.topFeed().state.value.feedMode is FeedMode.ImageEdit }

        // Scrolled down past the opened image, the feed goes back to its top, where the edit's images show.
        feed.await {
            // Each poll scrolls the image feed down by a large amount, and the wait ends once no
            // root shows main_media.
            feed.roots().firstNotNullOf { FeedDriver.find(it, FeedDriver.tag("image_feed")) }.config[SemanticsActions.ScrollBy].action!!(0f, 100_000f)
            feed.roots().none { FeedDriver.find(it, FeedDriver.tag("main_media")) != null }
        }
        feed.send("make it blue")
        feed.awaitNode(edited("make it blue"))
    }

    @Test
    fun aPictureJustMadeFromAPromptIsEditedWithoutALike() {
        // One image per prompt leaves a single new tile to tap.
        standIns.web.imagesPerPrompt = 1
        feed.openFeed(FeedDriver.LANDING) { Statsig.overrideGate(BooleanFlag.ANDROID_IMAGE_TAB_EDIT_ENABLED.key, true) }
        feed.send("a red fox")

        // Tapped, the new picture opens as its feed's main media, which a prompt edits: its post is the socket's image id.
        val fox: (SemanticsNode) -> Boolean = { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("a red fox") }
        // The clickable node that contains the fox's content description is tapped, not the
        // description node itself.
        feed.click { it.config.getOrNull(SemanticsActions.OnClick) != null && FeedDriver.find(it, fox) != null }
        feed.awaitTop { (it as? ImageFeedArgs)?.seedConfig is RabbitHole }
        feed.await { feed.topFeed().state.value.feedMode is FeedMode.ImageEdit }
        feed.send("make it blue")
        feed.awaitNode(edited("make it blue"))
        // The main media was not liked in the process of editing it.
        assertEquals(false, feed.topFeed().state.value.mainMedia!!.isLiked)
    }

    /** The edit's first image: the tile drawn right after its prompt's label, once it can be opened. */
    private fun edited(prompt: String) = { node: SemanticsNode ->
        val siblings = node.parent?.children.orEmpty()
        node.config.getOrNull(SemanticsActions.OnClick) != null && !node.config.contains(SemanticsProperties.Disabled) &&
            siblings.getOrNull(siblings.indexOfFirst { it.id == node.id } - 1)?.let(FeedDriver.text(prompt)) == true
    }
}
