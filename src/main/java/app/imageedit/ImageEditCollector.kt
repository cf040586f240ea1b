package app.imageedit

import app.imageedit.ImageEditEffectCollector
import app.imageedit.ImageEditSession
import app.imageedit.ImageEditConversationContext

/**
 * Runs one edit conversation: starts it on the session and feeds every emitted item to an effect
 * collector that writes into resultRef.
 */
class ImageEditCollector(
    val service: ImageEditSession,
    val conversationId: String,
    val prompt: String,
    val request: ImageEditConversationContext,
    val resultRef: kotlin.jvm.internal.u,
    val imageUrl: String
) : suspend () -> Unit {
    override suspend fun invoke() {
        // The collector starts at step 0; collect suspends until the conversation flow completes
        // or fails.
        service.session.startConversation(conversationId, prompt, request).collect(
            ImageEditEffectCollector(resultRef, service, imageUrl, prompt, conversationId, 0)
        )
    }
}
