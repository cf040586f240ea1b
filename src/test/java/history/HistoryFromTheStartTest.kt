package history

import ai.x.grok.main.GrokActivity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import app.history.recentlydeleted.RecentlyDeletedHost
import app.login.find
import app.login.root
import app.login.texts
import java.time.Duration
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.auth.client.GrokGrpcCallCoroutine
import app.analytics.BooleanFlag
import app.conversation.media.ConversationListViewModel
import app.conversation.media.DataState
import app.conversation.media.OnItemMenuClicked
import app.conversation.media.OnItemTitleChanged
import app.conversations2.Data
import app.customize.CustomInstructionsState
import app.customize.GrokCustomizationPresetId
import app.history.recentlydeleted.DeleteConfirmationDialogState
import app.history.recentlydeleted.RecentlyDeletedState
import app.history.recentlydeleted.Visible
import app.login.FromTheStart
import app.result.Success
import app.settings.list.SharedLinksComponent
import app.settings.list.SharedLinksData
import app.settings2.GrokCustomizationComponent
import app.settings2.SettingsClickHandler
import children.RootChild
import com.statsig.androidsdk.Statsig
import customization.DefaultGrokCustomizationComponent
import drawer.DrawerComponent
import grok.homeandhistory.DefaultGrokHomeAndHistoryPagerComponent
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pellevo.CreateConversationAndRespondRequest
import pellevo.CreateConversationAndRespondResponseChunk
import pellevo.ShareConversationRequest
import recentlydeleted.DefaultGrokRecentlyDeletedComponent
import root.MainRoute
import root.RootScreenComponent
import rpc.executeRpc
import settings.DefaultSettingsComponent
import testing.StandInGraph

/**
 * The history page and the history's settings pages as the program reaches them: GrokActivity's root, the home
 * destination's pager, its history page (the drawer) and the settings opened there, over the stand-in servers.
 */
@RunWith(RobolectricTestRunner::class)
class HistoryFromTheStartTest {
    private val graph = StandInGraph()
    @get:Rule val start = FromTheStart(graph::stop)

