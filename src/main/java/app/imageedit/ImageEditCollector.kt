package app.imageedit

import kotlin.jvm.internal.Ref

/**
 * Runs one edit of the image at imageUrl: starts (or continues) the asset's edit conversation and
 * hands every emitted item to the session (resultRef: whether the first chunk was logged).
 */
class ImageEditCollector(
    val service: ImageEditSession,
    val conversationId: String,
    val prompt: String,
    val request: ImageEditConversationContext?,
    val resultRef: Ref.BooleanRef,
    val imageUrl: String
) : suspend () -> Unit {
    override suspend fun invoke() {
        // collect suspends until the conversation flow completes or fails; conversationId is the
        // edited asset's id.
        service.conversationRepository.startConversation(prompt, imageUrl, request).collect { result ->
            service.onEditResponse(result, resultRef, imageUrl, prompt, conversationId)
        }
    }
}
