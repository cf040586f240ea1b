package app.grok.conversation

import kotlinx.coroutines.withContext

/**
 * Runs ListResponsesAction on the repository's context instead of the caller's dispatcher.
 */
internal class ListResponsesLoader(
    private val repository: GrokConversationRepoImpl,
    private val conversationId: String,
) {
    suspend fun invoke(): Any? {
        // The result from ListResponsesAction is returned unchanged.
        return withContext(
            context = repository.context,
            block = {
                ListResponsesAction(repository = repository, it = conversationId).invoke()
            },
        )
    }
}
