/*
 * Starts the activity on the shared-conversation deep link and follows each screen by polling the
 * texts of its laid-out semantics tree. The first test uses a conversation created and shared
 * beforehand through StandInGraph's chat client; the second uses an unknown link id. open builds
 * the link's URI and keeps the controller, so the rule's cleanup can finish the activity. click,
 * find and awaitValue are local screen helpers; awaitValue adds the RPC paths the services
 * received to its timeout message.
 */
package sharedconversation

import app.login.finish
import app.login.laidOut
import app.login.startActivity
import app.login.root
import app.login.texts
import ai.x.grok.R
import ai.x.grok.main.GrokActivity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.auth.client.GrokGrpcCallCoroutine
import app.login.FromTheStart
import app.login.awaitValue as awaitOnTheScreen
import app.result.Success
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import pellevo.CreateConversationAndRespondRequest
import pellevo.ShareConversationRequest
import testing.StandInGraph

/**
 * A shared conversation's link (GrokActivity's deep link) opens it over the home-and-history pager: its messages from
 * the chat service, shared again, and continued as the user's own conversation on the home page.
 */
@RunWith(RobolectricTestRunner::class)
class SharedConversationFromLinkTest {
    private val graph = StandInGraph()
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Set by open; stays null if a test fails before starting the activity, which the cleanup's
     * null check allows for.
     */
    private var controller: ActivityController<GrokActivity>? = null

    @get:Rule val start = FromTheStart {
        // The page's work left queued would stall the next test's screens.
        controller?.let { finish(it) }
        // The services close only after the activity is finished.
        graph.stop()
    }

    @Test
    fun aSharedConversationOpensFromItsLinkAndIsContinuedOnTheHomePage() {
        val link = runBlocking {
            // Signing in first means the conversation belongs to the same account the app then
            // starts with.
            graph.signIn()
            val chunks = GrokGrpcCallCoroutine(graph.clients.chatClient(), graph.analytics, "create_conversation_and_respond", graph.generator,
                { CreateConversationAndRespond() }, this, CreateConversationAndRespondRequest(message = "a shared question")).toList()
            // The first chunk must be a Success carrying the conversation, and its id is the one
            // that gets shared.
            val id = (chunks.first() as Success).value.conversation!!.conversation_id
            // The share's link id is the block's result and becomes the deep link's id.
            graph.clients.chatClient().ShareConversation().execute(ShareConversationRequest(conversation_id = id)).share_link_id
        }
        // The same link id goes into the share URL, which the share action is later expected to
        // pass on unchanged.
        val url = "https://chat.example/share/$link"
        val activity = open(link, url)

        val continueLabel = app.getString(R.string.shared_conversation_continue)
        // Waits for both the continue action and the shared message, which is rendered with "You
        // asked: " in front of it.
        awaitValue { Unit.takeIf { continueLabel in texts(laidOut(activity)) && "You asked: a shared question" in texts(laidOut(activity)) } }
        click(activity, app.getString(R.string.conversation_share))
        // Robolectric records started activities instead of launching them, so the chooser the
        // share button starts is polled until it has been recorded.
        val chooser = awaitValue { shadowOf(activity).nextStartedActivity }
        // The chooser wraps the send intent in EXTRA_INTENT, and its text must be exactly the URL
        // carried in the link.
        assertEquals(url, chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT))

        // Continued: the service's copy opens on the home page's conversation, the shared one closes.
        click(activity, continueLabel)
        // The continue action is gone but the message is still on screen, now in the home page's
        // conversation.
        awaitValue { Unit.takeIf { continueLabel !in texts(laidOut(activity)) && "You asked: a shared question" in texts(laidOut(activity)) } }
        // standIn.calls is read as pairs whose first value is the RPC path, so this checks that
        // continuing made the app clone the conversation on the service.
        assertTrue("/pellevo.Chat/CloneConversation" in graph.standIn.calls.map { it.first })
    }

    @Test
    fun aLinkToNoSharedConversationSaysItCantBeOpened() {
        runBlocking { graph.signIn() }
        // An id that no conversation was ever shared under.
        val activity = open("no-such-link", "https://chat.example/share/no-such-link")

        val failed = app.getString(R.string.shared_conversation_failed)
        awaitValue { Unit.takeIf { failed in texts(laidOut(activity)) } }
        // Closed, the pager's home page is back.
        click(activity, app.getString(R.string.shared_conversation_close))
        // The home page is recognised by any editable text field in the activity's tree.
        awaitValue { Unit.takeIf { failed !in texts(laidOut(activity)) && find(root(activity)) { it.config.getOrNull(SemanticsProperties.EditableText) != null } != null } }
    }

    /** Starts the app on the shared conversation link of [link] and [url]. */
    private fun open(link: String, url: String): GrokActivity {
        // The deep link names its destination in the path and carries id and url as query
        // parameters; appendQueryParameter encodes the url.
        val uri = Uri.parse("grok://open/ai.x.navigation.GrokDeepLink.SharedConversation").buildUpon()
            .appendQueryParameter("id", link).appendQueryParameter("url", url).build()
        // Kept in the field so the rule's cleanup can finish it even if the test fails.
        controller = startActivity(Intent(Intent.ACTION_VIEW, uri).setClassName(app, GrokActivity::class.java.name))
        return controller!!.get()
    }

    /**
     * Polls for the first clickable laid-out node whose texts include label and invokes its
     * action; the non-null assertion throws if the action has no lambda.
     */
    private fun click(activity: GrokActivity, label: String) =
        awaitValue { find(laidOut(activity)) { it.config.getOrNull(SemanticsActions.OnClick) != null && label in texts(it) } }
            .config[SemanticsActions.OnClick].action!!.invoke()

    /**
     * Delegates to the shared awaitValue with a message listing the RPC paths the services
     * received, so a timeout shows how far the flow got.
     */
    private fun <T : Any> awaitValue(get: () -> T?): T = awaitOnTheScreen({ "timed out " + graph.standIn.calls.map { it.first } }, get)

    /**
     * Depth-first in pre-order: the node itself, then each child's subtree in order. Returns null
     * when nothing matches.
     */
    private fun find(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
        node.takeIf(match) ?: node.children.firstNotNullOfOrNull { find(it, match) }
}
