/*
 * Drives GrokActivity under Robolectric through its Compose semantics trees, from launch through
 * the drawer to settings and scheduled tasks, and checks the calls recorded by `graph.standIn`.
 * `start` launches the activity, skips the login if it is offered and pages to the drawer. After
 * that, every interaction goes through `awaitValue`, which advances the main looper, optionally
 * lays out every Compose root, and polls until a value appears or 60 s pass. `roots` and
 * `viewRoots` read every window's root view by reflection, so sheets and dialogs over the activity
 * are searched as well. `find` and `all` walk the semantics tree depth-first, parents first.
 * `layingOut` is shared state that each test switches before the pages that need it.
 */
package drawer

import app.login.root
import app.login.texts
import ai.x.grok.R
import ai.x.grok.main.GrokActivity
import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import app.analytics.BooleanFlag
import app.auth.client.GrokGrpcCallCoroutine
import app.login.FromTheStart
import app.result.Success
import com.statsig.androidsdk.Statsig
import io.intercom.android.sdk.Intercom
import java.time.Duration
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
import org.robolectric.shadows.ShadowLog
import pellevo.CreateConversationAndRespondRequest
import pellevo.SetUserSettingsRequest
import pellevo.ShareConversationRequest
import rpc.executeRpc
import testing.StandInGraph

/**
 * The drawer as the program reaches it: GrokActivity's root, the home destination's pager, its history page; the settings
 * and scheduled tasks opened there are drawn, tapped, and talk to the stand-in servers.
 */
