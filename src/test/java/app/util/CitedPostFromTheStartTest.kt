package app.util

import ai.x.grok.main.GrokActivity
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.auth.client.GrokGrpcCallCoroutine
import app.login.FromTheStart
import app.login.awaitValue
import app.login.find
import app.login.finish
import app.login.laidOut
import app.login.root
import app.login.startActivity
import app.login.texts
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import pellevo.CreateConversationAndRespondRequest
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.StandInGraph

/** What an answer cites (a post under its sources, a page inline), on the conversation page from the program's start. */
@RunWith(RobolectricTestRunner::class)
class CitedPostFromTheStartTest {
    private val graph = StandInGraph()
    private val app = RuntimeEnvironment.getApplication()

    @get:Rule val start = FromTheStart(graph::stop)

    /** The stand-in cites the post the prompt names: its card shows the author's name, handle and how long ago it was posted. */
    @Test
    fun aCitedPostShowsItsAuthorsHeader() {
        runBlocking { graph.signIn() }
        val controller = startActivity(Intent(Intent.ACTION_MAIN).setClassName(app, GrokActivity::class.java.name))
        val activity = controller.get()
        // The first node with editable text is used as the prompt field.
        awaitValue { find(root(activity)) { it.config.getOrNull(SemanticsProperties.EditableText) != null } }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("read https://posts.example/bo/status/42"))
        // Lets the set text be composed before the send button is searched for.
        shadowOf(Looper.getMainLooper()).idle()
        // A node with a role but no text of its own is taken as the send button.
        awaitValue { find(root(activity)) { it.config.getOrNull(SemanticsProperties.Role) != null && texts(it).isEmpty() } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        val shown = awaitValue { texts(laidOut(activity)).takeIf { "@bo" in it } }
        // Either "Just now" or a count, a word and "ago", such as "3 minutes ago", passes as the
        // posted time. bo is the author's name.
        assertTrue(shown.toString(), "bo" in shown && shown.any { Regex("Just now|\\d+ \\w+ ago").matches(it) })
        finish(controller)
    }

    /** A stored answer's citation cards are read back with it: opened from the history page, its page is still cited inline. */
    @Test
    fun aStoredAnswersCitationIsDrawnWhenItsConversationIsOpened() {
        runBlocking {
            graph.signIn()
            // Calls the chat client directly and collects the whole response stream with toList.
            // The answer is therefore stored before the app starts and lists it in history.
            GrokGrpcCallCoroutine(graph.clients.chatClient(), graph.analytics, "create_conversation_and_respond", graph.generator,
                { CreateConversationAndRespond() }, this, CreateConversationAndRespondRequest(message = "read https://cats.example/a")).toList()
        }
        val controller = startActivity(Intent(Intent.ACTION_MAIN).setClassName(app, GrokActivity::class.java.name))
        val activity = controller.get()
        awaitValue { find(root(activity)) { it.config.getOrNull(SemanticsActions.PageLeft) != null } }.config[SemanticsActions.PageLeft].action!!.invoke()
        awaitValue { find(root(activity)) { it.config.getOrNull(SemanticsActions.OnClick) != null && "read https://cats.example/a" in texts(it) } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // A citation is a clickable node whose content description contains cats.example, under a
        // parent whose first text begins with the question as the page words it.
        awaitValue {
            find(laidOut(activity)) { node -> node.config.getOrNull(SemanticsActions.OnClick) != null &&
                "cats.example" in node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() &&
                node.parent?.let { texts(it).first().startsWith("You asked: read https://cats.example/a") } == true }
        }
        finish(controller)
    }
}
