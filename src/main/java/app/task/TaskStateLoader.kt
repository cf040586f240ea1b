/*
 * Runs GetUserTasksFlow once on the repository's coroutine context and writes the outcome to the
 * owner's stateFlow. A success becomes a Success state listing the tasks, and any Failure becomes
 * a FailureState with no details.
 */
package app.task

import app.result.Failure
import app.result.Success
import app.result2.Failure as FailureState
import app.result2.Success as SuccessState
import kotlinx.coroutines.withContext
import app.grok.tasks.GetUserTasksFlow

internal class TaskStateLoader(
    private val owner: TaskOverlayComponent,
) {
    private val stateSink = owner.stateFlow

    suspend fun load() {
        val nextState = when (val result = withContext(owner.repository.context, GetUserTasksFlow(owner.repository))) {
            is Success -> SuccessState(TaskListState(tasks = result.value))
            is Failure -> FailureState(null, null)
        }
        stateSink.value = nextState
    }
}
