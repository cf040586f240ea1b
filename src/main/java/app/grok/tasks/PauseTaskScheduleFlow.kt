/*
 * Pauses or resumes one schedule by sending its id and the desired enabled flag through executeRpc
 * under "pause_task_schedule". It then discards the response, so callers get only success or
 * failure.
 */
package app.grok.tasks

import melbedor.PauseTaskScheduleRequest
import kotlinx.coroutines.CoroutineScope
import app.result.Result
import app.result.map
import rpc.executeRpc

/**
 * Pauses or resumes a task schedule
 */
class PauseTaskScheduleFlow internal constructor(
    private val context: TaskRequestContext,
    private val scheduleId: String,
    private val enabled: Boolean,
) : suspend (CoroutineScope) -> Result<Unit> {
    /**
     * The same request shape serves both directions, and only the enabled flag differs between
     * them.
     */
    override suspend operator fun invoke(scope: CoroutineScope): Result<Unit> =
        context.registry.grokTasksClient()
            .executeRpc(context.credentialsGenerator, context.analytics, "pause_task_schedule") {
                val request = this.PauseTaskSchedule()
                // enabled = true resumes the schedule, and enabled = false pauses it.
                request.execute(
                    PauseTaskScheduleRequest(
                        schedule_id = scheduleId,
                        is_enabled = enabled
                    )
                )
            }.map { }
}
