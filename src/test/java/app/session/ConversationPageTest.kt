/*
 * Drives the conversation page end to end under Robolectric: each test signs a user in through
 * StandInGraph, launches the main activity, finds Compose semantics nodes by text, content
 * description or action and invokes their actions, then checks what is laid out and which RPC
 * paths graph.standIn recorded in its calls. start() stores the ActivityController and the Compose
 * root view in the shared fields; menuActions needs that view for its forced layout, and the
 * rule's cleanup finishes the controller. Every wait goes through awaitValue, which polls a lookup
 * until it yields non-null and, on timeout, fails with the call paths recorded so far. send, type
 * and click each wait for their target before invoking its action.
 */
@file:OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.session

import app.login.finish
import app.login.laidOut
import app.login.root
import app.login.texts
import ai.x.grok.R
import ai.x.grok.main.GrokActivity
import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.analytics.BooleanFlag
import app.auth.client.GrokGrpcCallCoroutine
import app.conversation.media.DataState
import app.login.FromTheStart
import app.login.awaitValue as awaitOnTheScreen
import children.RootChild
import com.statsig.androidsdk.Statsig
import drawer.DrawerComponent
import fileupload.PickedImages
import grok.homeandhistory.DefaultGrokHomeAndHistoryPagerComponent
import java.io.File
import java.time.Duration
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pellevo.CreateConversationAndRespondRequest
import pellevo.DeleteConversationRequest
import pellevo.ListConversationsRequest
import pellevo.ListResponsesRequest
import root.MainRoute
import root.RootScreenComponent
import testing.StandInGraph

/** The conversation page from the program's start (GrokActivity over the stand-ins), for a user signed in with an account. */
@RunWith(RobolectricTestRunner::class)
class ConversationPageTest {
    /**
     * One graph per test, since JUnit makes a new instance for each test method; graph.standIn
     * keeps each call as a pair whose first item is the RPC path, which the tests and awaitValue's
     * timeout message read.
     */
    private val graph = StandInGraph()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set by start(); menuActions dereferences it with !!, so menus can only be searched after
     * start() has run.
     */
    private var page: ViewRootForTest? = null
    /**
     * Set by start() and finished by the rule's cleanup; if a test never started the activity it
     * stays null and nothing is finished.
     */
    private var controller: org.robolectric.android.controller.ActivityController<GrokActivity>? = null

    @get:Rule val start = FromTheStart {
        // The page's work left queued would stall the next test's screens.
        controller?.let { finish(it) }
        // Clears the gate override set by the typeahead test, so a gate forced in one test does
        // not carry into the next.
        Statsig.removeAllOverrides()
        graph.stop()
    }

    @Test
    fun anAnswerIsCopiedAndRegenerated() {
        val activity = start()
        send(activity, "hello")
        // The answer echoes the prompt after "You asked: ", so its appearance marks the exchange
        // as finished before any menu is searched.
        awaitValue { Unit.takeIf { "You asked: hello" in texts(laidOut(activity)) } }

        // The answer's menu (below the user's message's) copies the answer.
        awaitValue { menuActions(activity, R.string.conversation_copy).takeIf { it.size == 2 } }[1].config[SemanticsActions.OnClick].action!!.invoke()
        // Copy icons come back in page order, so once two exist index 1 is the answer's; the
        // clipboard is read with safe calls because it may still be empty while the copy is
        // pending.
        awaitValue { Unit.takeIf { app.getSystemService(ClipboardManager::class.java)!!.primaryClip?.getItemAt(0)?.text == "You asked: hello" } }
        // The user's message's menu copies the message itself.
        menuActions(activity, R.string.conversation_copy)[0].config[SemanticsActions.OnClick].action!!.invoke()
        // Index 0 needs no wait: both copy icons were already found above.
        awaitValue { Unit.takeIf { app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text == "hello" } }

        // Regenerating asks the stand-in for the same message's answer again (AddResponse from it): one question, one answer.
        awaitValue { menuActions(activity, R.string.conversation_regenerate).singleOrNull() }.config[SemanticsActions.OnClick].action!!.invoke()
        // Waits for both the AddResponse call and the regenerate icon laid out again; the check
        // below then allows exactly one user message and one answer containing "hello", so no
        // second answer was added.
        awaitValue { Unit.takeIf { "/pellevo.Chat/AddResponse" in graph.standIn.calls.map { it.first } && regenerateShown(activity) } }
        assertEquals(listOf("hello", "You asked: hello"), texts(laidOut(activity)).filter { "hello" in it })
    }

