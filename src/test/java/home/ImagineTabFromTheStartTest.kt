/*
 * Checks that tapping home's Imagine tab shows the main feed, and that tapping a card there opens
 * that image's feed on top of home. The test seeds one image post on graph.standIn and signs in.
 * It then drives the activity through its start-up lifecycle and waits on the laid-out semantics
 * tree for the tab and then for the card. Finally it reads the root stack's top destination
 * through reflection and checks the arguments the feed was opened with.
 */
package home

import ai.x.grok.R
import ai.x.grok.main.GrokActivity
import ai.x.navigation.ImageFeedArgs
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.login.FromTheStart
import app.login.awaitValue
import app.login.find
import app.login.fingerTap
import app.login.finish
import app.login.laidOut
import app.login.texts
import app.media.post.PromptHolder
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import pellevo.MediaPost
import pellevo.MediaPostType
import root.MainRoute
import root.RootComponent
import testing.StandInGraph

/**
 * Home's Imagine tab from the program's start: Imagine's main feed drawn on the home page, whose tapped image opens its own
 * feed on the root above home. A tall screen: the feed's grid composes the cards that are on it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class ImagineTabFromTheStartTest {
    private val graph = StandInGraph()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Nullable because the rule's cleanup also runs when a test fails before an activity is built;
     * the let then skips finish and only stops the graph.
     */
    private var controller: ActivityController<GrokActivity>? = null

    /**
     * Cleanup order: the activity is finished first, and the graph is stopped after it.
     */
    @get:Rule val start = FromTheStart { controller?.let { finish(it) }; graph.stop() }

    @Test
    fun theImagineTabShowsTheMainFeedWhoseTappedImageOpensItsFeedAboveHome() {
        // The prompt "a cat" is what the test matches later, both as the card's content
        // description and as the prompt of the opened feed.
        graph.standIn.addPost(MediaPost(id = "p1", create_time = Instant.now(), prompt = "a cat", media_type = MediaPostType.MEDIA_POST_TYPE_IMAGE, media_url = "https://assets.example/p1.jpg"))
        // Sign-in runs to completion before the activity is created.
        runBlocking { graph.signIn() }
        controller = Robolectric.buildActivity(GrokActivity::class.java, Intent(Intent.ACTION_MAIN).setClassName(app, GrokActivity::class.java.name))
            .create().start().resume().visible()
        val activity = controller!!.get()

        // The tab tapped by a finger, at its place in the window.
        fingerTap(activity, awaitValue { find(laidOut(activity)) { clickable(it) && app.getString(R.string.home_tab_imagine) in texts(it) } })
        // The public feed's post, a card of the feed on the home page.
        val cat = awaitValue { find(laidOut(activity)) { clickable(it) && find(it) { node -> node.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("a cat") } != null } }
        // Invokes the card's OnClick action directly rather than touching it at a screen position.
        tap(cat)

        // awaitValue retries until the top destination is an ImageFeedArgs; any other destination,
        // or a null link in the chain, casts to null and counts as not yet.
        val feed = awaitValue { top(activity) as? ImageFeedArgs }
        assertEquals("a cat", (feed.seedConfig as PromptHolder).mainImageWithPrompt.prompt)
        // When the feed is opened from the home page, showCloseAll is false.
        assertEquals(false, feed.showCloseAll)
    }

    private fun clickable(node: SemanticsNode) = node.config.getOrNull(SemanticsActions.OnClick) != null

    /**
     * Indexing config with [] throws when the node has no OnClick, and action!! throws when the
     * action is null, so a wrong node fails the test right here.
     */
    private fun tap(node: SemanticsNode) = node.config[SemanticsActions.OnClick].action!!.invoke()

    /** The root stack's top destination. */
    private fun top(activity: GrokActivity): Any? {
        // getRootComponent is looked up by reflection and made accessible before it is invoked on
        // the activity.
        val root = GrokActivity::class.java.getDeclaredMethod("getRootComponent").apply { isAccessible = true }.invoke(activity) as RootComponent
        // Walks from the current root to its navigation top, then to the MainRoute screen's
        // navigator and its active configuration; a missing root, a non-MainRoute top or any null
        // link gives null.
        return (root.currentRoot.orElse(null)?.navigation?.top() as? MainRoute)?.screen?.navigator?.stack?.value?.active?.configuration
    }
}
