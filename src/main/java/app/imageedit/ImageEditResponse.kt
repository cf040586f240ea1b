package app.imageedit

import grok.model.GrokConversationId

data class ImageEditResponse(
    val conversationId: String,
    val response: EditResponse
) {
    /**
     * The conversation id is printed in its GrokConversationId form.
     */
    override fun toString(): String {
        return "ImageEditResponse(conversationId=${GrokConversationId.describe(conversationId)}, ${"response"}=${response})"
    }
}