    @Test
    fun aSentPromptsConversationIsListedOnTheHistoryPage() {
        val activity = start()
        // drawer() returns null until the home pager's history page exists, so it is awaited; the
        // list's state is read as a DataState once loaded.
        val history = awaitValue { drawer(activity) }.history.conversations
        // An empty list proves the history loaded before any conversation existed, so the row
        // found later must come from a reload.
        awaitValue { (history.state.value as? DataState)?.items?.takeIf { it.isEmpty() } }
        send(activity, "hello")
        awaitValue { Unit.takeIf { "You asked: hello" in texts(laidOut(activity)) } }
        // The history page (the pager's page left of home) draws the conversation's row (the first commit's
        // ConversationTitleRow: a tap target with the title and its date) without a restart.
        awaitValue { find(laidOut(activity)) { it.config.getOrNull(SemanticsActions.PageLeft) != null } }.config[SemanticsActions.PageLeft].action!!.invoke()
        // The row is matched as a clickable node whose first text is the prompt, which is the
        // conversation's title here.
        awaitValue { find(laidOut(activity)) { it.config.getOrNull(SemanticsActions.OnClick) != null && texts(it).firstOrNull() == "hello" } }
    }

    @Test
    fun theConversationIsSharedThroughTheShareSheet() {
        val activity = start()
        send(activity, "hello")
        awaitValue { Unit.takeIf { "You asked: hello" in texts(laidOut(activity)) } }

        awaitValue { menuActions(activity, R.string.conversation_share).singleOrNull() }.config[SemanticsActions.OnClick].action!!.invoke()
        // nextStartedActivity is null until the share sheet is launched, so it is polled; the
        // chooser carries the actual send intent in EXTRA_INTENT.
        val chooser = awaitValue { shadowOf(activity).nextStartedActivity }
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val link = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The shared link's prefix shows it came from the ShareConversation call, which is also
        // asserted as recorded.
        assertTrue(link, link.startsWith("https://chat.example/share/"))
        assertTrue("/pellevo.Chat/ShareConversation" in graph.standIn.calls.map { it.first })
    }

    @Test
    fun aShareThatFailsShowsItsErrorOnThePage() {
        val activity = start()
        send(activity, "hello")
        awaitValue { Unit.takeIf { "You asked: hello" in texts(laidOut(activity)) } }
        // The conversation was deleted elsewhere: the service refuses its share.
        runBlocking {
            val chat = graph.clients.chatClient()
            // Deletes the one conversation straight through the chat client, past the page, so the
            // page still shows it; single() fails if the send created more than one.
            chat.DeleteConversation().execute(DeleteConversationRequest(chat.ListConversations().execute(ListConversationsRequest()).conversations.single().conversation_id))
        }
        awaitValue { menuActions(activity, R.string.conversation_share).singleOrNull() }.config[SemanticsActions.OnClick].action!!.invoke()
        // The refused share must surface on the page as the general error text.
        awaitValue { Unit.takeIf { app.getString(R.string.grpc_error_general) in texts(laidOut(activity)) } }
    }

    @Test
    fun anAnswersCitedSourceOpensItsPage() {
        val activity = start()
        send(activity, "read https://cats.example/a")
        // The stand-in cites the page the prompt names, titled by its host; tapped, the page opens.
        click(activity, awaitValue { "cats.example".takeIf { it in texts(laidOut(activity)) } })
        val view = awaitValue { shadowOf(activity).nextStartedActivity }
        // Comparing a pair reports both the action and the data in one failure message.
        assertEquals(Intent.ACTION_VIEW to "https://cats.example/a", view.action to view.dataString)
    }

