/*
 * Realtime event announcing a created conversation, carrying the event id, an optional previous
 * item id and the nested Conversation2.
 */
package app.realtime.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("conversation.created")
data class ConversationCreated(
    override val type: String,
    @SerialName("event_id")
    override val eventId: String,
    @SerialName("previous_item_id")
    val previousItemId: String?,
    val conversation: Conversation2
) : RealtimeEvent
