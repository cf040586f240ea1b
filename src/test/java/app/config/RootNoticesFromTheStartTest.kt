/*
 * Drives the whole app under Robolectric up to the root screen, then reads what is shown by
 * walking the Compose semantics tree of every window root. Each test first sets Statsig overrides
 * or tracks analytics events. It then polls with awaitValue until the expected texts, dialog or
 * log line appears. The private helpers find nodes depth-first and click a node by a text anywhere
 * in its subtree. The test rule is handed the graph's stop function.
 */
package app.config

import ai.x.grok.GrokApplication
import ai.x.grok.R
import ai.x.grok.main.GrokActivity
import android.content.Intent
import android.view.View
import android.widget.RatingBar
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.analytics.AnalyticsEvent
import app.analytics.ConfigKey
import app.login.FromTheStart
import app.login.awaitValue
import com.statsig.androidsdk.Statsig
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog
import stubs.PlayReviewStandIn
import app.login.windowRoots
import testing.StandInGraph

/**
 * What the root screen shows over its destinations as the program starts: the traffic banner and the what's new sheet,
 * each from its remote config, and the satisfaction survey counting the app's tracked events.
 */
@RunWith(RobolectricTestRunner::class)
class RootNoticesFromTheStartTest {
    /**
     * start() uses this graph's generator, and the rule gets its stop function.
     */
    private val graph = StandInGraph()
    private val application = RuntimeEnvironment.getApplication() as GrokApplication

    @get:Rule val start = FromTheStart(graph::stop)

    @Test
    fun theTrafficBannerAndTheWhatsNewSheetShowTheirConfigUntilDismissed() {
        // The overrides are placed before start(), so they are already in place when the root
        // first reads its configs.
        Statsig.overrideConfig(ConfigKey.TRAFFIC_BANNER_CONFIG.key, mapOf("enabled" to true, "content" to "Busy right now"))
        Statsig.overrideConfig(ConfigKey.ANDROID_WHATS_NEW_CONFIG.key, mapOf("unique_key" to "n1", "title" to "Something new", "cta_text" to "Got it"))
        start()

        // Unit.takeIf is non-null only when both texts appear in the same snapshot of the windows.
        awaitValue { Unit.takeIf { "Busy right now" in texts() && "Something new" in texts() } }
        // This is the sheet's call-to-action, whose label comes from the cta_text override.
        click("Got it")
        // The banner's dismiss label comes from string resources rather than from the config, so
        // it is looked up the same way here.
        click(application.getString(R.string.banner_dismiss))
        // none passes only when neither text remains in any window.
        awaitValue { Unit.takeIf { texts().none { it == "Busy right now" || it == "Something new" } } }
    }

    @Test
    fun enoughTrackedEventsAskPlayForAReviewWhichIsAbsentHere() {
        start()

        // Twelve points (the default threshold), one a tracked event, however fast they come: the review flow is asked
        // for; without Play's review service it fails, and no rating is shown.
        repeat(12) { application.component().grokAnalytics.get().track(AnalyticsEvent.APP_SCREEN_STATE) }
        // ShadowLog records android.util.Log calls under Robolectric, and the exact message marks
        // the failed display.
        awaitValue { Unit.takeIf { ShadowLog.getLogs().any { it.msg == "UserSatisfaction: Display survey failed" } } }
    }

    @Test
    @Config(shadows = [PlayReviewStandIn::class])
    fun withPlayReviewEnoughTrackedEventsShowTheStarRatingAndFiveStarsLaunchTheReview() {
        start()

        // Play's review request succeeds on the stand-in, so the twelfth point brings up the app's star rating.
        repeat(12) { application.component().grokAnalytics.get().track(AnalyticsEvent.APP_SCREEN_STATE) }
        // The latest dialog is taken only while it is showing, so the wait ends once the rating
        // dialog is on screen.
        val dialog = awaitValue { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing } }
        val stars = dialog.findViewById<RatingBar>(R.id.rating_bar)!!
        // The listener is called directly with a rating of 5 and fromUser set to true, the same
        // arguments a touch on the bar would produce.
        stars.onRatingBarChangeListener.onRatingChanged(stars, 5f, true)

        // Five stars launch Play's review flow for the request's review info.
        awaitValue { Unit.takeIf { ShadowLog.getLogs().any { it.msg == "UserSatisfaction: Review flow completed" } } }
        // check throws IllegalStateException if the rating dialog is still up after the review
        // flow.
        check(!dialog.isShowing)
    }

    /** Starts the app for a stored anonymous user; the root shows once its destination is drawn. */
    private fun start() {
        // runBlocking lets this plain helper wait for the suspending generation, so it has
        // finished before the activity is built.
        runBlocking { graph.generator.generateWithRetry(0, 3, 1L) }
        // An explicit MAIN intent names the activity class. Moving through create, start, resume
        // and visible attaches the window, so the Compose content gets laid out and its semantics
        // become readable.
        Robolectric.buildActivity(GrokActivity::class.java, Intent(Intent.ACTION_MAIN).setClassName(application, GrokActivity::class.java.name))
            .create().start().resume().visible().get()
        // Any text in any window means the first destination has been drawn.
        awaitValue { Unit.takeIf { texts().isNotEmpty() } }
    }

    /**
     * The helper polls every window root for the first node that has a click action and whose
     * subtree texts include the label, then invokes that action. Because find tests a node before
     * its children, the outermost matching clickable wins, such as a button whose child holds the
     * text. The !! throws if the action has no lambda.
     */
    private fun click(label: String) =
        awaitValue { windowRoots().firstNotNullOfOrNull { root -> find(root) { it.config.getOrNull(SemanticsActions.OnClick) != null && label in texts(it) } } }
            .config[SemanticsActions.OnClick].action!!.invoke()

    /**
     * Depth-first pre-order search. It returns the node itself if it matches, otherwise the first
     * match among its children in order, and null if nothing matches.
     */
    private fun find(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
        node.takeIf(match) ?: node.children.firstNotNullOfOrNull { find(it, match) }

    /**
     * Collects the texts of all window roots, in tree order.
     */
    private fun texts(): List<String> = windowRoots().flatMap(::texts)

    /**
     * A node's own Text entries come first, then those of its descendants. orEmpty covers nodes
     * that have no Text property.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