    @Test
    fun conversationsAreSearchedRenamedPinnedDeletedRestoredOrDeletedForGood() {
        runBlocking { graph.generator.generateWithRetry(0, 3, 1L) }
        // ask returns the new conversation's id, which later checks compare against.
        val apples = ask("apples")
        val bananas = ask("bananas")
        // images = 1 turns on image generation, so only this conversation shows in the image
        // history.
        val cherries = ask("cherries", images = 1)
        // With the pinned-chats gate on, pinned conversations have their own list.
        Statsig.overrideGate(BooleanFlag.ANDROID_PINNED_CHATS_ENABLED.key, true)
        val drawer = drawer()
        // The test waits until the history sees pinning enabled and only then clears the
        // overrides; the pin later still works.
        waitFor { drawer.history.pinningEnabled.value.takeIf { it } }
        Statsig.removeAllOverrides()
        val history = drawer.history
        val list = history.conversations
        // All three conversations must be listed before any menu action.
        waitFor { titles(list).takeIf { it.size == 3 } }
        // Image-generation history: the generated image, opening its conversation.
        assertEquals(listOf(cherries), waitFor { items(history.images)?.takeIf { it.isNotEmpty() } }.map { it.item.id.conversationId })

        // The partial keyword "banan" matches only the bananas conversation.
        history.onSearch("banan")
        // The search state must carry the same keyword, so a result for an earlier query is not
        // taken.
        assertEquals(listOf(bananas), waitFor { (history.search.state.value as? Data)?.takeIf { it.keyword == "banan" } }.items.map { it.id.conversationId })

        // Opening the item's menu picks which conversation the title change that follows applies
        // to.
        history.handleEvent(OnItemMenuClicked(item(list, apples).item.id))
        history.handleEvent(OnItemTitleChanged("Fruit"))
        waitFor { titles(list).takeIf { "Fruit" in it } }
        // The menu is reopened on the same item, since the pin acts on the item whose menu is
        // open.
        history.handleEvent(OnItemMenuClicked(item(list, apples).item.id))
        history.onPinClicked()
        assertEquals(listOf("Fruit"), waitFor { titles(history.pinned).takeIf { it.isNotEmpty() } })
        // Once pinned, the conversation leaves the main list: three minus one leaves two.
        waitFor { titles(list).takeIf { it.size == 2 } }

        // Soft delete: both leave the list and show on the recently deleted page.
        for ((id, left) in listOf(bananas to 1, cherries to 0)) {
            history.handleEvent(OnItemMenuClicked(item(list, id).item.id))
            history.onDeleteClicked()
            waitFor { titles(list).takeIf { it.size == left } }
        }
        val settings = settings(drawer)
        // The cast that follows expects the recently deleted component on top of the settings
        // stack after this click.
        SettingsClickHandler(settings.stack.value.active.instance as GrokCustomizationComponent, 6).invoke()
        val deleted = settings.stack.value.active.instance as DefaultGrokRecentlyDeletedComponent
        fun deletedItems() = deleted.state.value.recentlyDeletedState as? RecentlyDeletedState.Data
        // Sorted, so the check does not depend on the page's order.
        fun deletedIds() = deletedItems()?.items?.map { it.historyItem.id.conversationId }?.sorted()
        waitFor { deletedIds()?.takeIf { it == listOf(bananas, cherries).sorted() } }
        val bananaItem = deletedItems()!!.items.first { it.historyItem.id.conversationId == bananas }.historyItem.id
        val cherryItem = deletedItems()!!.items.first { it.historyItem.id.conversationId == cherries }.historyItem.id

        // The first commit's page over the component that GrokActivity's settings opened: a tapped row opens its sheet, whose
        // items restore (back on the history page) or delete for good once the dialog is confirmed (gone from the server).
        val page = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The page composes over the same component the test reads, so taps here change the state
        // checked below.
        page.setContent { RecentlyDeletedHost(deleted, Modifier) }
        // tap returns null until the row is drawn, so waitFor retries it.
        waitFor { tap(page, "bananas") }
        waitFor { deleted.state.value.menuSheetState.takeIf { it == Visible(bananaItem) } }
        waitFor { tap(page, "Restore") }
        // Restored, the conversation is back in the main list.
        waitFor { titles(list).takeIf { "bananas" in it } }
        waitFor { tap(page, "cherries") }
        waitFor { deleted.state.value.menuSheetState.takeIf { it == Visible(cherryItem) } }
        waitFor { tap(page, "Delete forever") }
        waitFor { deleted.state.value.deleteConfirmationDialogState.takeIf { it == DeleteConfirmationDialogState.Visible(cherryItem) } }
        waitFor { tap(page, "Delete") }
        // Once deleted for good, it leaves the recently deleted list, which is now empty.
        waitFor { deletedIds()?.takeIf { it.isEmpty() } }
        // Only bananas is left in the main list: apples, renamed Fruit, is pinned, and cherries is
        // gone.
        assertEquals(listOf(bananas), waitFor { items(list) }.map { it.item.id.conversationId })
        // The server must have received the permanent delete as well.
        assertTrue("/pellevo.Chat/DeleteConversation" in graph.standIn.calls.map { it.first })
    }

