package app.realtime.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Returned when a new Response is created.
 *
 * @param type The type of the event
 * @param eventId The unique ID of the event.
 * @param previousItemId The ID of the user input conversation item that was preceding
 * this event in the conversation history.
 * @param response The response resource.
 */
@Serializable
@SerialName("response.created")
data class ResponseCreated(
    override val type: String,
    @SerialName("event_id") override val eventId: String,
    @SerialName("previous_item_id") val previousItemId: String?,
    val response: Response2
) : RealtimeEvent
