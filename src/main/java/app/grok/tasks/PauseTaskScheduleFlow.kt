package app.grok.tasks

import melbedor.PauseTaskScheduleRequest
import kotlinx.coroutines.CoroutineScope
import app.result.Result
import uf.q

/**
 * Pauses or resumes a task schedule
 */
class PauseTaskScheduleFlow internal constructor(
    private val context: TaskRequestContext,
    private val taskId: String,
    private val enabled: Boolean,
) {
    suspend operator fun invoke(scope: CoroutineScope): Result<Unit> =
        context.registry.v2()
            .q(context.credentialsGenerator, context.analytics, "pause_task_schedule") {
                val request = this.PauseTaskSchedule()
                // The flag is inverted before sending. enabled = true sends pause = false, which
                // resumes the task, and enabled = false pauses it.
                request.execute(
                    PauseTaskScheduleRequest(
                        task_id = taskId,
                        pause = !enabled
                    )
                )
            }.map { }
}
