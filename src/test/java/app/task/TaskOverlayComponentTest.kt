/*
 * Covers the task overlay and a single task's page over a fake gRPC client, with the requests
 * recorded. The first test lists one daily task and opens it through the overlay's slot; then it
 * pauses it and checks both the request and the shown status. The second test creates two task
 * pages sharing one InstanceKeeperDispatcher. A results fetch started by the first page is blocked
 * on a latch until that page's lifecycle is destroyed, and the test checks that the second page
 * still ends up with the results.
 */
package app.task

import app.auth.client.AnonCredentials
import app.grok.tasks.TaskRepository
import app.grok.tasks.TaskRequestContext
import app.result2.Success
import app.session.ActionLambda
import app.tasks.overlay.DefaultGrokTaskOverlayComponentFactory
import app.tasks.overlay.TaskOverlayChild
import app.tasks.overlay.TaskOverlayDependencies
import app.tasks.ui.TaskComponent
import app.tasks.ui.TaskStore
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.instancekeeper.InstanceKeeperDispatcher
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.destroy
import grok.tasks.Daily
import grok.tasks.GrokTask
import grok.tasks.GrokTaskId
import grok.tasks.GrokTaskModelMode
import grok.tasks.GrokTaskScheduleId
import grok.tasks.GrokTaskSettings
import grok.tasks.GrokTaskStatus
import grok.tasks.Scheduled
import java.time.Instant
import kotlin.time.Clock
import kotlin.time.Duration.Companion.hours
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.datetime.LocalTime
import melbedor.PauseTaskScheduleRequest
import melbedor.Task
import melbedor.TaskCadence
import melbedor.TaskResult
import melbedor.TaskResults
import melbedor.TaskSchedule
import melbedor.TaskWithSchedule
import melbedor.UserTasksWithUnreadResults
import melbedor.getTaskResultsRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AuthFixture
import testing.FakeGrpcClient

@OptIn(ExperimentalTime::class)
@RunWith(RobolectricTestRunner::class)
class TaskOverlayComponentTest {
    @Test
    fun tasksAreListedAndAnOpenedTaskShowsItsResultsAndPauses() = runBlocking {
        // Read each time the task list is answered and written by the pause call, so later
        // listings reflect the pause.
        var enabled = true
        val calls = mutableListOf<Any>()
        // Every request is recorded before it is answered, so the test can check request contents
        // afterwards.
        val fixture = AuthFixture(FakeGrpcClient { path, request ->
            calls += request
            when (path) {
                "/melbedor.GrokTasks/GetUserTasks" -> UserTasksWithUnreadResults(tasks = listOf(TaskWithSchedule(
                    Task(task_id = "t1", name = "News", prompt = "Summarise the news", is_active = true),
                    listOf(TaskSchedule(schedule_id = "s1", task_cadence = TaskCadence.TASK_CADENCE_ONCE_DAILY, is_enabled = enabled,
                        next_run = Instant.parse("2026-12-13T08:00:00Z"), time_of_day = "08:00")),
                )))
                "/melbedor.GrokTasks/GetTaskResults" -> TaskResults(listOf(TaskResult(task_result_id = "r1", title = "Monday")), 0)
                "/melbedor.GrokTasks/PauseTaskSchedule" -> { enabled = (request as PauseTaskScheduleRequest).is_enabled; Unit }
                else -> error(path)
            }
        })
        // An anonymous session valid for one hour is stored before any request is made.
        fixture.store.syncSession(AnonCredentials("anon-1", "c", "s", Clock.System.now() + 1.hours))
        val requests = TaskRequestContext(fixture.clients, fixture.generator, fixture.analytics, Dispatchers.Unconfined)
        val info = object : TaskStore {
            override fun getTaskInfoComponent(task: GrokTask, componentContext: ComponentContext, navigateToRoot: () -> Unit,
                onUpsertClick: (GrokTask?) -> Unit, onUpdated: () -> Unit, openConversation: (String) -> Unit) =
                TaskComponent(componentContext, task, TaskRepository(requests), {}, Dispatchers.Unconfined)
        }
        val form = object : app.tasks3.TaskRepository {
            override fun getTaskUpsertComponent(task: GrokTask?, componentContext: ComponentContext, navigateBack: () -> Unit) = error("no form here")
        }
        val overlays = DefaultGrokTaskOverlayComponentFactory(TaskOverlayDependencies({ info }, { form }))
        // Everything runs on Dispatchers.Unconfined and the fake answers at once, so most steps
        // finish inside the calls that start them.
        val list = TaskOverlayComponent(DefaultComponentContext(LifecycleRegistry()), ActionLambda({}, {}, {}), requests, Dispatchers.Unconfined, overlays)

        // Waits for the first Success; single() fails unless exactly one task is listed.
        val task = (withTimeout(10_000) { list.getState().first { it is Success } } as Success).data.tasks.single()
        assertEquals(listOf("News", "Summarise the news"), listOf(task.title, task.prompt))
        // A once-daily cadence with time_of_day "08:00" comes back as Daily(08:00).
        assertEquals(Daily(LocalTime(8, 0)), task.recurrence)

        // The overlay child is read right after this call, with no waiting, because opening
        // happens synchronously on Unconfined.
        list.submitTask(task)
        val opened = (list.getOverlay().childSlot.value.child!!.instance as TaskOverlayChild.TaskInfo).component
        assertEquals(listOf("Monday"), opened.uiState.value.results.map { it.title })
        // The results request carried the opened task's id.
        assertEquals("t1", calls.filterIsInstance<getTaskResultsRequest>().single().task_id)

        opened.onPauseClick()
        // The cast fails if the status is anything other than Scheduled.
        withTimeout(10_000) { opened.uiState.first { (it.task.status as Scheduled).isPaused } }
        // Exactly one pause request, for schedule "s1", carrying is_enabled = false.
        assertEquals(listOf("s1" to false), calls.filterIsInstance<PauseTaskScheduleRequest>().map { it.schedule_id to it.is_enabled })
    }

