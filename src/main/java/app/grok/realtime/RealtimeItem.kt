/*
 * Serializable realtime item; only id has a default, so decoding input without a type or content
 * key fails, even though both accept an explicit null.
 */
package app.grok.realtime

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class RealtimeItem(
    @SerialName("id") val id: String? = null,
    @SerialName("type") val type: ItemType?,
    @SerialName("content") val content: List<RealtimeContent>?
) {
    // Builds a message item without an id.
    constructor(content: List<RealtimeContent>?) : this(
        id = null,
        type = ItemType.MESSAGE,
        content = content
    )
}