    @Test
    fun aPickedFileAndATakenPhotoAreUploadedAndSentWithTheMessage() {
        // Registers PickedImages under the test.images authority, the authority of the content uri
        // that the document picker returns below.
        Robolectric.setupContentProvider(PickedImages::class.java, "test.images")
        // Writes a 40x30 PNG named picked.png into the cache directory before launch, matching the
        // last segment of that content uri.
        File(app.cacheDir, "picked.png").outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val activity = start()

        // The attachment menu's file source: the document picker answers with the picked file's content uri.
        click(activity, app.getString(R.string.conversation_attach))
        // The attachment menu's entries appear only once the menu is open, so the file entry's
        // label is awaited before tapping.
        click(activity, awaitValue { app.getString(R.string.conversation_attach_file).takeIf { it in texts(laidOut(activity)) } })
        val pick = awaitValue { shadowOf(activity).nextStartedActivityForResult }
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.action)
        // Feeds the pick back as RESULT_OK with the content uri as its data, as a document picker
        // answers.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://test.images/picked.png")))

        // The camera's source: the camera writes its photo to the file the app made for it.
        click(activity, app.getString(R.string.conversation_attach))
        click(activity, awaitValue { app.getString(R.string.conversation_attach_camera).takeIf { it in texts(laidOut(activity)) } })
        val capture = awaitValue { shadowOf(activity).nextStartedActivityForResult }
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        // EXTRA_OUTPUT is the uri the app made for the photo; the test writes a 30x40 JPEG there
        // itself because no camera runs.
        val photo = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        app.contentResolver.openOutputStream(photo)!!.use { Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The camera result carries no data intent, so the app can only find the photo at the
        // output uri it supplied.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null)

        // Both attachments are listed by name before sending: the picked file as picked.png, the
        // photo by its uri's last segment.
        awaitValue { Unit.takeIf { "picked.png" in texts(laidOut(activity)) && photo.lastPathSegment in texts(laidOut(activity)) } }
        send(activity, "look")
        // The stand-in names the uploaded files the message was sent with.
        val answer = awaitValue { texts(laidOut(activity)).firstOrNull { it.startsWith("You asked: look") } }
        assertTrue(answer, "picked.png" in answer && photo.lastPathSegment!! in answer)
    }

    @Test
    fun anAnswerInFlightIsStreamedOnWhenItsConversationIsOpened() {
        // The answer to "hello" stopped after its first token for the app that asked (the service is still writing it).
        graph.standIn.holdAnswers = true
        // The block runs inside start()'s runBlocking after sign-in; toList drains the call's
        // flow, so the conversation exists, with its answer cut short, before the activity
        // launches.
        val activity = start {
            GrokGrpcCallCoroutine(graph.clients.chatClient(), graph.analytics, "create_conversation_and_respond", graph.generator,
                { CreateConversationAndRespond() }, this, CreateConversationAndRespondRequest(message = "hello")).toList()
            // Reset before launch, so the reconnect can carry the answer to its end.
            graph.standIn.holdAnswers = false
        }

        // Opened from the history page, the conversation's answer in flight is streamed on (ReconnectResponse).
        awaitValue { find(laidOut(activity)) { it.config.getOrNull(SemanticsActions.PageLeft) != null } }.config[SemanticsActions.PageLeft].action!!.invoke()
        // The history row is tapped by its title, the first prompt.
        click(activity, "hello")
        awaitValue { Unit.takeIf { "You asked: hello" in texts(laidOut(activity)) } }
        assertTrue("/pellevo.Chat/ReconnectResponse" in graph.standIn.calls.map { it.first })
    }

    @Test
    fun aConversationOpenedAfterAStreamedAnswerShowsNoneOfThatAnswersSources() {
        // The earlier conversation is created through the client before launch, so only the
        // history page can open it.
        val activity = start {
            GrokGrpcCallCoroutine(graph.clients.chatClient(), graph.analytics, "create_conversation_and_respond", graph.generator,
                { CreateConversationAndRespond() }, this, CreateConversationAndRespondRequest(message = "an earlier question")).toList()
        }
        send(activity, "read https://cats.example/a")
        // The newer conversation's answer cites cats.example; the checks below require that
        // citation not to appear in the earlier one.
        awaitValue { Unit.takeIf { "cats.example" in texts(laidOut(activity)) } }

        // The earlier conversation, opened from the history page, cites nothing.
        awaitValue { find(laidOut(activity)) { it.config.getOrNull(SemanticsActions.PageLeft) != null } }.config[SemanticsActions.PageLeft].action!!.invoke()
        click(activity, "an earlier question")
        awaitValue { Unit.takeIf { "You asked: an earlier question" in texts(laidOut(activity)) } }
        // The full text list is the assertion's message, printed on failure.
        assertTrue(texts(laidOut(activity)).toString(), "cats.example" !in texts(laidOut(activity)))
    }

