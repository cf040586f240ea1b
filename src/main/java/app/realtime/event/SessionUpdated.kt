package app.realtime.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Returned when a session is updated.
 *
 * @param type The type of the event.
 * @param eventId The unique ID of the event.
 * @param previousItemId The ID of the user input conversation item that was preceding
 * this event in the conversation history.
 * @param voice The voice the model uses to respond.
 */
@Serializable
@SerialName("session.updated")
data class SessionUpdated(
    override val type: String,
    @SerialName("event_id") override val eventId: String,
    @SerialName("previous_item_id") val previousItemId: String?,
    val voice: String? = null
) : RealtimeEvent
