package app.grok.conversation

import app.core.GrokModelRepository
import grok.model.GrokConversationId
import pellevo.AddResponseRequest
import app.auth.client.GrokGrpcCallCoroutine
import app.result.Result
import kotlinx.coroutines.flow.Flow
import pellevo.AddResponseResponse

/**
 * Adds a response to an existing conversation; requestId is sent as the conversation_id field.
 */
internal class AddResponseCall(
    private val repository: GrokConversationRepoImpl,
    private val requestId: String,
    private val conversationId: String?,
    private val it: String?,
    private val text: Boolean,
    private val isTemporary: Boolean,
    private val responseId: String?,
    private val modelName: String?,
    private val attachments: List<String>,
) {
    /**
     * Returns the add_response stream.
     */
    suspend fun invoke(): Flow<Result<AddResponseResponse>> {
        // The cached conversation is stale once a new response is added.
        repository.cache.remove(GrokConversationId(requestId))
        val chatClient =  repository.clientRegistry.chatClient()
        val initialisation = repository.authInitialisation
        val scope = repository.scope
        val analytics = repository.analytics
        // A null conversationId falls back to the repository's model name, which is then sent as
        // model_name.
        val requireNotNull = conversationId ?: repository.getModelName()
        // A null value is sent as an empty system_prompt_name rather than being omitted.
        val orEmpty = it ?: ""
        // The request metadata (imagine override, think-harder and quick-answer flags) depends on
        // the text flag (think harder) and on isTemporary (quick answer).
        val imagineConfig = repository.getImagineConfig(text, isTemporary)
        // The selected model's mode is sent as model_mode.
        val response = (repository.modelRepo as GrokModelRepository).getSelectedModel()
        // Final metadata is always requested for this call.
        return GrokGrpcCallCoroutine(
            chatClient, analytics, "add_response", initialisation, { AddResponse() }, scope,
            AddResponseRequest(
                conversation_id = requestId,
                parent_response_id = responseId ?: "",
                model_name = requireNotNull,
                message = modelName ?: "",
                file_attachments = attachments,
                send_final_metadata = true,
                system_prompt_name = orEmpty,
                metadata = imagineConfig,
                model_mode = response.mode,
            ),
        )
    }
}