    @Test
    fun aConversationOpenedWhileAnAnswerStreamsShowsItsOwnMessages() {
        val activity = start {
            GrokGrpcCallCoroutine(graph.clients.chatClient(), graph.analytics, "create_conversation_and_respond", graph.generator,
                { CreateConversationAndRespond() }, this, CreateConversationAndRespondRequest(message = "an earlier question")).toList()
        }
        // The service has not begun the answer to "hello": its stream stays open.
        val held = CountDownLatch(1).also { graph.standIn.answersHeld = it }
        try {
            send(activity, "hello")
            // Only the user's message is awaited, since no answer text arrives while the answer is
            // held.
            awaitValue { Unit.takeIf { "hello" in texts(laidOut(activity)) } }
            awaitValue { find(laidOut(activity)) { it.config.getOrNull(SemanticsActions.PageLeft) != null } }.config[SemanticsActions.PageLeft].action!!.invoke()
            click(activity, "an earlier question")
            awaitValue { Unit.takeIf { "You asked: an earlier question" in texts(laidOut(activity)) } }
        } finally {
            held.countDown()
        }
    }

    @Test
    fun anEditedMessageIsSentAgainAfterItsParentAnswer() {
        val activity = start()
        send(activity, "hello")
        awaitValue { Unit.takeIf { "You asked: hello" in texts(laidOut(activity)) } }
        send(activity, "more")
        awaitValue { Unit.takeIf { "You asked: more" in texts(laidOut(activity)) } }

        // Edit on the second message: its text is back in the input; sent changed, it follows the first answer.
        edits(activity)[1].config[SemanticsActions.OnClick].action!!.invoke()
        awaitValue { Unit.takeIf { inputText(activity) == "more" } }
        send(activity, "less")
        awaitValue { Unit.takeIf { "You asked: less" in texts(laidOut(activity)) } }
        // Only the edited branch is shown: "more" and its answer are gone, and "less" with its
        // answer follows hello's answer.
        assertEquals(listOf("hello", "You asked: hello", "less", "You asked: less"), texts(laidOut(activity)).filter { "hello" in it || "more" in it || "less" in it })
        val chat = graph.clients.chatClient()
        // Reads the stored responses straight from the service to check the tree, not just the
        // page.
        val responses = runBlocking {
            val id = chat.ListConversations().execute(ListConversationsRequest()).conversations.single().conversation_id
            chat.ListResponses().execute(ListResponsesRequest(id)).responses
        }
        // The edited message's parent_response_id must equal the first answer's response_id.
        assertEquals(responses.first { it.message == "You asked: hello" }.response_id, responses.first { it.message == "less" }.parent_response_id)

        // The first message has no parent: edited, it goes into a new conversation.
        edits(activity)[0].config[SemanticsActions.OnClick].action!!.invoke()
        // Also waits for "less" to leave the page, which shows the edit left that conversation
        // before the new text is sent.
        awaitValue { Unit.takeIf { inputText(activity) == "hello" && "less" !in texts(laidOut(activity)) } }
        send(activity, "hi")
        awaitValue { Unit.takeIf { "You asked: hi" in texts(laidOut(activity)) } }
        // Two conversations: the first with its edited branch, and the one begun by editing the
        // first message.
        assertEquals(2, runBlocking { chat.ListConversations().execute(ListConversationsRequest()).conversations.size })
    }

    @Test
    fun anEditIsCancelledFromItsBanner() {
        val activity = start()
        send(activity, "hello")
        awaitValue { Unit.takeIf { "You asked: hello" in texts(laidOut(activity)) } }
        send(activity, "more")
        awaitValue { Unit.takeIf { "You asked: more" in texts(laidOut(activity)) } }

        // Editing the second message shows the page's editing banner; its cancel drops the edit and empties the input.
        edits(activity)[1].config[SemanticsActions.OnClick].action!!.invoke()
        awaitValue { Unit.takeIf { app.getString(R.string.conversation_editing) in texts(laidOut(activity)) } }
        // The banner's cancel is found by the platform's own cancel label.
        click(activity, app.getString(android.R.string.cancel))
        // Both the emptied input and the banner's absence are required before the test ends.
        awaitValue { Unit.takeIf { inputText(activity) == "" && app.getString(R.string.conversation_editing) !in texts(laidOut(activity)) } }
    }

