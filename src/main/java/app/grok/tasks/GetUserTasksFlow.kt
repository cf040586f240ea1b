/*
 * Loads the user's tasks through executeRpc under "get_user_tasks" with an empty request, and
 * converts each returned task with toTaskModel.
 */
package app.grok.tasks

import kotlinx.coroutines.CoroutineScope
import grok.tasks.GrokTask
import app.result.Result
import app.result.map
import rpc.executeRpc
import app.util.toTaskModel

/**
 * Get user's schedules and results
 */
class GetUserTasksFlow internal constructor(private val context: TaskRequestContext) : suspend (CoroutineScope) -> Result<List<GrokTask>> {
    override suspend operator fun invoke(scope: CoroutineScope): Result<List<GrokTask>> =
        context.registry.grokTasksClient()
            .executeRpc(context.credentialsGenerator, context.analytics, "get_user_tasks") {
                val request = this.GetUserTasks()
                request.execute(melbedor.GetUserTasksRequest())
            }.map { userTasksWithUnreadResults ->
                return@map userTasksWithUnreadResults.tasks.mapNotNull {
                    // The whole unread_results collection is passed along with every task, and any
                    // task for which toTaskModel returns null is dropped from the list.
                    toTaskModel(it, userTasksWithUnreadResults.unread_results)
                }
            }
}
