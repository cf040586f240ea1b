package grok.homeandhistory

import app.login.finish
import app.login.laidOut
import app.login.startActivity
import app.login.windowRoots
import app.login.laidOut
import app.login.root
import app.login.texts
import ai.x.grok.R
import ai.x.grok.main.GrokActivity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.analytics.BooleanFlag
import app.auth.client.GrokGrpcCallCoroutine
import app.login.FromTheStart
import com.statsig.androidsdk.Statsig
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import pellevo.CreateConversationAndRespondRequest
import testing.StandInGraph

/**
 * The root's home destination is the home-and-history pager, on its home page's conversation: a message typed and sent
 * there goes through the chat's view model to the chat stand-in, and the answer it streams is drawn under it.
 */
@RunWith(RobolectricTestRunner::class)
class HomeAndHistoryPagerTest {
    private val graph = StandInGraph()
    /**
     * Set by start() and null until a test launches the activity; the rule's cleanup finishes it
     * only when set.
     */
    private var controller: ActivityController<GrokActivity>? = null

    @get:Rule val start = FromTheStart {
        // The page's work left queued would stall the next test's screens.
        controller?.let { finish(it) }
        // Statsig gate overrides are static, so any a test set are cleared here before the next
        // test.
        Statsig.removeAllOverrides()
        graph.stop()
    }

    @Test
    fun aMessageSentOnTheHomePageIsAnsweredThere() {
        // A returning user with anonymous credentials from an earlier launch.
        runBlocking { graph.generator.generateWithRetry(0, 3, 1L) }
        val activity = start()

        send(activity, "hello")

        awaitValue { Unit.takeIf { "You asked: hello" in texts(laidOut(activity)) } }
        // The sent text itself is also expected on the screen, read from the root without forcing
        // layout.
        assertTrue("hello" in texts(root(activity)))
    }

    @Test
    fun overTheMessageLimitTheErrorOpensTheSubscriptionScreen() {
        runBlocking { graph.generator.generateWithRetry(0, 3, 1L) }
        graph.standIn.messageLimit = 0
        val activity = start()

        send(activity, "hello")

        // The limit's message shows under the message; its action (upgrade) opens the subscription screen on the root.
        val application = RuntimeEnvironment.getApplication()
        val limit = application.getString(R.string.grpc_error_ratelimited_free)
        // Yields the first text that contains the limit message, and that whole text is then used
        // as the label to tap.
        val error = awaitValue { texts(laidOut(activity)).firstOrNull { limit in it } }
        click(activity, error)
        val title = application.getString(R.string.supergrok_title)
        // Only the subscription screen's title shows that the upgrade action ran.
        awaitValue { Unit.takeIf { title in texts(root(activity)) } }
    }

    @Test
    fun theModelChosenOnTheConversationPageBecomesTheSelectedOneAndItsUpsellOpensTheSubscriptionScreen() {
        runBlocking { graph.generator.generateWithRetry(0, 3, 1L) }
        // Nobody pays on the stand-in: with its gate on, the list offers the upsell too.
        Statsig.overrideGate(BooleanFlag.ANDROID_SUPERGROK_MODELSELECTOR_ENABLED.key, true)
        // An open menu's popup follows its anchor on every frame: frames run only when the clock moves, so idling ends.
        ShadowChoreographer.setPaused(true)
        val activity = start()

        // The stand-in's models (GetModels): the selected one's name, the top bar's title (the first commit's ModelItem, its
        // tap labelled), opens the list (its menu is a window of its own), whose other model is then chosen.
        val chooseModel = RuntimeEnvironment.getApplication().getString(R.string.conversation_choose_model)
        // The top bar's title is the node whose click action is labelled with the choose-model
        // string, and its texts include the selected model's name.
        val title = awaitValue { find(root(activity)) { it.config.getOrNull(SemanticsActions.OnClick)?.label == chooseModel } }
        val selected = texts(title).single { it == "Fast" || it == "Expert" }
        // For example, with "Fast" selected the other model is "Expert", and the reverse.
        val other = if (selected == "Fast") "Expert" else "Fast"
        // The list opens in a separate window, so its entries are waited for and tapped across all
        // window roots.
        click(activity, selected)
        awaitValue { Unit.takeIf { other in windowTexts() } }
        clickInWindows(other)

        // Once the choice is made, the only model name left in any window is the other one, so the
        // list has closed and the title shows the new model.
        awaitValue { Unit.takeIf { windowTexts().filter { it == "Fast" || it == "Expert" } == listOf(other) } }

        // Tapping the new selection reopens the list, which now offers the subscription upsell
        // because the gate is on.
        click(activity, other)
        val application = RuntimeEnvironment.getApplication()
        awaitValue { Unit.takeIf { application.getString(R.string.supergrok_title) in windowTexts() } }
        clickInWindows(application.getString(R.string.supergrok_title))
        // Only the subtitle on the root shows that the subscription screen itself opened, not just
        // the upsell item.
        awaitValue { Unit.takeIf { application.getString(R.string.supergrok_subtitle) in texts(root(activity)) } }
    }

