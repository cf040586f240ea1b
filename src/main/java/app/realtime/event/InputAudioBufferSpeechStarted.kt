package app.realtime.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Emitted when the server detects that the user has started speaking.
 *
 * @param type  The type of the event
 * @param eventId The unique ID of the event.
 * @param previousItemId The ID of the user input conversation item that was preceding
 * this event in the conversation history.
 * @param itemId The ID of the user message item that started the speech turn.
 * @param audioStartMs The offset in milliseconds of the start of the speech.
 */
@Serializable
@SerialName("input_audio_buffer.speech_started")
data class InputAudioBufferSpeechStarted(
    override val type: String,
    @SerialName("event_id") override val eventId: String,
    @SerialName("previous_item_id") val previousItemId: String?,
    @SerialName("item_id") val itemId: String,
    @SerialName("audio_start_ms") val audioStartMs: Long
) : RealtimeEvent