    @Test
    fun sharedLinksAreListedAndDeletedAndCustomInstructionsAreStored() {
        runBlocking { graph.generator.generateWithRetry(0, 3, 1L) }
        val id = ask("a trip")
        // Shares the conversation through a direct call and yields a result whose Success value
        // holds the share link id.
        val link = runBlocking {
            graph.clients.chatClient().executeRpc(graph.generator, graph.analytics, "share") { ShareConversation().execute(ShareConversationRequest(id)) }
        }
        val settings = settings(drawer())
        val first = settings.stack.value.active.instance as GrokCustomizationComponent

        // The cast below expects the shared links component on top after this click.
        SettingsClickHandler(first, 5).invoke()
        val links = settings.stack.value.active.instance as SharedLinksComponent
        fun linkIds() = (links.stateFlow.value.sharedLinksState as? SharedLinksData)?.items?.map { it.sharedLinkItem.shareLinkId.value }
        // The only listed link is the one just shared.
        assertEquals(listOf((link as Success).value.share_link_id), waitFor { linkIds()?.takeIf { it.isNotEmpty() } })
        // After this call with the link's id, the list is expected to be empty.
        links.requestSharedLink(link.value.share_link_id)
        waitFor { linkIds()?.takeIf { it.isEmpty() } }

        // Custom instructions open from the settings' first page (as the first commit's settings row does).
        SettingsClickHandler(first, 3).invoke()
        // The customization component is reached through the first page's settingsHandle.
        val customization = first.settingsHandle as DefaultGrokCustomizationComponent
        // Waits for the custom instructions child to be present.
        val screen = waitFor { customization.customInstructions.value.child?.instance }
        // Editing starts only after loading has ended.
        waitFor { (screen.state.value as CustomInstructionsState).takeIf { !it.isLoading } }
        screen.onPresetSelected(GrokCustomizationPresetId.CUSTOM_DRAFT)
        screen.onPromptChanged("Answer briefly.")
        screen.onSaveClicked()
        // The selected preset's prompt is the saved text.
        assertEquals("Answer briefly.", waitFor { customization.state.value.selectedPreset }.prompt)
        val calls = graph.standIn.calls.map { it.first }
        // The call list is the failure message, and both the prompt's creation and the settings
        // update must have reached the server.
        assertTrue(calls.toString(), "/melbedor.SystemPromptRepository/CreateSystemPrompt" in calls && "/pellevo.Settings/SetUserSettings" in calls)
    }

    @Test
    fun theHistoryPageListsTheConversationsAndOpensOne() {
        runBlocking { graph.generator.generateWithRetry(0, 3, 1L) }
        ask("apples")
        ask("bananas")
        // Only starts the activity, since this test goes through the screens instead of the drawer
        // component.
        drawer()
        // The login offered at the start is skipped; the drawer is the pager's page left of home.
        val skip = activity.getString(ai.x.grok.R.string.login_skip)
        val pager = { find(root(activity)) { it.config.getOrNull(SemanticsActions.PageLeft) != null } }
        await { Unit.takeIf { skip in shown() || pager() != null } }
        if (skip in shown()) click(skip)
        // Swipes the pager to the history page.
        await(pager).config[SemanticsActions.PageLeft].action!!.invoke()
        // The first commit's rows show each conversation's title and date, each with its menu's button; a tapped row opens
        // its conversation on the home page.
        await { Unit.takeIf { shown().containsAll(listOf("apples", "bananas")) } }
        // Two rows give two More buttons.
        assertEquals(2, nodes(root(activity)).count { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("More") })
        click("apples")
        await { Unit.takeIf { "You asked: apples" in shown() } }
    }

    /**
     * Set by drawer() before any test code reads it.
     */
    private lateinit var activity: GrokActivity

