package app.imagine.feed

import ai.x.grok.R
import android.app.DownloadManager
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.imagine.feed.FeedDriver.Companion.button
import app.login.windowRoots
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import pellevo.MediaPost
import pellevo.MediaPostType

/** The main media's more button opens the image's menu (the first commit's DropdownMenuContent), from the app's start. */
@RunWith(RobolectricTestRunner::class)
class MainMediaMenuTest {
    private val feed = FeedDriver()
    private val standIns = feed.standIns
    @get:Rule val start = feed.setUp()

    @Test
    fun theMoreButtonOpensTheImagesMenuWhoseRowsDownloadShareAndAnimateItThroughTheGate() {
        val url = System.getProperty("assets.url") + "images/p2.png"
        standIns.services.media["images/p2.png"] = byteArrayOf(1, 2, 3)
        standIns.services.addPost(MediaPost(id = "p1", create_time = Instant.now(), prompt = "a cat", media_type = MediaPostType.MEDIA_POST_TYPE_IMAGE, media_url = url))
        val activity = feed.openFeed()
        val label = { id: Int -> activity.getString(id) }
        val more = { node: SemanticsNode ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.children.any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label(R.string.history_more)) == true }
        }
        // The menu is a popup, a window of its own; a tapped row is handed on for the image, then the menu closes. An open
        // popup follows its anchor on every frame: frames run only when the clock moves, so idling ends.
        ShadowChoreographer.setPaused(true)
        val menu = { windowRoots().filter { root -> FeedDriver.find(root) { it.config.contains(SemanticsProperties.IsPopup) } != null } }
        val tapRow = { row: Int ->
            feed.click(more)
            feed.await { menu().any { FeedDriver.find(it, button(label(row))) != null } }
            menu().firstNotNullOf { FeedDriver.find(it, button(label(row))) }.config[SemanticsActions.OnClick].action!!()
            feed.await { menu().isEmpty() }
        }

        tapRow(R.string.imagine_download)
        val downloads = shadowOf(activity.getSystemService(DownloadManager::class.java))
        feed.await { downloads.requestCount == 1 }
        assertEquals(url, shadowOf(downloads.getRequest(0)).uri.toString())
        tapRow(R.string.imagine_share)
        feed.await { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }
        // Animated in no chosen mode (no age asked), the worker makes the video, which offers its upscale.
        tapRow(R.string.imagine_animate)
        feed.awaitNode(button(label(R.string.imagine_upscale)))
    }
}
