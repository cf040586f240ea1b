package app.grok.conversation

import app.core.GrokModelRepository
import grok.model.GrokConversationId
import pellevo.AddResponseRequest
import util.proceedRequest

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
    private val attachments: ArrayList<Request.WebPage>,
) {
    /**
     * Returns whatever proceedRequest yields for the add_response call.
     */
    suspend fun invoke(): Any? {
        // The cached conversation is stale once a new response is added.
        repository.cache.remove(GrokConversationId(requestId))
        val chatClient =  repository.grpcService.chatClient()
        val initialisation = repository.authInitialisation
        val scope = repository.scope
        val analytics = repository.analytics
        // A null conversationId falls back to the repository's model name, which is then sent as
        // model_name.
        val requireNotNull = conversationId ?: repository.getModelName()
        // A null value is sent as an empty system_prompt_name rather than being omitted.
        val orEmpty = it ?: ""
        // Tool overrides depend on the text flag and on isTemporary, which is passed as
        // responseId.
        val imagineConfig = repository.getImagineConfig(
            text = text,
            responseId = isTemporary,
        )
        // The selected model's mode is sent as deepsearchPreset.
        val response = (repository.modelRepo as GrokModelRepository).getSelectedModel()
        // Search results and final metadata are always requested for this call.
        return chatClient.proceedRequest(
            i = initialisation,
            scope = scope,
            analytics = analytics,
            eventName = "add_response",
            call = AddResponseRequest(
                conversation_id = requestId,
                parent_response_id = responseId,
                model_name = requireNotNull,
                message = modelName,
                return_search_results = true,
                web_pages = attachments,
                send_final_metadata = true,
                system_prompt_name = orEmpty,
                tool_overrides = imagineConfig,
                deepsearchPreset = response.mode,
            ),
            serializer = ResponseMetadata(2),
        )
    }
}
