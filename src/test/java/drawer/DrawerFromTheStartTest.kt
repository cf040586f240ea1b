package drawer

import ai.x.grok.GrokApplication
import ai.x.grok.main.GrokActivity
import android.Manifest
import android.content.Intent
import android.os.Looper
import app.result2.Success
import app.settings.DeleteAllConversationsCompletedEvent
import app.settings.SettingsComponent
import app.settings2.GrokCustomizationComponent
import app.settings2.HapticToggleHandler
import app.settings2.SettingsClickHandler
import app.task.ConfigHolder
import app.tasks.overlay.TaskOverlayChild
import app.tasks3.TaskUpsertSaveCoroutine
import children.RootChild
import com.google.firebase.provider.FirebaseInitProvider
import com.statsig.androidsdk.Statsig
import grok.homeandhistory.DefaultGrokHomeAndHistoryPagerComponent
import grok.model.GrokUserId
import grok.tasks.Scheduled
import grok.tasks.Weekly
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import root.MainRoute
import root.RootScreenComponent
import settings.DefaultSettingsComponent
import stubs.StandIns
import theme.Theme

/**
 * The drawer as the program reaches it: GrokActivity's root, the home destination's pager, its history page; the tasks and
 * settings opened there talk to the stand-in servers.
 */
@RunWith(RobolectricTestRunner::class)
class DrawerFromTheStartTest {
    private val standIns = StandIns()
    private val application = RuntimeEnvironment.getApplication() as GrokApplication

    init {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "ai.x.grok.firebaseinitprovider")
        if (Thread.getDefaultUncaughtExceptionHandler() == null) Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
    }

    @After
    fun stopStandIns() = standIns.close()

    @Test
    fun aScheduledTaskIsCreatedListedOpenedPausedAndResumed() {
        shadowOf(application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val drawer = drawer()
        Statsig.overrideGate("android_enable_grok_tasks", true)
        drawer.openTasks()
        val list = try { waitFor { drawer.page.value.child?.instance as? ConfigHolder } } finally { Statsig.removeOverride("android_enable_grok_tasks") }
        waitFor { list.getState().value as? Success }

        list.getOverlay().upsert(null)
        val form = (list.getOverlay().childSlot.value.child!!.instance as TaskOverlayChild.TaskUpsert).component
        form._state.update { it.copy(title = "News", prompt = "Summarise the news", recurrence = Weekly(LocalTime(8, 0), DayOfWeek.MONDAY)) }
        runBlocking { TaskUpsertSaveCoroutine(form).invoke() }

        val task = waitFor { (list.getState().value as? Success)?.data?.tasks?.singleOrNull() }
        assertEquals(listOf("News", "Summarise the news"), listOf(task.title, task.prompt))
        assertEquals(Weekly(LocalTime(8, 0), DayOfWeek.MONDAY), task.recurrence)
        list.submitTask(task)
        val info = (list.getOverlay().childSlot.value.child!!.instance as TaskOverlayChild.TaskInfo).component
        info.onPauseClick()
        waitFor { (info.uiState.value.task.status as Scheduled).isPaused.takeIf { it } }
        info.onResumeClick()
        waitFor { (info.uiState.value.task.status as Scheduled).isPaused.takeIf { !it } }
    }

    @Test
    fun settingsStoreTheThemeOpenSupportAndDataControlsDeleteEveryConversation() {
        val drawer = drawer()
        drawer.openSettings()
        val settings = drawer.page.value.child!!.instance as DefaultSettingsComponent
        val first = settings.stack.value.active.instance as GrokCustomizationComponent
        HapticToggleHandler(first, 3).invoke(Theme.LIGHTS_OUT)
        waitFor { first.settingsFlow.value.themeVariant.takeIf { it == Theme.LIGHTS_OUT } }
        // Support opens Intercom's messenger (its stand-in logs what it would show).
        SettingsClickHandler(first, 2).invoke()
        assertTrue(ShadowLog.getLogs().any { it.msg.startsWith("present(") })

        first.authHolder.onDataControls()
        val dataControls = settings.stack.value.active.instance as SettingsComponent
        val events = mutableListOf<Any>()
        CoroutineScope(Dispatchers.Unconfined).launch { dataControls.eventFlow.collect { events += it } }
        dataControls.onDeleteAllConversationsConfirmation(true)
        waitFor { events.singleOrNull() }
        assertEquals(listOf(DeleteAllConversationsCompletedEvent), events)
        assertTrue("/pellevo.Chat/ListConversations" in standIns.services.calls.map { it.first })
    }

    /**
     * Signs in anonymously with the app's own use case (as its first call would), then starts the app as
     * GrokActivityStartTest does and finds the drawer on the root's home destination (first on the stack, under the login
     * an anonymous user is offered).
     */
    private fun drawer(): DrawerComponent {
        runBlocking {
            application.component().userComponentHolder.getUserComponent(GrokUserId.EMPTY).authInitialisationUseCase.get().generateWithRetry(0, 3, 1000L)
        }
        val intent = Intent(Intent.ACTION_MAIN).setClassName(application, GrokActivity::class.java.name)
        val activity = Robolectric.buildActivity(GrokActivity::class.java, intent).create().start().visible().get()
        val root = GrokActivity::class.java.getDeclaredMethod("getRootComponent").apply { isAccessible = true }.invoke(activity) as root.RootComponent
        return waitFor {
            val route = root.currentRoot.get().navigation.top() as? MainRoute
            val screen = route?.screen?.navigator as? RootScreenComponent
            val home = screen?.stack?.value?.items?.firstOrNull()?.instance as? RootChild
            val pager = home?.component as? DefaultGrokHomeAndHistoryPagerComponent
            pager?.pages?.value?.items?.get(0)?.instance?.component as? DrawerComponent
        }
    }

    /** The app's work ends on the main looper: it is run while waiting. */
    private fun <T : Any> waitFor(value: () -> T?): T {
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }
}
