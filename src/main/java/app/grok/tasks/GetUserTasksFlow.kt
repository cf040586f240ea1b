package app.grok.tasks

import kotlinx.coroutines.CoroutineScope
import grok.tasks.GrokTask
import app.result.Result
import uf.q
import app.util.GrokHelpers

/**
 * Get user's schedules and results
 */
class GetUserTasksFlow internal constructor(private val context: TaskRequestContext) {
    /**
     * Returns the user's tasks, passing the shared unread_results into each conversion.
     */
    suspend operator fun invoke(scope: CoroutineScope): Result<List<GrokTask>> =
        context.registry.v2()
            .q(context.credentialsGenerator, context.analytics, "get_user_tasks") {
                val request = this.GetUserTasks()
                request.execute(melbedor.GetUserTasksRequest())
            }.map { userTasksWithUnreadResults ->
                return@map userTasksWithUnreadResults.tasks.mapNotNull {
                    GrokHelpers.toTaskModel(it, userTasksWithUnreadResults.unread_results)
                }
            }
}
