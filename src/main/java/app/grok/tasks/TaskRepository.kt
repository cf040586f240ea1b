/*
 * Runs task calls on the request context's coroutine context and turns each Failure into a thrown
 * FailureException, so callers get either a value or an exception. Pausing goes through the task's
 * schedule. The task is looked up in the user's task list to get its schedule id, the schedule is
 * switched, and the list is read again to return the task as changed.
 */
package app.grok.tasks

import app.result.Failure
import app.result.FailureException
import app.result.Success
import grok.tasks.GrokTask
import grok.tasks.GrokTaskId
import kotlinx.coroutines.withContext

/** A task's result pages and its pause switch, for the task screen (app.tasks.ui.TaskComponent). */
class TaskRepository(private val context: TaskRequestContext) {

    /** One page of the task's results; a failed call throws FailureException. */
    suspend fun getTask(taskId: GrokTaskId, cursor: Int?): GrokTaskResults =
        when (val result = withContext(context.context, GetTaskResultsFlow(context, taskId.value, cursor ?: 0))) {
            is Success -> result.value
            is Failure -> throw FailureException(result)
        }

    /** Pauses or resumes the task's schedule, then returns the task as the server now has it. */
    suspend fun setPaused(taskId: GrokTaskId, paused: Boolean): GrokTask {
        // Read first because the pause call needs the schedule id, not the task id.
        val task = getUserTask(taskId)
        // enabled is the inverse of paused, so pausing a task disables its schedule.
        when (val result = withContext(context.context, PauseTaskScheduleFlow(context, task.scheduleId.value, enabled = !paused))) {
            is Success -> Unit
            is Failure -> throw FailureException(result)
        }
        // A second list read returns the task after the change; it costs one more call.
        return getUserTask(taskId)
    }

    /**
     * first throws NoSuchElementException when no task in the list has this id, and that exception
     * reaches the caller as it is.
     */
    private suspend fun getUserTask(taskId: GrokTaskId): GrokTask =
        when (val tasks = withContext(context.context, GetUserTasksFlow(context))) {
            is Success -> tasks.value.first { it.id == taskId }
            is Failure -> throw FailureException(tasks)
        }

    /** Builds the repository over a request context (TaskModule holds one). */
    fun interface Factory {
        fun create(context: TaskRequestContext): TaskRepository
    }
}
