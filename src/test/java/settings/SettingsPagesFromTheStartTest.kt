/*
 * Drives the real activity under Robolectric from a cold start to three settings pages. Data is
 * prepared through StandInGraph's clients, and the app later shows that same data, so both reach
 * the same services. Each test first runs the graph's credentials generator. Then openSettings
 * launches the app, skips the login if offered, turns the pager and clicks the settings entry. The
 * test clicks through to one page and polls the texts of the laid-out semantics tree with
 * awaitUntil. The rule is handed graph::stop, which closes the graph's StandIns, and each test
 * finishes its own controllers.
 */
package settings

import ai.x.grok.R
import ai.x.grok.main.GrokActivity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import app.login.FromTheStart
import app.login.awaitUntil
import app.login.awaitValue
import app.login.click
import app.login.find
import app.login.finish
import app.login.laidOut
import app.login.root
import app.login.startActivity
import app.login.texts
import app.login.windowRoots
import app.auth.client.GrokGrpcCallCoroutine
import app.result.Success
import kotlinx.coroutines.flow.toList
import org.robolectric.android.controller.ActivityController
import pellevo.CreateConversationAndRespondRequest
import pellevo.CreateConversationAndRespondResponseChunk
import pellevo.ShareConversationRequest
import rpc.executeRpc
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.StandInGraph

/** The settings' pages drawn in the drawer's page of GrokActivity's home and history pager. */
@RunWith(RobolectricTestRunner::class)
class SettingsPagesFromTheStartTest {
    /**
     * JUnit builds a new test instance for every test, so each test gets its own graph and freshly
     * started services.
     */
    private val graph = StandInGraph()
    private val application = RuntimeEnvironment.getApplication()

    @get:Rule val start = FromTheStart(graph::stop)

    @Test
    fun theRecentlyDeletedPageOpenedFromTheSettingsIsDrawnWithItsTitleAndEmptyState() {
        // Runs before the activity starts, so the user exists by the time openSettings launches
        // the app.
        runBlocking { graph.generator.generateWithRetry(0, 3, 1L) }
        val (controller, activity) = openSettings()
        // The pages' Material Scaffold (ScreenScaffold's) composes its content only when measured.
        val deleted = application.getString(R.string.settings_recently_deleted)
        awaitUntil { deleted in texts(laidOut(activity)) }
        click(activity, deleted)
        // The data-controls label must be gone as well, so this cannot pass while the settings
        // list, where the deleted entry was found, is still on screen.
        awaitUntil { texts(laidOut(activity)).let { application.getString(R.string.settings_data_controls) !in it && deleted in it } }
        // A new user has deleted nothing: the page shows its empty state.
        awaitUntil { application.getString(R.string.recently_deleted_empty) in texts(laidOut(activity)) }
        finish(controller)
    }

