/*
 * Identifies a history item by id, conversation id and optional media id, and is serialized
 * through IdSerializer.
 */
package grok.model

import kotlinx.serialization.Serializable

@Serializable(with = IdSerializer::class)
public data class GrokHistoryItemId(
    val id: String,
    val conversationId: String,
    val mediaId: String? = null
) { override fun toString(): String =
    "GrokHistoryItemId(id=$id, conversationId=${GrokConversationId.describe(conversationId)}, mediaId=$mediaId)"

    public companion object
}
