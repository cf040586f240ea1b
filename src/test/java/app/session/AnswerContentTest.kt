/*
 * Starts the main activity for a signed-in user over StandInGraph and sends prompts through the
 * conversation input's semantics. It checks what answers show besides their text: generated images
 * drawn in the grid, a stored conversation's images opened from history, chart blocks as pooled
 * WebViews, a code block when charts are off, inline citation chips, and the collapsible thinking
 * section. Lookups go through awaitValue, which retries until the laid-out semantics tree or a
 * shadow yields a value. Images are checked by drawing the window into a bitmap and looking for
 * each generated image's pixel colour.
 */
package app.session

import ai.x.grok.GrokApplication
import ai.x.grok.R
import ai.x.grok.main.GrokActivity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.analytics.BooleanFlag
import app.chart.ChartMessageHandler
import app.chart.WebViewPool
import com.statsig.androidsdk.Statsig
import logging.LogLevel
import logging.LogSink
import logging.Logger
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.login.awaitValue
import app.login.find
import app.login.finish
import app.login.laidOut
import app.login.root
import app.login.startActivity
import app.login.texts
import coil3.SingletonImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import app.auth.client.GrokGrpcCallCoroutine
import app.login.FromTheStart
import pellevo.CreateConversationAndRespondRequest
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import testing.StandInGraph

/** What an answer shows besides its text, on the conversation page from the program's start (GrokActivity over the stand-ins). */
@RunWith(RobolectricTestRunner::class)
class AnswerContentTest {
    /**
     * Shared with the rule: signIn runs in start, and stop is handed to FromTheStart.
     */
    private val graph = StandInGraph()
    private val app = RuntimeEnvironment.getApplication()

