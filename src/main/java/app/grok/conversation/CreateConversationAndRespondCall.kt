package app.grok.conversation

import app.core.GrokModelRepository
import pellevo.CreateConversationAndRespondRequest
import util.proceedRequest

/**
 * Starts a new conversation and requests its first response in a single call.
 */
internal class CreateConversationAndRespondCall(
    private val repository: GrokConversationRepoImpl,
    private val conversationId: String?,
    private val text: String?,
    private val isTemporary: Boolean,
    private val modelName: String?,
    private val attachments: ArrayList<Request.WebPage>,
) {
    suspend fun invoke(): Any? {
        val chatClient = repository.grpcService.chatClient()
        val initialisation =  repository.authInitialisation
        val scope = repository.scope
        val analytics = repository.analytics
        // A null conversationId falls back to the repository's model name, which is sent as
        // model_name.
        val conversationOrModel = conversationId ?: repository.getModelName()
        // A null text is sent as an empty system_prompt_name.
        val orEmpty = text ?: ""
        val response = (repository.modelRepo as GrokModelRepository).getSelectedModel()
        val m = response.mode
        // Both flags are false here, unlike AddResponseCall, which passes its own values.
        val imagineConfig = repository.getImagineConfig(text = false, responseId = false)
        // Search results and final metadata are always requested; isTemporary sets the temporary
        // flag.
        return chatClient.proceedRequest(
            i = initialisation,
            scope = scope,
            analytics = analytics,
            eventName = "create_conversation_and_respond",
            call = CreateConversationAndRespondRequest(
                temporary = isTemporary,
                model_name = conversationOrModel,
                message = modelName,
                web_pages = attachments,
                return_search_results = true,
                send_final_metadata = true,
                system_prompt_name = orEmpty,
                tool_overrides = imagineConfig,
                deepsearchPreset = m,
            ),
            serializer = ButtonActionSerializer(2),
        )
    }


}
