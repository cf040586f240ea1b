package app.tasks.ui

import grok.tasks.Scheduled
import app.result.Failure
import app.result.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

private class ScheduleStatusUpdate(
    private val scope: TaskComponent,
    private val state: InternalState,
    private val enabled: Boolean,
) {
    suspend fun CoroutineScope.run() {
        val request = scope.request
        // The request sends the desired enabled flag, which is applied locally only after Success.
        val result = request.pauseTaskSchedule(state.task.scheduleId, enabled)

        when (result) {
            is Success -> {
                scope.stateFlow.update {
                    val task = it.task.copy(
                        status = when (val status = it.task.status) {
                            is Scheduled -> {
                                // Only a Scheduled status has a paused flag, so every other
                                // status is left as it is.
                                status.copy(isPaused = !enabled)
                            }

                            else -> status
                        }
                    )

                    it.copy(task = task, isPausing = false)
                }

                // Callbacks run after the state update, so listeners see the new status.
                scope.callbacks.onUpdated()
            }

            is Failure -> {
                scope.stateFlow.update { it.copy(isPausing = false) }
                // isPausing is cleared first, so the control is usable again when the
                // failure event arrives.
                scope.events.send(TaskModalEvent.PAUSE_FAILED)
            }
        }
    }
}
