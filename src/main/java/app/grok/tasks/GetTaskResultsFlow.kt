package app.grok.tasks

import melbedor.getTaskResultsRequest
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import grok.tasks.FailedStatus
import grok.tasks.GrokTaskResult
import model.PendingStatus
import model.SuccessStatus
import app.result.Result
import timeutil.toDateTime
import uf.q

/**
 * Fetches the results for a task
 */
class GetTaskResultsFlow internal constructor(
    private val context: TaskRequestContext,
    private val taskId: String,
    private val page: Int,
) {
    /**
     * Fetches one page of results for taskId and converts each one into the app model, keeping the
     * order it arrives in.
     */
    suspend operator fun invoke(scope: CoroutineScope): Result<GrokTaskResults> =
        context.registry.v2()
            .q(context.credentialsGenerator, context.analytics, "get_task_results") {
                val request = this.GetTaskResults()

                request.execute(getTaskResultsRequest(
                    task_id = taskId,
                    page = page
                ))
            }.map { response ->
                GrokTaskResults(
                    results = response.results.mapTo(ArrayList<GrokTaskResult>(response.results.size)) { taskResult ->
                        GrokTaskResult(
                            taskResultId = taskResult.task_result_id,
                            title = taskResult.title ?: "",
                            status = when (taskResult.status) {
                                melbedor.TaskResultStatus.TASK_RESULT_PENDING -> PendingStatus
                                melbedor.TaskResultStatus.TASK_RESULT_SUCCESS -> SuccessStatus
                                // Only error results carry the server's error value. Pending and
                                // success results map to fixed objects.
                                melbedor.TaskResultStatus.TASK_RESULT_ERROR -> FailedStatus(
                                    error = taskResult.error
                                )
                            },
                            conversationId = taskResult.conversation_id,
                            updateTime = taskResult.update_time?.toDateTime(),
                            duration = taskResult.exec_time.toDuration(DurationUnit.MILLISECONDS),
                        )
                    },
                    nextPage = if (response.next_page > 0) {
                        response.next_page
                    } else {
                        null
                    }
                )
            }
}
