package app.imageedit

import grok.model.GrokConversationId
import image.api.model.ResponseId

/**
 * lastResponseId is null until a response has been seen for this conversation.
 */
data class ImageEditConversationContext(
    val conversationId: GrokConversationId,
    val lastResponseId: ResponseId?
) {
    companion object
}
