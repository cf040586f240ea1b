package app.util

import ai.x.grok.main.GrokActivity
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.login.FromTheStart
import app.login.awaitValue
import app.login.find
import app.login.finish
import app.login.laidOut
import app.login.root
import app.login.startActivity
import app.login.texts
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.StandInGraph

/** A post an answer cites, under the answer's sources on the conversation page, from the program's start. */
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
        awaitValue { find(root(activity)) { it.config.getOrNull(SemanticsProperties.EditableText) != null } }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("read https://posts.example/bo/status/42"))
        shadowOf(Looper.getMainLooper()).idle()
        awaitValue { find(root(activity)) { it.config.getOrNull(SemanticsProperties.Role) != null && texts(it).isEmpty() } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        val shown = awaitValue { texts(laidOut(activity)).takeIf { "@bo" in it } }
        assertTrue(shown.toString(), "bo" in shown && shown.any { Regex("Just now|\\d+ \\w+ ago").matches(it) })
        finish(controller)
    }
}
