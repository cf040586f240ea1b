/*
 * Starts a streaming call that creates a conversation and sends its first message. It returns the
 * chunk flow from GrokGrpcCallCoroutine, reported under "create_conversation_and_respond". Client,
 * auth initialisation, scope, analytics and selected model come from the repository. The rest of
 * the request comes from the constructor, as the names are mapped below.
 */
package app.grok.conversation

import app.core.GrokModelRepository
import pellevo.CreateConversationAndRespondRequest
import app.auth.client.GrokGrpcCallCoroutine
import app.result.Result
import kotlinx.coroutines.flow.Flow
import pellevo.CreateConversationAndRespondResponseChunk

internal class CreateConversationAndRespondCall(
    private val repository: GrokConversationRepoImpl,
    private val conversationId: String?,
    private val text: String?,
    private val isTemporary: Boolean,
    private val modelName: String?,
    private val attachments: List<String>,
) {
    suspend fun invoke(): Flow<Result<CreateConversationAndRespondResponseChunk>> {
        val chatClient = repository.clientRegistry.chatClient()
        val initialisation =  repository.authInitialisation
        val scope = repository.scope
        val analytics = repository.analytics
        // The model_name field takes conversationId and falls back to repository.getModelName()
        // when it is null. The message field takes modelName, and system_prompt_name takes text.
        val conversationOrModel = conversationId ?: repository.getModelName()
        val orEmpty = text ?: ""
        // The cast requires modelRepo to be a GrokModelRepository; any other type throws
        // ClassCastException.
        val response = (repository.modelRepo as GrokModelRepository).getSelectedModel()
        val m = response.mode
        // Both flags are passed as false here, whereas AddResponseCall passes its text and
        // isTemporary values.
        val imagineConfig = repository.getImagineConfig(false, false)
        // Final metadata is always requested; isTemporary sets the temporary
        // flag.
        return GrokGrpcCallCoroutine(
            chatClient, analytics, "create_conversation_and_respond", initialisation, { CreateConversationAndRespond() }, scope,
            CreateConversationAndRespondRequest(
                temporary = isTemporary,
                model_name = conversationOrModel,
                message = modelName ?: "",
                file_attachments = attachments,
                send_final_metadata = true,
                system_prompt_name = orEmpty,
                response_metadata = imagineConfig,
                model_mode = m,
            ),
        )
    }


}
