package grok.model

import sg.Serializable

/**
 * toString prints conversationId in the same form as GrokConversationId.toString.
 */
@Serializable
public data class GrokHistoryItemId(
    val id: String,
    val conversationId: String,
    val mediaId: String? = null
) { override fun toString(): String =
    "GrokHistoryItemId(id=$id, conversationId=${GrokConversationId.describe(conversationId)}, mediaId=$mediaId)"

    public companion object
}
