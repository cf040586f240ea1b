/*
 * Loads a conversation's messages and caches them. It starts the responses list in the given scope
 * and, only when a preference check passes, fetches the conversation record on repository.context
 * at the same time. Both are then combined through buildMessages into a ConversationResult, which
 * is cached under the conversation id and returned as Success. A failed responses list is returned
 * unchanged and nothing is cached.
 */
package app.grok.conversation

import app.result.Failure
import app.result.Result
import app.result.Success
import grok.model.GrokConversationId
import pellevo.Conversation
import pellevo.GetConversationResponse
import pellevo.ListResponsesResponse
import helpers.valueOrNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import mapping.buildMessages

internal class ConversationResponsesLoader(
    private val repository: GrokConversationRepoImpl,
    private val conversationId: String,
) {
    suspend fun invoke(scope: CoroutineScope): Result {
        // Responses are loaded concurrently while the conversation itself is fetched.
        val async = scope.async(
            block = {
                ListResponsesLoader(repository = repository, conversationId = conversationId).invoke()
        })
        var conversation: Conversation? = null

        val context = repository.preferences
        // The conversation record is fetched only when this check returns true; otherwise
        // buildMessages receives a null conversation.
        val z = context.isEnabled()
        val result = if (z) {
            withContext(
                context = repository.context,
                block = {
                    GetConversationAction(
                        repository = repository,
                        it = conversationId
                    ).invoke()
                },
            ) as Result
        } else {
            null
        }
        if (result != null) {
            // Only the conversation field of the fetched response is kept. It is passed to
            // buildMessages next to the listed responses.
            conversation = (valueOrNull(result) as GetConversationResponse?)?.conversation
        }

        // Awaiting after the conversation fetch lets both requests overlap. Only the list's result
        // decides between failure and success.
        val result2 = async.await() as Result
        val loaded: Result = when (result2) {
            is Failure -> result2
            is Success -> {
                val response = result2.value as ListResponsesResponse
                val conversationResult = ConversationResult(
                    messages = buildMessages(
                        mapper = repository.messageMapper,
                        conversationId = conversationId,
                        conversation = conversation,
                        responses = response.responses,
                    ),
                    inFlightMessages = response.inflight_responses,
                )
                // Stored under the same GrokConversationId key that AddResponseCall and
                // ResponseCollector remove, so a new response or a history event drops this entry.
                repository.cache.put(
                    key = GrokConversationId(conversationId),
                    value = conversationResult,
                )
                Success(value = conversationResult)
            }
        }
        return loaded
    }

}
