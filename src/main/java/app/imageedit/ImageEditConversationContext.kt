package app.imageedit

import conversation.ConversationId
import image.api.model.ResponseId

/**
 * lastResponseId is null until a response has been seen for this conversation.
 */
data class ImageEditConversationContext(
    val conversationId: ConversationId,
    val lastResponseId: ResponseId?
) {
    companion object
}