    @Test
    fun aPageFetchCutShortByARecreatedScreenIsLoadedByTheNewOne() = runBlocking {
        // The first fetch is held until the screen is recreated: its lifecycle ends, the state it keeps stays.
        val held = java.util.concurrent.CountDownLatch(1)
        // Only the results fetch is allowed, and it blocks until the latch is released.
        val fixture = AuthFixture(FakeGrpcClient { path, _ ->
            check(path == "/melbedor.GrokTasks/GetTaskResults") { path }
            held.await()
            TaskResults(listOf(TaskResult(task_result_id = "r1", title = "Monday")), 0)
        })
        fixture.store.syncSession(AnonCredentials("anon-1", "c", "s", Clock.System.now() + 1.hours))
        // Requests run on Dispatchers.IO, so the blocked fetch waits off the test thread instead
        // of stalling runBlocking.
        val requests = TaskRequestContext(fixture.clients, fixture.generator, fixture.analytics, Dispatchers.IO)
        val task = GrokTask(GrokTaskId("t1"), GrokTaskScheduleId("s1"), "News", "Summarise the news", Daily(LocalTime(8, 0)),
            GrokTaskStatus.Completed, GrokTaskSettings(GrokTaskModelMode.BASIC, true, true))
        // Both pages share this keeper, so state kept by the first page is handed to the second.
        val kept = InstanceKeeperDispatcher()
        fun screen(lifecycle: LifecycleRegistry) =
            TaskComponent(DefaultComponentContext(lifecycle, instanceKeeper = kept), task, TaskRepository(requests), {}, Dispatchers.Unconfined)

        val rotated = LifecycleRegistry(Lifecycle.State.CREATED)
        screen(rotated)
        // The first page's lifecycle ends while its fetch is still blocked.
        rotated.destroy()
        // Released only after the destroy, so the fetch can complete only after its page is gone.
        held.countDown()
        val recreated = screen(LifecycleRegistry(Lifecycle.State.CREATED))
        // loadMore is called every 20 ms until results appear, which covers whether the first
        // fetch's result was kept or a new fetch is needed.
        withTimeout(10_000) { while (recreated.uiState.value.results.isEmpty()) { recreated.loadMore(); delay(20) } }
        assertEquals(listOf("Monday"), recreated.uiState.value.results.map { it.title })
    }
}