    @get:Rule val start = FromTheStart(graph::stop)

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theImagesAnAnswerGeneratesAreDrawnInItsGrid() {
        val controller = start()
        val activity = controller.get()
        send(activity, "draw a cat")

        // An image answer shows its pictures, not its text (ChatItemKt draws a text answer's markdown only): each image
        // streamed for the answer is fetched from the asset host into the app's image loader and drawn.
        val cache = SingletonImageLoader.get(app).memoryCache!!
        // Two image keys in the cache show both images were fetched. shows() draws the window,
        // which also lays out later changes, and requires both colours on screen.
        awaitValue { Unit.takeIf { "draw a cat" in texts(laidOut(activity)) && cache.keys.count { "/images/" in it.key } == 2 && activity.shows(generatedColours()) } }
        finish(controller)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aStoredAnswersImagesAreDrawnWhenItsConversationIsOpened() {
        // The before block runs after sign-in and before the activity starts. It collects a
        // create-and-respond call to completion, so a stored conversation exists when the app
        // opens.
        val controller = start {
            GrokGrpcCallCoroutine(graph.clients.chatClient(), graph.analytics, "create_conversation_and_respond", graph.generator,
                { CreateConversationAndRespond() }, this, CreateConversationAndRespondRequest(message = "draw a dog")).toList()
        }
        val activity = controller.get()

        // Opened from the history page, the stored answer's images (its generated_image_urls) are drawn in its grid.
        awaitValue { find(laidOut(activity)) { it.config.getOrNull(SemanticsActions.PageLeft) != null } }.config[SemanticsActions.PageLeft].action!!.invoke()
        // After PageLeft reaches the history page, the conversation row is the clickable node
        // whose texts hold the prompt.
        awaitValue { find(laidOut(activity)) { it.config.getOrNull(SemanticsActions.OnClick) != null && "draw a dog" in texts(it) } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Opening the conversation must draw its stored images.
        awaitValue { Unit.takeIf { "draw a dog" in texts(laidOut(activity)) && activity.shows(generatedColours()) } }
        finish(controller)
    }

    /** The colours of the two images the stand-in made. */
    private fun generatedColours() = graph.standIn.media.filterKeys { it.startsWith("images/") }.values
        .map { BitmapFactory.decodeByteArray(it, 0, it.size).getPixel(0, 0) }.toSet().also { check(it.size == 2) }

    @Test
    fun aChartTheAnswerHoldsIsDrawnByTheChartPageWithItsData() {
        // The chart gate is overridden before start, so the answer renders its chartjs block.
        Statsig.overrideGate(BooleanFlag.ANDROID_CHARTJS_ENABLED.key, true)
        val controller = start()
        val activity = controller.get()
        send(activity, "chart 3 5 8")

        // The answer's chartjs block is a WebView holding the chart page and its bridge; the chart's data is posted to it.
        val view = awaitValue { laidOut(activity).let { activity.window.decorView.webView() } }
        val web = shadowOf(view)
        // The WebView loads the pool's chart page, and ChartBridge is the JavaScript interface
        // that receives the page's messages.
        assertEquals(WebViewPool.PAGE, web.lastLoadedUrl)
        assertTrue(web.getJavascriptInterface("ChartBridge") is ChartMessageHandler)
        // The chart's data arrives as the last evaluated JavaScript, once it has been posted.
        val posted = awaitValue { web.lastEvaluatedJavascript }
        assertTrue(posted, posted.startsWith("window.postMessage(") && posted.endsWith(", \"*\");"))
        // Strips the postMessage wrapper to parse the options object it sends with the "*" target.
        val options = JSONObject(posted.removePrefix("window.postMessage(").removeSuffix(", \"*\");"))
        // chartJSConfig is a JSON string nested inside the options, so it is parsed a second time.
        // Its first dataset's data must be the numbers from the prompt.
        assertEquals("chartjs" to listOf(3, 5, 8), options.getString("type") to JSONObject(options.getString("chartJSConfig"))
            .getJSONObject("data").getJSONArray("datasets").getJSONObject(0).getJSONArray("data").let { d -> List(d.length()) { d.getInt(it) } })
        assertTrue(options.getBoolean("isMobileClient"))
        finish(controller)
    }

    @Test
    fun theChartsWebViewGoesBackToThePoolWhenItsScreenCloses() {
        Statsig.overrideGate(BooleanFlag.ANDROID_CHARTJS_ENABLED.key, true)
        // Read from the app component, so this is the same pool instance the chart used.
        val pool = (app as GrokApplication).component().webViewPool.get()
        val controller = start()
        val activity = controller.get()
        send(activity, "chart 3 5 8")
        // The chart reports loaded as its view is made and is drawn again; it keeps the one view it shows.
        val view = awaitValue { laidOut(activity).let { activity.window.decorView.webView() } }
        // Waiting for the posted data means the chart holds its view before the screen closes.
        awaitValue { shadowOf(view).lastEvaluatedJavascript }
        finish(controller)
        // After finish, the view is back in the idle pool exactly once and nothing is active, so
        // the chart took one view and returned it.
        assertEquals(listOf(view) to emptyMap<WebView, String>(), pool.pool.toList() to pool.active.toMap())
    }

    @Test
    fun anAnswersInlineCitationShowsItsSourceAndOpensItsPage() {
        val controller = start()
        val activity = controller.get()
        send(activity, "read https://cats.example/a")

        // The answer's render tag cites its citation card inline, in the answer's text (appendNodeToBuilder): the cited
        // page's favicon (the search result's, else its host's), described by its host; tapped, the card's page opens.
        val chip = awaitValue {
            // Matches the clickable chip whose description names the host and whose parent's first
            // text echoes the prompt, so a chip elsewhere cannot match.
            find(laidOut(activity)) { node -> node.config.getOrNull(SemanticsActions.OnClick) != null &&
                "cats.example" in node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() &&
                node.parent?.let { texts(it).first().startsWith("You asked: read https://cats.example/a") } == true }
        }
        // The render tag must be replaced by the chip, not left in the answer's text.
        assertTrue(texts(chip.parent!!).toString(), texts(chip.parent!!).none { "grok:render" in it })
        chip.config[SemanticsActions.OnClick].action!!.invoke()
        // The tap starts an ACTION_VIEW activity for the cited page, read back from the shadow.
        val view = awaitValue { shadowOf(activity).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW to "https://cats.example/a", view.action to view.dataString)
        finish(controller)
    }

    @Test
    fun theModelsThinkingIsTimedAndOpensWhenTapped() {
        val controller = start()
        val activity = controller.get()
        send(activity, "think over https://cats.example/a")
        // Waits for the answer before looking for the thinking header.
        awaitValue { Unit.takeIf { texts(laidOut(activity)).any { it.startsWith("You asked: think over https://cats.example/a") } } }

        // Once answered, the thinking shows as its time alone; tapped, its text opens, with the page it browsed as a tool
        // step (its tool usage card), and tapped again closes.
        fun header() = find(laidOut(activity)) { it.config.getOrNull(SemanticsActions.OnClick) != null && texts(it).any { t -> t.startsWith("Thought for ") } }
        // The header is the clickable node with "Thought for " text. Collapsed, the thinking text
        // stays hidden.
        awaitValue { header() }
        assertTrue("Weighing it" !in texts(laidOut(activity)))
        header()!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Opened, both the thinking text and the browsing step appear.
        awaitValue { Unit.takeIf { "Weighing it" in texts(laidOut(activity)) && "Browsing cats.example" in texts(laidOut(activity)) } }
        // The tool card's raw tag must not leak into the shown text.
        assertTrue(texts(laidOut(activity)).toString(), texts(laidOut(activity)).none { "tool_usage_card" in it })
        // The step's host is a link: tapped, the browsed page opens.
        val link = find(laidOut(activity)) { it.config.getOrNull(SemanticsActions.OnClick) != null &&
            it.parent?.config?.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } == listOf("Browsing cats.example") }!!
        // The link is the clickable child of the node whose Text is exactly the browsing line.
        link.config[SemanticsActions.OnClick].action!!.invoke()
        val view = awaitValue { shadowOf(activity).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW to "https://cats.example/a", view.action to view.dataString)
        // A second tap on the header collapses the thinking again.
        header()!!.config[SemanticsActions.OnClick].action!!.invoke()
        awaitValue { Unit.takeIf { "Weighing it" !in texts(laidOut(activity)) } }
        finish(controller)
    }

    @Test
    fun withChartsOffTheChartsBlockIsShownAsCode() {
        // With the gate off, the chartjs block renders as code and no WebView is created.
        Statsig.overrideGate(BooleanFlag.ANDROID_CHARTJS_ENABLED.key, false)
        val controller = start()
        val activity = controller.get()
        send(activity, "chart 4 2")
        // The code text containing the data is kept so it can be compared with the clipboard
        // later.
        val code = awaitValue { texts(laidOut(activity)).firstOrNull { "\"data\":[4,2]" in it } }
        assertEquals(null, activity.window.decorView.webView())
        // The code block's header copies its code.
        find(laidOut(activity)) { it.config.getOrNull(SemanticsActions.OnClick) != null && app.getString(R.string.conversation_copy_code) in texts(it) }!!
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The clipboard's first item must equal the whole code text shown.
        assertEquals(code, app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
        finish(controller)
    }

    @Test
    fun theChartPagesMessagesAskForAnExportOrLogItsFailure() {
        // Counts export requests and collects logged error messages through a temporary sink.
        var exports = 0
        val errors = mutableListOf<String>()
        // A sink keyed "test" at Error level captures only error logs. It is removed afterwards so
        // other tests are unaffected.
        Logger.sinks["test"] = object : LogSink {
            override val minLevel = LogLevel.Error
            override fun log(level: LogLevel, tag: String?, message: String?, throwable: Throwable?) { errors += message!! }
        }
        val bridge = ChartMessageHandler { exports++ }
        // chart_csv and chart_image each ask for one export. on_load, an empty type, non-JSON text
        // and an object without a type log nothing at Error level.
        listOf("""{"type":"chart_csv"}""", """{"type":"chart_image"}""", """{"type":"on_load"}""", """{"type":""}""", "not json", "{}")
            .forEach(bridge::handleEvent)
        bridge.handleEvent("""{"type":"on_fail","error":"no canvas"}""")
        Logger.sinks.remove("test")
        // The failure is logged once, quoting the whole raw message.
        assertEquals(2 to listOf("""ChartJS failed to load: {"type":"on_fail","error":"no canvas"}"""), exports to errors)
    }

    /**
     * Depth-first search through view groups that returns the first WebView found, or null.
     */
    private fun View.webView(): WebView? = this as? WebView ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).webView() } }

    /** Starts the app for a user signed in with an e-mail account (no login over home), after [before]. */
    private fun start(before: suspend CoroutineScope.() -> Unit = {}): ActivityController<GrokActivity> {
        // Sign-in and the before block run to completion before the activity starts.
        runBlocking {
            graph.signIn()
            before()
        }
        // Launches the main activity from an explicit MAIN intent.
        return startActivity(Intent(Intent.ACTION_MAIN).setClassName(app, GrokActivity::class.java.name))
    }

    /** Types [text] in the conversation's input and taps its send button (the input's one button without a label). */
    private fun send(activity: GrokActivity, text: String) {
        // The input is the node with EditableText. SetText types the whole message at once.
        awaitValue { find(root(activity)) { it.config.getOrNull(SemanticsProperties.EditableText) != null } }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        // Idling the main looper lets the text update settle before the button is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // The send button is the node that has a Role and no text.
        awaitValue { find(root(activity)) { it.config.getOrNull(SemanticsProperties.Role) != null && texts(it).isEmpty() } }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Draws the window (Robolectric lays out the screen's later changes then) and tells whether it shows each of [colours]. */
    private fun GrokActivity.shows(colours: Collection<Int>): Boolean {
        val view = window.decorView
        // Draws the decor view into an ARGB bitmap at its current size.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // Colours must match exactly, so each generated colour has to appear in at least one pixel
        // of the drawn window.
        return colours.all { it in pixels }
    }
}
