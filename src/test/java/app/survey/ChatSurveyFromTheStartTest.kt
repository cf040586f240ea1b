/*
 * Starts GrokActivity from a launcher intent on a StandInGraph that is already signed in, with the
 * chat-survey gate on. It then works the Compose UI only through semantics: nodes are located with
 * find over root or laidOut and matched by texts, then driven with SetText and OnClick actions.
 * awaitValue retries a lookup until it returns non-null, which is why checks wrap their condition
 * in takeIf. Tracked analytics are read back from ShadowLog messages.
 */
package app.survey

import ai.x.grok.R
import ai.x.grok.main.GrokActivity
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.analytics.BooleanFlag
import app.login.FromTheStart
import app.login.awaitValue
import app.login.find
import app.login.laidOut
import app.login.root
import app.login.texts
import com.statsig.androidsdk.Statsig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import testing.StandInGraph

/** An answer's in-chat survey from the program's start: drawn under the answer, asked question by question, answers tracked. */
@RunWith(RobolectricTestRunner::class)
class ChatSurveyFromTheStartTest {
    private val graph = StandInGraph()
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The rule is handed the graph's stop function.
     */
    @get:Rule val start = FromTheStart(graph::stop)

    @Test
    fun theSurveyUnderAnAnswerIsAnsweredQuestionByQuestionAndEachAnswerIsTracked() {
        // The gate is overridden before the activity exists, so the survey is enabled from the
        // first screen.
        Statsig.overrideGate(BooleanFlag.ANDROID_CHAT_SURVEY_ENABLED.key, true)
        runBlocking { graph.signIn() }
        val activity = Robolectric.buildActivity(GrokActivity::class.java, Intent(Intent.ACTION_MAIN).setClassName(app, GrokActivity::class.java.name))
            .create().start().visible().get()

        // A null placeholder sends the text to the conversation input instead of a survey box.
        type(activity, null, "take a survey")
        // The element picked is the first node that has a Role but no text; clicking it brings the
        // survey up under the answer.
        awaitValue { find(root(activity)) { it.config.getOrNull(SemanticsProperties.Role) != null && texts(it).isEmpty() } }
            .config[SemanticsActions.OnClick].action!!.invoke()

        // The stand-in's survey under the answer: its first question, then (answered) the second, then the thanks.
        awaitValue { Unit.takeIf { "How was this answer?" in texts(laidOut(activity)) } }
        // Picks the survey box by its placeholder, which is the second question's text.
        type(activity, "What was useful?", "the links")
        ok(activity)
        // Waits until the answered question's box has left the layout before typing into the next
        // one.
        awaitValue { Unit.takeIf { "What was useful?" !in texts(laidOut(activity)) } }
        // An empty answer is still submitted and still tracked.
        type(activity, "What was missing?", "")
        ok(activity)
        awaitValue { Unit.takeIf { app.getString(R.string.survey_thanks) in texts(laidOut(activity)) } }
        // Once the thanks appear, the first question is no longer shown.
        assertEquals(false, "How was this answer?" in texts(laidOut(activity)))

        // Each answer is tracked under the survey's Statsig name, keyed by its question.
        val tracked = awaitValue { ShadowLog.getLogs().map { it.msg }.filter { it.startsWith("trackEvent: chat_answer_survey properties: ") }.takeIf { it.size == 2 } }
        // The text after "properties: " is the logged property map: one entry per answer, and the
        // empty answer appears as "missing=".
        assertEquals(listOf("{useful=the links}", "{missing=}"), tracked.map { it.substringAfter("properties: ").trim() })
    }

    /** Types [text] into the survey's box with [placeholder], or (null) into the conversation's input. */
    private fun type(activity: GrokActivity, placeholder: String?, text: String) {
        // The conversation input is searched from root and matched only by being editable. Survey
        // boxes are searched in laidOut and must also show the placeholder.
        awaitValue { find(if (placeholder == null) root(activity) else laidOut(activity)) { it.config.getOrNull(SemanticsProperties.EditableText) != null && (placeholder == null || placeholder in texts(it)) } }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        // Idling the main looper lets the UI react to the new text before the next lookup.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun ok(activity: GrokActivity) {
        // The label comes from the platform's own string resource, so it matches whatever locale
        // the test runs under.
        val ok = app.getString(android.R.string.ok)
        awaitValue { find(laidOut(activity)) { it.config.getOrNull(SemanticsActions.OnClick) != null && ok in texts(it) } }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }
}
