package app.imageedit

import grok.model.Redactor

data class ImageEditResponse(
    val conversationId: String,
    val response: CurrencyAdapter
) {
    /**
     * The conversation id goes through Redactor so that logs printing this object do not expose
     * it.
     */
    override fun toString(): String {
        return "ImageEditResponse(conversationId=${Redactor.redact(conversationId)}, ${"response"}=${response})"
    }
}
