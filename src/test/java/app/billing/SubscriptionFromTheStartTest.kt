/*
 * Runs the whole app in Robolectric over StandInGraph and the PlayBillingStandIn shadow, then
 * walks the Compose semantics tree as a user would. The user sends a message past the limit,
 * follows the upgrade, picks a plan and cancels Play's sheet. Each helper polls the tree through
 * awaitValue until a matching node exists, so steps wait for recomposition instead of sleeping. On
 * timeout the message lists the RPC paths the graph received.
 */
package app.billing

import app.login.laidOut
import app.login.root
import app.login.texts
import ai.x.grok.R
import ai.x.grok.main.GrokActivity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.login.FromTheStart
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.PlayBillingStandIn
import testing.StandInGraph

/** The subscription screen as an unpaid user reaches it from the start, over Play's billing stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayBillingStandIn::class])
class SubscriptionFromTheStartTest {
    /**
     * The graph's services, clients and generator. The FromTheStart rule stops the graph after
     * each test.
     */
    private val graph = StandInGraph()
    private val application = RuntimeEnvironment.getApplication()

    @get:Rule val start = FromTheStart(graph::stop)

    @Test
    fun aPlanTappedOpensPlaysPurchaseSheetAndTheUserCancellingItIsTold() {
        PlayBillingStandIn.products += product("grok.pro", "pro-monthly", "EUR 29.99")
        PlayBillingStandIn.products += product("grok.ultra", "ultra-monthly", "EUR 299.99")
        runBlocking { graph.generator.generateWithRetry(0, 3, 1L) }
        // A limit of zero makes the very first message hit the rate-limit error.
        graph.standIn.messageLimit = 0
        val activity = start()

        // Over the message limit, the error's upgrade opens the subscription screen, which lists Play's plans.
        val input = awaitValue { find(root(activity)) { it.config.getOrNull(SemanticsProperties.EditableText) != null } }
        input.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("hello"))
        // The send button is matched as a node that has a role but no text.
        click(activity) { it.config.getOrNull(SemanticsProperties.Role) != null && texts(it).isEmpty() }
        val limit = application.getString(R.string.grpc_error_ratelimited_free)
        // Unit.takeIf turns the check into a nullable value, so awaitValue keeps polling until the
        // limit text is laid out.
        awaitValue { Unit.takeIf { texts(laidOut(activity)).any { limit in it } } }
        click(activity) { limit in texts(it).joinToString() }
        // The label is the formatted price plus a per-month suffix for the P1M period.
        click(activity) { "EUR 29.99 / month" in texts(it) }

        // Play's purchase sheet opens once the server has given the account's obfuscated id.
        awaitValue { PlayBillingStandIn.openFlows.singleOrNull() }
        // singleOrNull waits until exactly one purchase flow is open. After that, the account-id
        // path must appear among the received calls.
        assertTrue("/melbedor.Subscriptions/GetGoogleObfuscatedId" in graph.standIn.calls.map { it.first })

        // The user cancels on Play's sheet: no purchase; the app tells so and the screen stays.
        PlayBillingStandIn.userCancels()
        // Waits for any toast, then checks that it is the purchase-pending string and that the
        // plan is still listed.
        awaitValue { ShadowToast.getTextOfLatestToast() }
        assertEquals(application.getString(R.string.purchase_pending), ShadowToast.getTextOfLatestToast())
        assertTrue("EUR 29.99 / month" in texts(root(activity)))
    }

    /** A subscription product with one monthly base plan of [token] at [price], as Play lists it (ProductDetails' JSON). */
    private fun product(id: String, token: String, price: String) = PlayBillingStandIn.product(
        """{"productId":"$id","type":"subs","title":"$id","name":"$id","description":"","subscriptionOfferDetails":[""" +
            """{"basePlanId":"monthly","offerIdToken":"$token","offerTags":[],"pricingPhases":[{"billingPeriod":"P1M",""" +
            """"priceCurrencyCode":"EUR","formattedPrice":"$price","priceAmountMicros":29990000,"recurrenceMode":1,"billingCycleCount":0}]}]}""",
    )

    /** Starts the app for the stored (anonymous) user; the login the root may show over home is skipped. */
    private fun start(): GrokActivity {
        // Launches through a MAIN intent and drives the lifecycle to visible, so Compose content
        // is laid out.
        val activity = Robolectric.buildActivity(GrokActivity::class.java, Intent(Intent.ACTION_MAIN).setClassName(application, GrokActivity::class.java.name))
            .create().start().visible().get()
        val skip = application.getString(R.string.login_skip)
        // Either the skip button or the composer may appear first. Skip is clicked only when it is
        // shown.
        awaitValue { Unit.takeIf { skip in texts(root(activity)) || find(root(activity)) { it.config.getOrNull(SemanticsProperties.EditableText) != null } != null } }
        if (skip in texts(root(activity))) click(activity) { skip in texts(it) }
        return activity
    }

    /**
     * Waits for the first clickable node that matches, then invokes its click action directly.
     */
    private fun click(activity: GrokActivity, match: (SemanticsNode) -> Boolean) =
        awaitValue { find(root(activity)) { it.config.getOrNull(SemanticsActions.OnClick) != null && match(it) } }
            .config[SemanticsActions.OnClick].action!!.invoke()

    private fun <T : Any> awaitValue(get: () -> T?): T = app.login.awaitValue({ "timed out " + graph.standIn.calls.map { it.first } }, get)

    /**
     * Depth-first pre-order search: the node itself, then each child in turn. Returns the first
     * match, or null.
     */
    private fun find(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
        node.takeIf(match) ?: node.children.firstNotNullOfOrNull { find(it, match) }
}
