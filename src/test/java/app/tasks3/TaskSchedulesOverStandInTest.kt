/*
 * Creates one task per recurrence kind through CreateTaskFlow against StandInGraph, each with a
 * different mode and notification pair. It then lists the tasks with GetUserTasksFlow and compares
 * each recurrence and settings pair with what was sent.
 */
package app.tasks3

import app.grok.tasks.CreateTaskFlow
import app.grok.tasks.GetUserTasksFlow
import app.grok.tasks.TaskRequestContext
import app.result.Success
import grok.tasks.Daily
import grok.tasks.GrokTaskModelMode
import grok.tasks.GrokTaskSettings
import grok.tasks.Monthly
import grok.tasks.Once
import grok.tasks.Weekly
import grok.tasks.YearlyRecurrence
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.StandInGraph

/** A task's schedule, notifications and mode as the app sends them to the tasks service and reads them back. */
@RunWith(RobolectricTestRunner::class)
class TaskSchedulesOverStandInTest {
    private val graph = StandInGraph()

    @After
    fun stop() = graph.stop()

    @Test
    fun eachCadenceNotificationChoiceAndModeComesBackAsSaved() = runBlocking {
        graph.generator.generateWithRetry(0, 3, 1L)
        val context = TaskRequestContext(graph.clients, graph.generator, graph.analytics, Dispatchers.IO)
        // The same date serves both the one-off and the yearly schedule.
        val date = LocalDate(2027, 3, 5)
        // Includes edge values: day 31 and 23:59 at the end of their ranges, and midnight at the
        // start.
        val saved = listOf(
            Once(LocalTime(9, 5), date) to GrokTaskSettings(GrokTaskModelMode.BASIC, true, true),
            Daily(LocalTime(8, 0)) to GrokTaskSettings(GrokTaskModelMode.THINK, true, false),
            // Sunday goes out as 0.
            Weekly(LocalTime(7, 30), DayOfWeek.SUNDAY) to GrokTaskSettings(GrokTaskModelMode.DEEP_SEARCH, false, true),
            Monthly(LocalTime(23, 59), 31) to GrokTaskSettings(GrokTaskModelMode.IMAGE_GEN, false, false),
            YearlyRecurrence(LocalTime(0, 0), date) to GrokTaskSettings(GrokTaskModelMode.BASIC, false, true),
        )
        // Titles are "task 0" to "task 4", single digits only. Sorting by title therefore restores
        // creation order and lines the results up with saved.
        saved.forEachIndexed { i, (recurrence, settings) ->
            assertTrue(CreateTaskFlow(context, "task $i", "prompt $i", recurrence, settings)(this) is Success)
        }

        // The listing is sorted because the returned order is not relied on.
        val tasks = (GetUserTasksFlow(context)(this) as Success).value.sortedBy { it.title }
        assertEquals(saved, tasks.map { it.recurrence to it.settings })
    }
}
