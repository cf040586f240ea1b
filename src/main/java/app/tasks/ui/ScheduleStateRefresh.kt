/*
 * Fetches the next page of a task's results and merges it into the shared state flow.
 */
package app.tasks.ui

import app.result.Failure
import app.result.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

private class ScheduleStateRefresh(
    private val scope: TaskComponent,
    private val state: InternalState,
) {
    suspend fun CoroutineScope.run() {
        val request = scope.request
        // The request runs before update, so a retried update lambda never repeats it.
        val result = request.getTaskResults(state.task.id, state.nextPage)
        scope.stateFlow.update {
            when (result) {
                is Success -> it.copy(
                    results = it.results + result.value.results,
                    nextPage = result.value.nextPage,
                    isLoadingMore = false,
                )

                is Failure -> {
                    // Failure clears nextPage instead of retrying.
                    it.copy(nextPage = null, isLoadingMore = false)
                }
            }
        }
    }
}
