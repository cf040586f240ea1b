/*
 * Saves the task form of a new TaskUpsertComponent (created with a null task) over a fake gRPC
 * client. The client accepts only CreateTask, records each request, and throws while failing is
 * set. A successful save is observed through the environment callback that sets saved, and
 * outcomes are read from the events channel and the isSavingInProgress flag. Saving goes through
 * TaskUpsertSaveCoroutine, with every dispatcher Unconfined, so each invoke has finished when it
 * returns.
 */
package app.tasks3

import android.Manifest
import androidx.activity.ComponentActivity
import app.auth.client.AnonCredentials
import app.grok.tasks.TaskRequestContext
import app.permission.ActivityPermissionHolder
import app.permission.PermissionChecker
import app.permission.PermissionRequester
import app.permission.PermissionStore
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import grok.tasks.Daily
import kotlin.time.Duration.Companion.hours
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalTime
import melbedor.CreateTaskRequest
import melbedor.TaskCadence
import misc.TaskUpsertEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import testing.AuthFixture
import testing.FakeGrpcClient

@OptIn(ExperimentalTime::class)
@RunWith(RobolectricTestRunner::class)
class TaskUpsertSaveCoroutineTest {
    /**
     * Every CreateTask request that reaches the fake, including ones that then fail.
     */
    private val sent = mutableListOf<CreateTaskRequest>()
    private var failing = false
    private var saved = false

    private suspend fun form(): TaskUpsertComponent {
        val fixture = AuthFixture(FakeGrpcClient { path, request ->
            check(path == "/melbedor.GrokTasks/CreateTask") { path }
            // Recorded before the failure check, so failed attempts are recorded too.
            sent += request as CreateTaskRequest
            if (failing) throw java.io.IOException("offline")
            melbedor.TaskWithSchedule()
        })
        fixture.store.syncSession(AnonCredentials("anon-1", "c", "s", kotlin.time.Clock.System.now() + 1.hours))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create().get()
        // Notification permission is granted up front, so the permission requester finds it
        // already held.
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val permissions = PermissionRequester(ActivityPermissionHolder(activity), PermissionChecker(activity.application), Dispatchers.Unconfined,
            PermissionStore(activity.application, CoroutineScope(Dispatchers.IO), Dispatchers.IO))
        return TaskUpsertComponent(DefaultComponentContext(LifecycleRegistry()), null, TaskUpsertEnvironment { saved = true },
            TaskRequestContext(fixture.clients, fixture.generator, fixture.analytics, Dispatchers.Unconfined), Clock.System, permissions,
            Dispatchers.Unconfined)
    }

    @Test
    fun aNewTaskNeedsAPromptAndIsCreatedAsADailyTask() = runBlocking {
        val form = form()

        TaskUpsertSaveCoroutine(form).invoke()
        // tryReceive does not wait: getOrNull is null unless the event was already queued when the
        // save returned.
        assertEquals(TaskUpsertEvent.PROMPT_EMPTY, form.events.tryReceive().getOrNull())

        // Writes straight into the form's state, standing in for the user filling it in.
        form._state.update { it.copy(title = "News", prompt = "Summarise the news", recurrence = Daily(LocalTime(9, 5))) }
        TaskUpsertSaveCoroutine(form).invoke()
        assertTrue(saved)
        // single() also proves that the empty-prompt attempt sent nothing.
        val request = sent.single()
        assertEquals(listOf("News", "Summarise the news"), listOf(request.name, request.prompt))
        assertEquals(TaskCadence.TASK_CADENCE_ONCE_DAILY, request.schedule!!.task_cadence)
        // 9:05 goes out as "9:05": the hour is not zero-padded, the minutes are.
        assertEquals("9:05", request.schedule!!.time_of_day)
        // The private prompt stays out of the device log.
        assertTrue(ShadowLog.getLogs().none { "Summarise the news" in it.msg })
        // The saving flag is cleared once the save has finished.
        assertEquals(false, form._state.value.isSavingInProgress)
    }

    @Test
    fun aFailedSaveIsReportedAndTheFormCanBeSavedAgain() = runBlocking {
        val form = form()
        failing = true
        form._state.update { it.copy(title = "News", prompt = "Summarise the news") }

        TaskUpsertSaveCoroutine(form).invoke()

        // The failure is reported as an event, not thrown out of invoke.
        assertEquals(TaskUpsertEvent.SAVE_FAILED, form.events.tryReceive().getOrNull())
        // The callback that sets saved never runs on a failed save.
        assertFalse(saved)
        // The saving flag is reset even after a failure, which is what lets the form be saved
        // again.
        assertFalse(form._state.value.isSavingInProgress)
    }
}
