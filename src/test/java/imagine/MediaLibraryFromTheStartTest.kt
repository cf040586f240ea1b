/*
 * End-to-end tests of the media library, reached through home's Imagine tab. startLiking seeds one
 * image post per prompt, signs in, likes only p1 through the media client and starts the activity.
 * openLibrary then taps the tab and the library entry in that order. The first test checks that
 * only the liked card is listed, that the grid starts with a back header, and how the feed and
 * back navigation behave. The second checks that a card's inner action issues the video call
 * recorded by graph.standIn. Each test finishes its own controller, while the rule only stops the
 * graph.
 */
package imagine

import ai.x.grok.R
import ai.x.grok.main.GrokActivity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.login.FromTheStart
import app.login.awaitUntil
import app.login.awaitValue
import app.login.click
import app.login.find
import app.login.laidOut
import app.login.finish
import app.login.root
import app.login.startActivity
import app.login.texts
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.robolectric.android.controller.ActivityController
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pellevo.LikeMediaPostRequest
import pellevo.MediaPost
import pellevo.MediaPostType
import rpc.executeRpc
import testing.StandInGraph

/** The media library, from the program's start (GrokActivity over the stand-ins). */
@RunWith(RobolectricTestRunner::class)
class MediaLibraryFromTheStartTest {
    private val graph = StandInGraph()
    private val app = RuntimeEnvironment.getApplication()

    @get:Rule val start = FromTheStart(graph::stop)

    @Test
    fun theImagineTabsLibraryShowsTheUsersLikedMediaAndOpensATappedOneInTheFeed() {
        // Two prompts make posts p1 and p2, but only p1 is liked, so "a red kite" must appear and
        // "a blue boat" must not.
        val controller = startLiking("a red kite", "a blue boat")
        val activity = controller.get()

        // Opened from the home's Imagine tab, the library's grid (laid out: a lazy grid makes its cells then) shows the
        // user's liked media as the feed's cards (not the others).
        openLibrary(activity)
        val isKite: (SemanticsNode) -> Boolean = { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("a red kite") }
        val kite = awaitValue { find(laidOut(activity)) { it.config.getOrNull(SemanticsActions.OnClick) != null && find(it, isKite) != null } }
        // This absence check searches the whole root tree, not only the laid-out nodes, so the
        // unliked card is absent everywhere.
        check(find(root(activity)) { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("a blue boat") } == null)
        // The grid's first cell, before the cards, is the first commit's header (ModalSheetContent's kind 0): the library's back.
        val grid = find(laidOut(activity)) { it.config.getOrNull(SemanticsProperties.CollectionInfo) != null }!!
        // The lazy message prints every text in the grid, so a failure shows what the first cell
        // held instead of the back label.
        check(texts(grid.children.first()) == listOf(activity.getString(R.string.back_description))) { texts(grid) }

        // A tapped one opens in the image feed above the library; back from the feed shows the library, its header's back home.
        kite.config[SemanticsActions.OnClick].action!!.invoke()
        // The image_prompt test tag shows that the image feed is now on screen.
        awaitUntil { find(root(activity)) { it.config.getOrNull(SemanticsProperties.TestTag) == "image_prompt" } != null }
        activity.onBackPressedDispatcher.onBackPressed()
        // Seeing the kite again after back shows that the library lies directly under the feed.
        awaitValue { find(laidOut(activity), isKite) }
        click(activity, activity.getString(R.string.back_description))
        // The library entry's label reappearing shows that the header's back led home.
        awaitUntil { activity.getString(R.string.home_media_library) in texts(laidOut(activity)) }
        finish(controller)
    }

    @Test
    fun aLibraryCardsRetryAsksForItsPicturesVideo() {
        val controller = startLiking("a red kite")
        val activity = controller.get()
        openLibrary(activity)
        val isKite: (SemanticsNode) -> Boolean = { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("a red kite") }
        val card = awaitValue { find(laidOut(activity)) { it.config.getOrNull(SemanticsActions.OnClick) != null && find(it, isKite) != null } }

        // A liked picture without a video offers to make one: the card's action goes through the action gate, which asks for it.
        val video = "/pellevo.Chat/CreateConversationAndRespond"
        // Baseline: no video call has been recorded yet, so the later wait proves that the tap
        // caused the call; each entry of calls is compared by its first element, the method path.
        check(graph.standIn.calls.none { it.first == video })
        // Picks a clickable node nested inside the card; the identity check (!==) excludes the
        // card itself, which is also clickable and would match first.
        find(card) { it !== card && it.config.getOrNull(SemanticsActions.OnClick) != null }!!.config[SemanticsActions.OnClick].action!!()
        awaitUntil { graph.standIn.calls.any { it.first == video } }
        finish(controller)
    }

    /** Posts a picture for each prompt (p1, p2 ...) on the stand-in, signs in, likes the first, and starts the app. */
    private fun startLiking(vararg prompts: String): ActivityController<GrokActivity> {
        // Every post gets the same picture URL, built from the assets.url system property; only
        // the prompts differ.
        val url = System.getProperty("assets.url") + "images/p1.png"
        prompts.forEachIndexed { i, prompt ->
            graph.standIn.addPost(MediaPost(id = "p${i + 1}", create_time = Instant.now(), prompt = prompt, media_type = MediaPostType.MEDIA_POST_TYPE_IMAGE, media_url = url))
        }
        runBlocking {
            graph.signIn()
            // The like goes over the media client's RPC before the activity starts, so the library
            // already has p1 as liked when it is first shown.
            graph.clients.mediaClient().executeRpc(graph.generator, graph.analytics, "like") { it.Like().execute(LikeMediaPostRequest(id = "p1")) }
        }
        return startActivity(Intent(Intent.ACTION_MAIN).setClassName(app, GrokActivity::class.java.name))
    }

    /** Selects the home's Imagine tab and taps its entry to the library. */
    private fun openLibrary(activity: GrokActivity) {
        // The labels are resolved from resources and handled in order: the tab first, then the
        // library entry. Each click waits until a clickable node with that label is laid out.
        for (label in listOf(R.string.home_tab_imagine, R.string.home_media_library).map(activity::getString)) {
            awaitValue { find(laidOut(activity)) { it.config.getOrNull(SemanticsActions.OnClick) != null && label in texts(it) } }
            click(activity, label)
        }
    }
}
