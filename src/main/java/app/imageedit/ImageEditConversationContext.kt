package app.imageedit

import app.auth.client.GrokGrpcCallCoroutine
import app.grok.chat.ConversationRepository
import app.grok.chat.ResponseMappingCollector
import app.result.Result
import grok.model.GrokConversationId
import image.api.model.ResponseId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import pellevo.AddResponseRequest

/**
 * lastResponseId is null until a response has been seen for this conversation.
 */
data class ImageEditConversationContext(
    val conversationId: GrokConversationId,
    val lastResponseId: ResponseId?
) {
    /**
     * Sends [prompt] as the next response of this conversation (after lastResponseId), asking for
     * an edit of the image at [imageEditUri], and streams the edit's updates, each mapped to an
     * [ImageEditResponse] of this conversation.
     */
    suspend fun continueConversation(
        prompt: String,
        repository: ConversationRepository,
        imageEditUri: String,
    ): Flow<Result<ImageEditResponse>> {
        val responses = GrokGrpcCallCoroutine(
            repository.grpcService.chatClient(), repository.analytics, "add_response",
            repository.authInitialisationUseCase, { AddResponse() }, repository.coroutineScope,
            AddResponseRequest(
                conversation_id = conversationId.id,
                message = prompt,
                image_edit_uri = imageEditUri,
                parent_response_id = lastResponseId?.value ?: "",
                enable_image_generation = true,
                enable_image_streaming = true,
            ),
        )
        @Suppress("UNCHECKED_CAST")
        return flow { responses.collect(ResponseMappingCollector(this as FlowCollector<Any?>, conversationId.id, 0)) }
    }

    companion object
}
