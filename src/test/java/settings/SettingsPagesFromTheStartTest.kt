package settings

import ai.x.grok.R
import ai.x.grok.main.GrokActivity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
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
    private val graph = StandInGraph()
    private val application = RuntimeEnvironment.getApplication()

    @get:Rule val start = FromTheStart(graph::stop)

    @Test
    fun theRecentlyDeletedPageOpenedFromTheSettingsIsDrawnWithItsTitleAndEmptyState() {
        runBlocking { graph.generator.generateWithRetry(0, 3, 1L) }
        val controller = startActivity(Intent(Intent.ACTION_MAIN).setClassName(application, GrokActivity::class.java.name))
        val activity = controller.get()
        val skip = application.getString(R.string.login_skip)
        val pager = { find(root(activity)) { it.config.getOrNull(SemanticsActions.PageLeft) != null } }
        awaitUntil { skip in texts(activity) || pager() != null }
        if (skip in texts(activity)) click(activity, skip)
        awaitValue { pager() }.config[SemanticsActions.PageLeft].action!!.invoke()
        val settings = application.getString(R.string.settings_title)
        awaitUntil { settings in texts(activity) }
        click(activity, settings)
        // The pages' Material Scaffold (ScreenScaffold's) composes its content only when measured.
        val deleted = application.getString(R.string.settings_recently_deleted)
        awaitUntil { deleted in texts(laidOut(activity)) }
        click(activity, deleted)
        awaitUntil { texts(laidOut(activity)).let { application.getString(R.string.settings_data_controls) !in it && deleted in it } }
        // A new user has deleted nothing: the page shows its empty state.
        awaitUntil { application.getString(R.string.recently_deleted_empty) in texts(laidOut(activity)) }
        finish(controller)
    }
}