    @Test
    fun aConversationRenamedAndSearchedOnTheHistoryPageOpensOnTheHomePage() {
        val activity = historyOf("an earlier question")
        // The first commit's row has its menu's button beside it; its first item renames: the title is edited and renamed.
        val application = RuntimeEnvironment.getApplication()
        val rename = application.getString(R.string.history_rename)
        chooseFromRowMenu(activity, rename)
        // The rename field starts out holding the current title, and SetText replaces it in one
        // step.
        awaitValue { find(root(activity)) { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "an earlier question" } }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("a renamed question"))
        // The test waits for the field to show the new text before confirming, so the confirm acts
        // on the edited value.
        awaitValue { find(root(activity)) { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "a renamed question" } }
        // The confirm button carries the same rename label as the menu item.
        click(activity, rename)
        // The old title must be gone as well as the new one shown.
        awaitValue { Unit.takeIf { texts(root(activity)).let { "a renamed question" in it && "an earlier question" !in it } } }
        // The list's row shows its date under the title; the search's row shows the title alone.
        assertTrue(texts(find(root(activity)) { it.config.getOrNull(SemanticsActions.OnClick) != null && "a renamed question" in texts(it) }!!)
            .filter(String::isNotEmpty).size == 2)
        // The search field finds it by its new title; the result opens it on the home page.
        val search = application.getString(R.string.history_search)
        // The search field is the editable node whose texts include the search label, which tells
        // it apart from other editable nodes.
        awaitValue { find(root(activity)) { it.config.getOrNull(SemanticsProperties.EditableText) != null && search in texts(it) } }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("renamed"))
        // A search result is matched by having the title as its only non-empty text, so the list's
        // own row, with its date, is never picked.
        awaitValue { find(root(activity)) { it.config.getOrNull(SemanticsActions.OnClick) != null && texts(it).filter(String::isNotEmpty) == listOf("a renamed question") } }
            .config[SemanticsActions.OnClick].action!!.invoke()

        awaitValue { Unit.takeIf { "You asked: an earlier question" in texts(root(activity)) } }
    }

    @Test
    fun aConversationDeletedFromItsMenuLeavesTheHistoryForTheRecentlyDeletedPageWhichRestoresIt() {
        val activity = historyOf("an earlier question")
        // The first commit's row's menu: its last item deletes the conversation (to the recently deleted page).
        val application = RuntimeEnvironment.getApplication()
        val delete = application.getString(R.string.history_delete)
        chooseFromRowMenu(activity, delete)
        awaitValue { Unit.takeIf { "an earlier question" !in texts(root(activity)) } }
        // The recently deleted page is reached through the settings entry on the history page.
        click(activity, application.getString(R.string.settings_title))
        val deleted = application.getString(R.string.settings_recently_deleted)
        // The rows are read after a layout pass, which is when they are composed.
        awaitValue { Unit.takeIf { deleted in texts(laidOut(activity)) } }
        click(activity, deleted)
        awaitValue { Unit.takeIf { "an earlier question" in texts(laidOut(activity)) } }
        // Tapped, the row opens its sheet, whose restore puts it back on the history page.
        click(activity, "an earlier question")
        val restore = application.getString(R.string.history_restore)
        awaitValue { Unit.takeIf { restore in windowTexts() } }
        clickInWindows(restore)
        // Once restored, the row leaves the recently deleted list.
        awaitValue { Unit.takeIf { "an earlier question" !in texts(laidOut(activity)) } }
        assertTrue("/pellevo.Chat/RestoreSoftDeletedConversation" in graph.standIn.calls.map { it.first })
    }

    @Test
    fun withPinnedChatsOnAConversationPinnedFromItsMenuIsListedFirst() {
        Statsig.overrideGate(BooleanFlag.ANDROID_PINNED_CHATS_ENABLED.key, true)
        val activity = historyOf("an older question", "a newer question")
        // The history rows' titles in screen order; every title in this test ends in " question".
        fun listed() = texts(root(activity)).filter { it.endsWith(" question") }
        // Before any pin, the newer conversation is listed first.
        awaitValue { Unit.takeIf { listed() == listOf("a newer question", "an older question") } }
        // The older one's menu (the second row's): pinned, it goes to the pinned list, above the others.
        fun more(node: SemanticsNode): List<SemanticsNode> =
            listOfNotNull(node.takeIf { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("More") }) + node.children.flatMap(::more)
        // The test waits until both rows' More buttons exist and then opens the second one in tree
        // order, which belongs to the older conversation.
        awaitValue { more(root(activity)).takeIf { it.size == 2 } }[1].config[SemanticsActions.OnClick].action!!.invoke()
        val pin = RuntimeEnvironment.getApplication().getString(R.string.history_pin_or_unpin)
        awaitValue { Unit.takeIf { pin in windowTexts() } }
        clickInWindows(pin)
        // Once pinned, the older conversation comes first and the order is reversed.
        awaitValue { Unit.takeIf { listed() == listOf("an older question", "a newer question") } }
    }

    /**
     * Makes the (anonymous) user's earlier conversations over the stand-in, starts the app and swipes to the history page
     * (the pager's page to the left of home) until the last of them is listed. The rows' menus are popups that follow their
     * anchors on every frame: frames run only when the clock moves.
     */
    private fun historyOf(vararg messages: String): GrokActivity {
        // Credentials are made before the conversations, so they belong to the same anonymous user
        // the app later loads.
        runBlocking {
            graph.generator.generateWithRetry(0, 3, 1L)
            for (message in messages) {
                // Each message starts a conversation through the app's own streaming call, and
                // toList drains the stream, so the conversation exists before the next one is made
                // or the app starts.
                GrokGrpcCallCoroutine(graph.clients.chatClient(), graph.analytics, "create_conversation_and_respond", graph.generator,
                    { CreateConversationAndRespond() }, this, CreateConversationAndRespondRequest(message = message)).toList()
            }
        }
        ShadowChoreographer.setPaused(true)
        val activity = start()
        // The pager exposes PageLeft, and invoking it scrolls to the history page.
        awaitValue { find(root(activity)) { it.config.getOrNull(SemanticsActions.PageLeft) != null } }
            .config[SemanticsActions.PageLeft].action!!.invoke()
        // The last conversation created must be listed before any row is used.
        awaitValue { Unit.takeIf { messages.last() in texts(root(activity)) } }
        return activity
    }

    /** Opens the (first) history row's menu, by its button beside the row, and taps its item [label]. */
    private fun chooseFromRowMenu(activity: GrokActivity, label: String) {
        // find returns the first More button in depth-first order, which is the top row's.
        awaitValue { find(root(activity)) { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("More") } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The menu is a window of its own, so its items are looked for in every window.
        awaitValue { Unit.takeIf { label in windowTexts() } }
        clickInWindows(label)
    }

    /** Starts the app for the stored (anonymous) user; the login the root may show over home is skipped. */
    private fun start(): GrokActivity {
        val application = RuntimeEnvironment.getApplication()
        // The controller is kept so the rule can finish the activity after the test.
        controller = startActivity(Intent(Intent.ACTION_MAIN).setClassName(application, GrokActivity::class.java.name))
        val activity = controller!!.get()
        val skip = application.getString(R.string.login_skip)
        // The conversation's input is the first editable node, and its presence means home is
        // showing.
        val input = { find(root(activity)) { it.config.getOrNull(SemanticsProperties.EditableText) != null } }
        // Either the login offer or home may appear first, so the wait accepts either one.
        awaitValue { Unit.takeIf { skip in texts(root(activity)) || input() != null } }
        // Skip is tapped only when it is shown, since a root that goes straight to home offers no
        // login.
        if (skip in texts(root(activity))) click(activity, skip)
        awaitValue { input() }
        return activity
    }

    /** Types [text] in the conversation's input and taps its send button (the input's one button without a label). */
    private fun send(activity: GrokActivity, text: String) {
        val input = awaitValue { find(root(activity)) { it.config.getOrNull(SemanticsProperties.EditableText) != null } }
        // SetText puts the whole text into the input at once.
        input.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        // Idling the main looper runs the work the new text posted before the send button is
        // looked for.
        shadowOf(Looper.getMainLooper()).idle()
        // Per this helper's doc, the send button is matched by having a Role and no texts.
        awaitValue { find(root(activity)) { it.config.getOrNull(SemanticsProperties.Role) != null && texts(it).isEmpty() } }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Taps the first node in the activity's tree, depth-first, that has a click action and the
     * label among its texts; it does not wait, so the !! fails at once when nothing matches.
     */
    private fun click(activity: GrokActivity, label: String) =
        find(root(activity)) { it.config.getOrNull(SemanticsActions.OnClick) != null && label in texts(it) }!!
            .config[SemanticsActions.OnClick].action!!.invoke()

    private fun <T : Any> awaitValue(get: () -> T?): T = app.login.awaitValue({ "timed out showing " + windowTexts() + " " + graph.standIn.calls.map { it.first } }, get)

    /**
     * Covers every window root, so popups and dialogs are included.
     */
    private fun windowTexts(): List<String> = windowRoots().flatMap(::texts)

    /** Taps the innermost clickable node that holds [label] in any window (the menu itself is clickable too). */
    private fun clickInWindows(label: String) =
        windowRoots().firstNotNullOf { root -> app.login.find(root) { it.config.getOrNull(SemanticsActions.OnClick) != null && label in texts(it) } }
            .config[SemanticsActions.OnClick].action!!.invoke()

    /**
     * Returns the node itself when it matches, and otherwise the first match among its children in
     * order, so an outer match wins over an inner one.
     */
    private fun find(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
        node.takeIf(match) ?: node.children.firstNotNullOfOrNull { find(it, match) }
}
