/*
 * Runs ListResponsesAction on the repository's ioDispatcher, so the list request leaves the
 * caller's context. ConversationResponsesLoader starts it with async.
 */
package app.grok.conversation

import app.result.Result
import kotlinx.coroutines.withContext
import pellevo.ListResponsesResponse

internal class ListResponsesLoader(
    private val repository: GrokConversationRepoImpl,
    private val conversationId: String,
) {
    suspend fun invoke(): Result<ListResponsesResponse> {
        return withContext(
            context = repository.ioDispatcher,
            block = {
                ListResponsesAction(repository = repository, it = conversationId).invoke()
            },
        )
    }
}