    @Test
    fun theTopBarsNewChatStartsAnotherConversation() {
        val activity = start()
        send(activity, "hello")
        awaitValue { Unit.takeIf { "You asked: hello" in texts(laidOut(activity)) } }

        click(activity, app.getString(R.string.conversation_new_chat))
        // The previous answer leaving the page shows the new chat is open before sending, so "hi"
        // cannot join hello's conversation.
        awaitValue { Unit.takeIf { "You asked: hello" !in texts(laidOut(activity)) } }
        send(activity, "hi")
        awaitValue { Unit.takeIf { "You asked: hi" in texts(laidOut(activity)) } }
        val chat = graph.clients.chatClient()
        assertEquals(2, runBlocking { chat.ListConversations().execute(ListConversationsRequest()).conversations.size })
        // Both are listed on the history page without a restart: each send publishes the history's reload.
        val history = awaitValue { drawer(activity) }.history.conversations
        // Titles are compared as a set, so the history's order does not matter.
        awaitValue { (history.state.value as? DataState)?.items?.map { it.item.title }?.takeIf { it.toSet() == setOf("hello", "hi") } }
    }

    @Test
    fun typedTextGetsTheTypeaheadsSuggestionsWhileItsGateIsOnAndATappedOneFillsTheInput() {
        // Forced on through a Statsig override, which the rule's cleanup removes.
        Statsig.overrideGate(BooleanFlag.ANDROID_CHAT_SEARCH_SUGGESTIONS_ENABLED.key, true)
        // The typeahead stand-in completes the query from the prompts sent before.
        graph.standIn.prompts += listOf("how tall is everest", "what is rust")
        val activity = start()
        // type() only sets the text; nothing is sent.
        type(activity, "how")
        click(activity, awaitValue { "how tall is everest".takeIf { it in texts(laidOut(activity)) } })
        awaitValue { Unit.takeIf { inputText(activity) == "how tall is everest" } }
        // "what is rust" does not complete "how", so its absence shows only completions of the
        // typed text are offered.
        assertTrue("what is rust" !in texts(laidOut(activity)))
    }