    @Test
    fun customInstructionsListThePresetsByTheirTitlesAndSaveTheOneTappedWhenClosed() {
        runBlocking { graph.generator.generateWithRetry(0, 3, 1L) }
        val (controller, activity) = openSettings()
        val customize = application.getString(R.string.settings_customize)
        // Awaited like the deleted entry, since the list is composed only once it is measured.
        awaitUntil { customize in texts(laidOut(activity)) }
        click(activity, customize)
        // The first commit's sheet (a window of its own) titles and describes each preset by its type.
        val presets = listOf(
            R.string.grok_customization_preset_concise, R.string.grok_customization_preset_concise_description,
            R.string.grok_customization_preset_formal, R.string.grok_customization_preset_formal_description,
            R.string.grok_customization_preset_socratic, R.string.grok_customization_preset_socratic_description,
        ).map(application::getString)
        // The sheet is a separate window, so the texts of every window root are gathered rather
        // than only those of the activity's laid-out tree.
        awaitUntil { windowRoots().flatMap(::texts).containsAll(presets) }
        // A tapped preset is chosen; the sheet's back closes it and saves the choice in the user's settings.
        val formal = application.getString(R.string.grok_customization_preset_formal)
        // Picks the first clickable node in any window whose texts include the formal title and
        // invokes its click action. firstNotNullOf throws if there is no such node, failing the
        // test at once instead of timing out.
        windowRoots().firstNotNullOf { root -> find(root) { it.config.getOrNull(SemanticsActions.OnClick) != null && formal in texts(it) } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // A lambda, evaluated again on each poll. It looks for a Button with no text of its own,
        // only inside a window whose texts include the formal title, so that it is the sheet's
        // back control and not one from another window.
        val back = { windowRoots().firstNotNullOfOrNull { root -> find(root) { it.config.getOrNull(SemanticsProperties.Role) == Role.Button && texts(it).isEmpty() && formal in texts(root) } } }
        // Chosen, its title labels the instructions' field too.
        awaitUntil { windowRoots().flatMap(::texts).count { it == formal } == 2 }
        // awaitValue calls back() until it returns a node, then invokes that node's click to close
        // the sheet.
        awaitValue { back() }.config[SemanticsActions.OnClick].action!!.invoke()
        // The choice is read back through the graph's own client, independent of what the app's
        // screens show.
        val settings = graph.clients.settingsClient()
        // Polled, since the save happens on close and may land after the click returns. The cast
        // to Success throws on an error result, and preferences must be a map whose
        // selectedSystemPromptId is the preset's id.
        awaitUntil { runBlocking { (settings.executeRpc(graph.generator, graph.analytics, "get") { GetUserSettings().execute(Unit) } as Success).value.preferences }
            .let { (it as? Map<*, *>)?.get("selectedSystemPromptId") == "formal" } }
        // Lastly no window shows the formal title any more, so the sheet has closed.
        awaitUntil { formal !in windowRoots().flatMap(::texts) }
        finish(controller)
    }

    @Test
    fun aSharedConversationIsListedOnTheSharedLinksPageAtEachOpeningAndItsLinkRemoved() {
        runBlocking {
            // The server-side data comes first: a conversation is created with the message "a
            // trip" and then shared, so the shared links page has exactly one entry.
            graph.generator.generateWithRetry(0, 3, 1L)
            val chat = graph.clients.chatClient()
            // The streamed call runs in this runBlocking scope, and toList waits until the stream
            // ends.
            val chunks = GrokGrpcCallCoroutine(chat, graph.analytics, "create_conversation_and_respond", graph.generator,
                { CreateConversationAndRespond() }, this, CreateConversationAndRespondRequest(message = "a trip")).toList()
            // The id comes from the first chunk that carries a conversation; every chunk before it
            // is cast to Success, so an error chunk fails here.
            val id = chunks.firstNotNullOf { ((it as Success<*>).value as CreateConversationAndRespondResponseChunk).conversation }.conversation_id
            chat.executeRpc(graph.generator, graph.analytics, "share") { ShareConversation().execute(ShareConversationRequest(id)) }
        }
        val links = application.getString(R.string.settings_shared_links)
        // The first commit's row shows the shared conversation's title, at each opening (here again after a restart).
        val openLinks = {
            val (controller, activity) = openSettings()
            awaitUntil { links in texts(laidOut(activity)) }
            click(activity, links)
            awaitUntil { "a trip" in texts(laidOut(activity)) }
            controller to activity
        }
        // The first opening only checks the row and then finishes the activity, so the second
        // opening starts the app again and must load the list anew.
        finish(openLinks().first)
        val (controller, activity) = openLinks()
        // Its remove deletes the link.
        click(activity, application.getString(R.string.settings_shared_link_remove))
        // The removal is observed only through the page: the test polls until the row's title is
        // gone.
        awaitUntil { "a trip" !in texts(laidOut(activity)) }
        finish(controller)
    }

    /** Starts the app for the new user made before, skips the login, turns the pager to the drawer and opens the settings. */
    private fun openSettings(): Pair<ActivityController<GrokActivity>, GrokActivity> {
        // Launched as from the launcher, with ACTION_MAIN and the activity's class set explicitly.
        val controller = startActivity(Intent(Intent.ACTION_MAIN).setClassName(application, GrokActivity::class.java.name))
        val activity = controller.get()
        val skip = application.getString(R.string.login_skip)
        // Evaluated anew on each call: the pager is the first node in the activity's root that
        // offers a PageLeft action.
        val pager = { find(root(activity)) { it.config.getOrNull(SemanticsActions.PageLeft) != null } }
        // The login may or may not be offered, so either the skip label or the pager ends the
        // wait.
        awaitUntil { skip in texts(activity) || pager() != null }
        // Checked again after the wait; if the pager came first, nothing is clicked.
        if (skip in texts(activity)) click(activity, skip)
        // awaitValue returns the pager node once found, and invoking its PageLeft action is what
        // brings the settings entry awaited next.
        awaitValue { pager() }.config[SemanticsActions.PageLeft].action!!.invoke()
        val settings = application.getString(R.string.settings_title)
        awaitUntil { settings in texts(activity) }
        click(activity, settings)
        return controller to activity
    }
}
