/*
 * A PageComponent that TasksScreen drives: the screen reads getState and the slot of getOverlay,
 * and calls submitTask when a task row is tapped.
 */
package app.task

import app.page.PageComponent
import app.result2.UiDataResult
import app.tasks.overlay.TaskOverlay
import grok.tasks.GrokTask
import kotlinx.coroutines.flow.StateFlow

/** The task list: its loaded tasks, a task opened in the overlay, and the overlay itself. */
interface ConfigHolder : PageComponent {
    fun refresh2()

    fun getState(): StateFlow<UiDataResult<TaskListState>>

    fun submitTask(task: GrokTask)

    fun getOverlay(): TaskOverlay
}