    /** The texts of the activity's windows (its popups too). */
    private fun roots(): List<SemanticsNode> {
        // WindowManagerGlobal holds the root view of every window added in the process, and it is
        // reached by reflection.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        fun composeRoots(view: View): List<SemanticsNode> = when (view) {
            is ViewRootForTest -> listOf(view.semanticsOwner.unmergedRootSemanticsNode)
            is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
            else -> emptyList()
        }
        // Reversed, so the most recently added windows, such as popups and dialogs, are searched
        // first.
        return views.toList().reversed().flatMap(::composeRoots)
    }

    private fun shown() = roots().flatMap { texts(it) }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)

    /**
     * Polls until some window, newest first, has a clickable node with the label.
     */
    private fun click(label: String) = await {
        roots().firstNotNullOfOrNull { root -> find(root) { it.config.getOrNull(SemanticsActions.OnClick) != null && label in texts(it) } }
    }.config[SemanticsActions.OnClick].action!!.invoke()

    /**
     * The timeout message lists each window's texts.
     */
    private fun <T : Any> await(get: () -> T?): T = app.login.awaitValue({ "timed out showing " + roots().map { texts(it) } }, get)

    /** Starts a conversation over the stand-in as an earlier session of the same user would; [images] asks for generated images. */
    private fun ask(message: String, images: Int = 0): String = runBlocking {
        // image_generation_count is null rather than 0 when no images are asked for.
        val request = CreateConversationAndRespondRequest(message = message, enable_image_generation = images > 0,
            enable_image_streaming = images > 0, image_generation_count = images.takeIf { it > 0 })
        val chunks = GrokGrpcCallCoroutine(graph.clients.chatClient(), graph.analytics, "create_conversation_and_respond", graph.generator,
            { CreateConversationAndRespond() }, this, request).toList()
        // The id comes from the first chunk that carries a conversation; any chunk before it that
        // is not a Success fails the cast.
        chunks.firstNotNullOf { ((it as Success<*>).value as CreateConversationAndRespondResponseChunk).conversation }.conversation_id
    }

    /**
     * Null until the list's state holds data.
     */
    private fun items(list: ConversationListViewModel) = (list.state.value as? DataState)?.items

    /**
     * Empty rather than null while the list is loading.
     */
    private fun titles(list: ConversationListViewModel) = items(list)?.map { it.item.title }.orEmpty()

    /**
     * Polls until the list holds the conversation with this id.
     */
    private fun item(list: ConversationListViewModel, id: String) = waitFor { items(list)?.firstOrNull { it.item.id.conversationId == id } }

    /**
     * Opens settings from the drawer and waits for its page child.
     */
    private fun settings(drawer: DrawerComponent): DefaultSettingsComponent {
        drawer.openSettings()
        return waitFor { drawer.page.value.child?.instance as? DefaultSettingsComponent }
    }

    /** Starts the app as GrokActivityStartTest does and finds the drawer, the pager's history page, on the root's home destination. */
    private fun drawer(): DrawerComponent {
        val application = org.robolectric.RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_MAIN).setClassName(application, GrokActivity::class.java.name)
        // The activity is created, started and made visible, but not resumed.
        activity = Robolectric.buildActivity(GrokActivity::class.java, intent).create().start().visible().get()
        return currentDrawer()
    }

    private fun currentDrawer(): DrawerComponent {
        // getRootComponent is not reachable from here, so it is called by reflection.
        val root = GrokActivity::class.java.getDeclaredMethod("getRootComponent").apply { isAccessible = true }.invoke(activity) as root.RootComponent
        return waitFor {
            // Walks from the root to its top MainRoute, then to the first stack item (home), then
            // to the pager's page 0, the drawer; any missing step gives null and waitFor retries.
            val route = root.currentRoot.get().navigation.top() as? MainRoute
            val screen = route?.screen?.navigator as? RootScreenComponent
            val home = screen?.stack?.value?.items?.firstOrNull()?.instance as? RootChild
            (home?.component as? DefaultGrokHomeAndHistoryPagerComponent)?.pages?.value?.items?.get(0)?.instance?.component as? DrawerComponent
        }
    }

    /** The app's work ends on the main looper: it is run while waiting. */
    /** Taps what shows [text] on the page [activity] draws or in its sheet and dialog, as a user would; null while none is drawn. */
    private fun tap(activity: ComponentActivity, text: String): Unit? {
        // Runs the main looper's tasks due within the next 16 ms, so work posted since the last
        // tap lands before the search.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        fun views(view: View): List<View> =
            listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } }.orEmpty())
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
                ?: node.children.firstNotNullOfOrNull(::find)
        // The activity's window plus every shown dialog, so sheet and dialog buttons are found
        // too.
        val windows = listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().map { it.window!!.decorView }
        // Uses the merged semantics tree, where a row's texts sit on the clickable node itself.
        val row = windows.flatMap(::views).filterIsInstance<ViewRootForTest>().firstNotNullOfOrNull { find(it.semanticsOwner.rootSemanticsNode) }
        // Maps the action's Boolean result to Unit, so a drawn node yields non-null even when the
        // action returns false.
        return row?.config?.get(SemanticsActions.OnClick)?.action?.invoke()?.let { }
    }

    private fun <T : Any> waitFor(value: () -> T?): T {
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            // Idles the main looper on every round, so posted UI and coroutine work runs before
            // the value is read.
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out " + graph.standIn.calls.map { it.first } }
            // A short sleep between rounds lets work on other threads move forward.
            Thread.sleep(10)
        }
    }
}