@OptIn(ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class DrawerFromTheStartTest {
    /**
     * Holds the clients, generator and analytics the setup calls use. `standIn.calls` records each
     * call received as a pair whose first value is the RPC path.
     */
    private val graph = StandInGraph()
    private val application = RuntimeEnvironment.getApplication()

    @get:Rule val start = FromTheStart(graph::stop)

    @Test
    fun settingsStoreAndShowTheChoicesListSharedLinksAndSendDataControlsToTheServer() {
        // A returning anonymous user with one shared conversation.
        runBlocking {
            graph.generator.generateWithRetry(0, 3, 1L)
            val chat = graph.clients.chatClient()
            val answer = GrokGrpcCallCoroutine(chat, graph.analytics, "create_conversation_and_respond", graph.generator,
                { CreateConversationAndRespond() }, this, CreateConversationAndRespondRequest(message = "trip plans")).toList()
            // The first streamed item must be a `Success`, and its conversation id is what the
            // share call needs.
            val id = (answer.first() as Success).value.conversation!!.conversation_id
            chat.executeRpc(graph.generator, graph.analytics, "share_conversation") { ShareConversation().execute(ShareConversationRequest(id)) }
            // Setting `excludeFromTraining` to false is why the Training toggle later reads On.
            // This call is also the first of the two SetUserSettings calls counted in data
            // controls.
            graph.clients.settingsClient().executeRpc(graph.generator, graph.analytics, "set_user_settings") {
                SetUserSettings().execute(SetUserSettingsRequest(preferences = mapOf("excludeFromTraining" to false)))
            }
        }
        val activity = start()
        // Set before the settings page is opened.
        Statsig.overrideGate(BooleanFlag.CUSTOMER_SUPPORT_ENABLED.key, true)
        // From here, each poll in `awaitValue` also measures and lays out every window.
        layingOut = true
        click(activity, string(R.string.settings_title))

        // Theme and feed autoplay: the choice is stored and the row shows it.
        val lightsOut = string(R.string.settings_theme_lights_out)
        val autoPlay = string(R.string.settings_feed_auto_play)
        // Autoplay starts On, so waiting for it also confirms the settings page is drawn before
        // the taps.
        awaitValue { toggled(activity, autoPlay)?.takeIf { it == ToggleableState.On } }
        click(activity, lightsOut)
        click(activity, autoPlay)
        // Both rows are checked in one wait: lights out turns On and autoplay flips to Off.
        awaitValue { Unit.takeIf { toggled(activity, lightsOut) == ToggleableState.On && toggled(activity, autoPlay) == ToggleableState.Off } }
        // Support opens Intercom's messenger once the session's user is registered there (its stand-in logs what it
        // would show).
        awaitValue { Intercom.client().fetchLoggedInUserAttributes() }
        click(activity, string(R.string.settings_help_and_support))
        // `ShadowLog` holds what the messenger logged, and a line starting "present(" is taken as
        // proof that the support row opened it.
        assertTrue(ShadowLog.getLogs().any { it.msg.startsWith("present(") })

        // Shared links: the conversation's link is listed and removed.
        click(activity, string(R.string.settings_shared_links))
        awaitText(activity, "trip plans")
        // Its remove, within the link's row (which takes a tap of its own).
        awaitValue { app.login.find(root(activity)) { it.config.getOrNull(SemanticsActions.OnClick) != null && string(R.string.settings_shared_link_remove) in texts(it) } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Waits until no text in the activity contains the conversation's title.
        awaitValue { Unit.takeIf { texts(root(activity)).none { "trip plans" in it } } }
        activity.onBackPressedDispatcher.onBackPressed()

        // Recently deleted and the custom instructions open in the settings' place; the presets are titled and described.
        for (page in listOf(R.string.settings_recently_deleted, R.string.settings_customize)) {
            click(activity, string(page))
            // Once the data controls row is gone from the activity's texts, the chosen page has
            // replaced the settings list.
            awaitValue { Unit.takeIf { string(R.string.settings_data_controls) !in texts(root(activity)) } }
            if (page == R.string.settings_customize) listOf(R.string.grok_customization_preset_socratic,
                R.string.grok_customization_preset_socratic_description, R.string.grok_customization_preset_custom).forEach { awaitText(activity, string(it)) }
            activity.onBackPressedDispatcher.onBackPressed()
        }

        // Data controls: the server's training choice is shown, and a change is sent back; every conversation is deleted
        // once confirmed.
        click(activity, string(R.string.settings_data_controls))
        val training = string(R.string.settings_training)
        awaitValue { toggled(activity, training)?.takeIf { it == ToggleableState.On } }
        click(activity, training)
        // Two SetUserSettings calls: the one from the setup and the one sent by this toggle.
        awaitValue { Unit.takeIf { graph.standIn.calls.count { it.first == "/pellevo.Settings/SetUserSettings" } == 2 } }
        assertEquals(ToggleableState.Off, toggled(activity, training))
        click(activity, string(R.string.settings_delete_all_conversations))
        click(activity, string(R.string.dialog_confirm))
        // The lambda returns the path itself as its non-null value once a DeleteConversation call
        // has been recorded.
        awaitValue { "/pellevo.Chat/DeleteConversation".takeIf { it in graph.standIn.calls.map { c -> c.first } } }
        activity.onBackPressedDispatcher.onBackPressed()

        // Logging in leaves the anonymous session: the root starts again with the login.
        click(activity, string(R.string.settings_log_in))
        // The login's skip button showing means the root has started again at the login.
        awaitText(activity, string(R.string.login_skip))
    }

    @Test
    fun aScheduledTaskIsCreatedListedAndOpenedItsResultsPagedAndItIsPausedAndResumed() {
        shadowOf(application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        runBlocking { graph.generator.generateWithRetry(0, 3, 1L) }
        // The tasks gate is overridden by its key string, before the activity starts.
        Statsig.overrideGate("android_enable_grok_tasks", true)
        val activity = start()
        // The tasks page's pager composes its page only when measured: laid out until the list shows.
        layingOut = true
        click(activity, string(R.string.tasks_title))

        // The app bar's new task: its one button without a label.
        awaitValue { find(root(activity)) { it.config.getOrNull(SemanticsProperties.Role) == Role.Button && texts(it).isEmpty() } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // From here, `awaitValue` only advances the looper.
        layingOut = false
        // Waits for exactly two editable fields. `all` lists them parents first, in tree order,
        // and the first is filled with the title and the second with the prompt.
        val fields = awaitValue { all(root(activity)) { it.config.getOrNull(SemanticsProperties.EditableText) != null }.takeIf { it.size == 2 } }
        fields[0].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("News"))
        fields[1].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Summarise the news"))
        click(activity, string(R.string.task_weekly))
        click(activity, string(R.string.task_email))
        // "THINK" is matched as a literal label, not a string resource.
        click(activity, "THINK")
        click(activity, string(R.string.task_save))

        // The list shows the saved task and when it runs; the server has it as asked.
        val weekly = string(R.string.task_recurrence_weekly).substringBefore("%")
        awaitValue { Unit.takeIf { texts(root(activity)).any { it.startsWith(weekly) } && "News" in texts(root(activity)) } }
        // Exactly one CreateTask call reached the server.
        assertEquals(1, graph.standIn.calls.count { it.first == "/melbedor.GrokTasks/CreateTask" })

        // Six runs: its sheet shows the first page of results (each titled as the task), then the rest.
        repeat(6) { graph.standIn.runTasks() }
        click(activity, "News")
        // `roots().first()` is the newest window, which is the task's sheet.
        awaitValue { Unit.takeIf { "News" in texts(roots().first()) } }
        // Counts GetTaskResults calls afresh each time it is called.
        val pages = { graph.standIn.calls.count { it.first == "/melbedor.GrokTasks/GetTaskResults" } }
        // The list's rows: summary, the task's two cards, pause, history; then the results: five and "Load more", then six.
        scrollSheet(5 + 5)
        click(activity, string(R.string.task_load_more))
        // A second GetTaskResults call shows that "Load more" asked the server for the rest.
        awaitValue { Unit.takeIf { pages() == 2 } }
        scrollSheet(5 + 5)
        // "Load more" is gone from every window while the sheet still shows "News", so all six
        // results are loaded.
        awaitValue { Unit.takeIf { string(R.string.task_load_more) !in shown(activity) && "News" in texts(roots().first()) } }
        // Back to the top of the list, where the pause row is.
        scrollSheet(0)
        click(activity, string(R.string.task_pause))
        awaitText(activity, string(R.string.task_resume))

        // Paused, it stays so: the list, and the task opened again, show it paused.
        val paused = string(R.string.task_status_scheduled_paused)
        activity.onBackPressedDispatcher.onBackPressed()
        // Back on the list, the tasks title and the paused status both show.
        awaitValue { Unit.takeIf { string(R.string.tasks_title) in shown(activity) && shown(activity).any { paused in it } } }
        click(activity, "News")
        click(activity, string(R.string.task_resume))
        // The button flipping back to pause shows that resume took effect.
        awaitText(activity, string(R.string.task_pause))

        // A result opens its conversation on the home page.
        click(activity, "News")
        // The opened conversation shows the task's prompt.
        awaitValue { Unit.takeIf { "You asked: Summarise the news" in texts(root(activity)) } }
    }

    /** Starts the app for the stored (anonymous) user, skips the login it is offered and opens the drawer's page. */
    private fun start(): GrokActivity {
        // An explicit ACTION_MAIN intent for GrokActivity. It is taken to visible so that its
        // Compose content is attached to a window.
        val activity = Robolectric.buildActivity(GrokActivity::class.java, Intent(Intent.ACTION_MAIN).setClassName(application, GrokActivity::class.java.name))
            .create().start().visible().get()
        val skip = string(R.string.login_skip)
        // The home pager is recognised by its PageLeft action.
        val pager = { find(root(activity)) { it.config.getOrNull(SemanticsActions.PageLeft) != null } }
        // Either the login or the pager may show first, depending on the stored user, and the wait
        // accepts both.
        awaitValue { Unit.takeIf { skip in texts(root(activity)) || pager() != null } }
        if (skip in texts(root(activity))) click(activity, skip)
        // Paging left from home shows the drawer's history page, whose settings entry is then
        // awaited.
        awaitValue { pager() }.config[SemanticsActions.PageLeft].action!!.invoke()
        awaitText(activity, string(R.string.settings_title))
        return activity
    }

    /**
     * When true, every poll in `awaitValue` measures and lays out each Compose root. The tests set
     * it before opening pages that compose only when measured.
     */
    private var layingOut = false

    private fun string(id: Int) = application.getString(id)

    /**
     * Matches substrings across every window's texts, not just the activity's.
     */
    private fun awaitText(activity: GrokActivity, text: String) = awaitValue { Unit.takeIf { shown(activity).any { text in it } } }

    /** The Compose roots of every window, the newest (a sheet over the activity) first. */
    private fun roots(): List<SemanticsNode> {
        // WindowManagerGlobal is a hidden framework class, so its instance and its `mViews` list
        // of window root views are reached by reflection. The list is reversed so that the last
        // window added, such as a sheet, comes first.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        return views.toList().reversed().flatMap(::composeRoots)
    }

    /**
     * Each Compose root gives its unmerged semantics root, so a child's text and actions stay on
     * the child and are not merged into its parent.
     */
    private fun composeRoots(view: View): List<SemanticsNode> = viewRoots(view).map { it.semanticsOwner.unmergedRootSemanticsNode }

    /**
     * The same window list, in the order the windows were added. It is used only for layout
     * passes, where the order does not matter.
     */
    private fun viewRoots(): List<ViewRootForTest> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        return views.toList().flatMap(::viewRoots)
    }

    /**
     * Walks the view tree depth-first and collects each `ViewRootForTest` without descending into
     * it.
     */
    private fun viewRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { viewRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Scrolls the list of the sheet on top to its row [index]. */
    private fun scrollSheet(index: Int) {
        // Waits for a node in the top window that can scroll to an index, then asks it to scroll
        // to `index`.
        awaitValue { find(roots().first()) { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null } }.config[SemanticsActions.ScrollToIndex].action!!.invoke(index)
    }

    /** The texts of the activity and of the sheet over it. */
    @Suppress("UNUSED_PARAMETER")
    private fun shown(activity: GrokActivity) = roots().flatMap(::texts)

    /**
     * Searches every window, newest first, for the first clickable node whose texts include
     * `label`, waiting until one exists, then invokes its click. The `activity` argument is not
     * read.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun click(activity: GrokActivity, label: String) =
        awaitValue { roots().firstNotNullOfOrNull { root -> find(root) { it.config.getOrNull(SemanticsActions.OnClick) != null && label in texts(it) } } }
            .config[SemanticsActions.OnClick].action!!.invoke()

    /**
     * Searches only the activity's root. Returns null while no toggle with that label is drawn,
     * which `awaitValue` treats as not there yet.
     */
    private fun toggled(activity: GrokActivity, label: String) =
        find(root(activity)) { it.config.getOrNull(SemanticsProperties.ToggleableState) != null && label in texts(it) }
            ?.config?.get(SemanticsProperties.ToggleableState)

    /**
     * Each poll takes about 40 ms: 20 ms of looper time plus a 20 ms sleep. Polling continues
     * until `get` returns non-null, for at most 60 s of wall time.
     */
    private fun <T : Any> awaitValue(get: () -> T?): T {
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            // Advances the main looper's clock too, so Compose's frames run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // In the settings, laid out as a frame would: the settings pages' Scaffold composes its content only
            // when measured.
            if (layingOut) viewRoots().forEach { it.measureAndLayoutForTest() }
            get()?.let { return it }
            // On time-out, `check` throws an IllegalStateException whose message lists the RPC
            // paths called and every window's texts.
            check(System.currentTimeMillis() < end) { "timed out " + graph.standIn.calls.map { it.first } + " showing " + roots().map(::texts) }
            Thread.sleep(20)
        }
    }

    /**
     * Pre-order search, so a matching parent is returned before any of its children.
     */
    private fun find(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
        node.takeIf(match) ?: node.children.firstNotNullOfOrNull { find(it, match) }

    /**
     * All matches in pre-order, parents before children. The task form relies on this order for
     * its two fields.
     */
    private fun all(node: SemanticsNode, match: (SemanticsNode) -> Boolean): List<SemanticsNode> =
        listOfNotNull(node.takeIf(match)) + node.children.flatMap { all(it, match) }
}