    @Test
    fun withTheTypeaheadsGateOffNoSuggestionIsShown() {
        // No gate override here, so the gate keeps whatever value Statsig gives without one.
        graph.standIn.prompts += "how tall is everest"
        val activity = start()
        type(activity, "how")
        // Past the typeahead's debounce, and two seconds more for an answer that should not come.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // For two wall-clock seconds the main looper is advanced in 20 ms steps and checked after
        // each, so a suggestion arriving at any point fails the test.
        val end = System.currentTimeMillis() + 2_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            assertTrue("how tall is everest" !in texts(laidOut(activity)))
        }
    }

    /** The home destination's pager's history page (the drawer), as the root shows it. */
    private fun drawer(activity: GrokActivity): DrawerComponent? {
        // The root component is reached by reflection with access forced; a renamed getter fails
        // here with NoSuchMethodException.
        val root = GrokActivity::class.java.getDeclaredMethod("getRootComponent").apply { isAccessible = true }.invoke(activity) as root.RootComponent
        // Every step is a safe cast or safe call, so any screen other than the main route's home
        // stack yields null, and awaitValue keeps polling.
        val screen = (root.currentRoot.get().navigation.top() as? MainRoute)?.screen?.navigator as? RootScreenComponent
        val home = screen?.stack?.value?.items?.firstOrNull()?.instance as? RootChild
        // Page 0 of the home pager is taken as the history page.
        return (home?.component as? DefaultGrokHomeAndHistoryPagerComponent)?.pages?.value?.items?.get(0)?.instance?.component as? DrawerComponent
    }

    /**
     * Null until the input exists, so comparing it with an expected string fails until the field
     * is up.
     */
    private fun inputText(activity: GrokActivity) = input(activity)?.config?.get(SemanticsProperties.EditableText)?.text

    private fun type(activity: GrokActivity, text: String) {
        // SetText replaces the whole input with text, and idling the main looper lets the
        // component take it in.
        awaitValue { input(activity) }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Waits for at least two edit icons, one per user message sent in these tests; index 0 is the
     * first message's.
     */
    private fun edits(activity: GrokActivity) = awaitValue { menuActions(activity, R.string.conversation_edit).takeIf { it.size >= 2 } }

    /** The icons labelled [label] in the messages' menus (EditCopyMessageMenu, AnswerActionMenu), in the page's order. */
    private fun menuActions(activity: GrokActivity, label: Int): List<SemanticsNode> {
        // Compose lays a changed page out as the view draws its frame, and Robolectric draws none: laid out here, as the
        // menu (a LazyRow) has its icons only once measured.
        page!!.measureAndLayoutForTest()
        // Depth-first walk, parent before children, collecting every clickable node whose
        // content-description list holds the label's string; a null description counts as an empty
        // list.
        fun all(node: SemanticsNode): List<SemanticsNode> = listOfNotNull(node.takeIf { app.getString(label) in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() &&
            it.config.getOrNull(SemanticsActions.OnClick) != null }) + node.children.flatMap { all(it) }
        // Searched from laidOut, read again after the forced layout above.
        return all(laidOut(activity))
    }

    /**
     * True once any regenerate icon is laid out.
     */
    private fun regenerateShown(activity: GrokActivity) = menuActions(activity, R.string.conversation_regenerate).isNotEmpty()

    /** Starts the app for a user signed in with an e-mail account (no login over home; the attachment menu is theirs), after [before]. */
    private fun start(before: suspend CoroutineScope.() -> Unit = {}): GrokActivity {
        // Sign-in and the before block run to completion on the test thread before the activity is
        // built, so the page opens on that account and its data.
        runBlocking {
            graph.signIn()
            before()
        }
        // An explicit ACTION_MAIN intent aimed at the activity class, as a launcher would start
        // it.
        controller = Robolectric.buildActivity(GrokActivity::class.java, Intent(Intent.ACTION_MAIN).setClassName(app, GrokActivity::class.java.name))
            .create().start().visible()
        val activity = controller!!.get()
        // The content view's first child is the ComposeView, whose first child is the Compose root
        // view; it is kept so menuActions can force a layout.
        page = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
        // Returns only once the input is in the semantics tree, that is, the conversation page is
        // up.
        awaitValue { input(activity) }
        return activity
    }

    /**
     * The first editable-text node under root(activity) is the input; it is null while the page is
     * still composing.
     */
    private fun input(activity: GrokActivity) = find(root(activity)) { it.config.getOrNull(SemanticsProperties.EditableText) != null }

    /** Types [text] in the conversation's input and taps its send button (the input's one button without a label). */
    private fun send(activity: GrokActivity, text: String) {
        type(activity, text)
        // The input shows the text once the component holds it: tapped before, the button sends nothing.
        awaitValue { input(activity)?.takeIf { it.config.getOrNull(SemanticsProperties.EditableText)?.text == text } }
        // Looked for beside the input: the history page in the pager has an unlabelled button of its own.
        awaitValue { input(activity)?.parent?.let { bar -> find(bar) { it.config.getOrNull(SemanticsProperties.Role) != null && texts(it).isEmpty() && it.config.getOrNull(SemanticsProperties.ContentDescription) == null } } }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Takes the first clickable node, depth-first, with the label among its texts; the wait covers
     * labels that appear only after an earlier tap.
     */
    private fun click(activity: GrokActivity, label: String) =
        awaitValue { find(laidOut(activity)) { it.config.getOrNull(SemanticsActions.OnClick) != null && label in texts(it) } }
            .config[SemanticsActions.OnClick].action!!.invoke()

    /**
     * On timeout the message lists the RPC paths called so far, showing how far the flow got.
     */
    private fun <T : Any> awaitValue(get: () -> T?): T = awaitOnTheScreen({ "timed out " + graph.standIn.calls.map { it.first } }, get)

    /**
     * Preorder search: a matching parent is returned before any of its children are tried.
     */
    private fun find(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
        node.takeIf(match) ?: node.children.firstNotNullOfOrNull { find(it, match) }
}
