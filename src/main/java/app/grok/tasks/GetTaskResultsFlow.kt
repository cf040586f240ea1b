/*
 * Fetches one page of results for a task and turns the wire response into GrokTaskResults. The
 * task id and page number go out through executeRpc under "get_task_results". Each returned result
 * becomes a GrokTaskResult, with defaults filled in for missing fields. The response's next_page
 * decides whether another page exists.
 */
package app.grok.tasks

import melbedor.getTaskResultsRequest
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import grok.tasks.FailedStatus
import grok.tasks.GrokTaskResult
import grok.tasks.GrokTaskResultId
import grok.tasks.PendingStatus
import grok.tasks.SuccessStatus
import grok.model.GrokConversationId
import app.result.Result
import app.result.map
import kotlinx.datetime.toKotlinInstant
import rpc.executeRpc

/**
 * Fetches the results for a task
 */
class GetTaskResultsFlow internal constructor(
    private val context: TaskRequestContext,
    private val taskId: String,
    private val page: Int,
) : suspend (CoroutineScope) -> Result<GrokTaskResults> {
    /**
     * A missing title becomes an empty string, and exec_time is read as milliseconds, so a value
     * of 1500 becomes a 1.5 second Duration.
     */
    override suspend operator fun invoke(scope: CoroutineScope): Result<GrokTaskResults> =
        context.registry.grokTasksClient()
            .executeRpc(context.credentialsGenerator, context.analytics, "get_task_results") {
                val request = this.GetTaskResults()

                request.execute(getTaskResultsRequest(
                    task_id = taskId,
                    next_page = page
                ))
            }.map { response ->
                GrokTaskResults(
                    results = response.results.mapTo(ArrayList<GrokTaskResult>(response.results.size)) { taskResult ->
                        GrokTaskResult(
                            id = GrokTaskResultId(taskResult.task_result_id),
                            title = taskResult.title ?: "",
                            status = when (taskResult.status) {
                                // Pending and success carry no data; only the error status copies
                                // the server's error text into FailedStatus.
                                melbedor.TaskResultStatus.TASK_RESULT_PENDING -> PendingStatus
                                melbedor.TaskResultStatus.TASK_RESULT_SUCCESS -> SuccessStatus
                                melbedor.TaskResultStatus.TASK_RESULT_ERROR -> FailedStatus(
                                    message = taskResult.error
                                )
                            },
                            conversationId = taskResult.conversation_id?.let { GrokConversationId(it) },
                            updateTime = taskResult.update_time?.toKotlinInstant(),
                            executionDuration = taskResult.exec_time.toDuration(DurationUnit.MILLISECONDS),
                        )
                    },
                    nextPage = if (response.next_page > 0) {
                        // A next_page of 0 or below becomes null, which marks the last page, while
                        // a positive value such as 3 is kept as 3.
                        response.next_page
                    } else {
                        null
                    }
                )
            }
}
