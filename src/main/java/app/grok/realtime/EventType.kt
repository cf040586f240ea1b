/*
 * Lists the realtime WebSocket event types by their dotted wire names; only the SerialName strings
 * are encoded, so constant names and order can change without affecting the wire.
 */
package app.grok.realtime

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grok.image.websocket.model.RealtimeEvent.EventType")
enum class EventType {
    /**
     * The conversation and session names come first, each with its own prefix.
     */
    @SerialName("conversation.item.create") CONVERSATION_ITEM_CREATE,
    @SerialName("response.create") RESPONSE_CREATE,
    @SerialName("session.update") SESSION_UPDATE,
    @SerialName("session.updated") SESSION_UPDATED,
    /**
     * The input_audio_buffer group: append, committed, and the two speech boundary events.
     */
    @SerialName("input_audio_buffer.append") INPUT_AUDIO_BUFFER_APPEND,
    @SerialName("input_audio_buffer.committed") INPUT_AUDIO_BUFFER_COMMITTED,
    @SerialName("input_audio_buffer.speech_started") INPUT_AUDIO_BUFFER_SPEECH_STARTED,
    @SerialName("input_audio_buffer.speech_stopped") INPUT_AUDIO_BUFFER_SPEECH_STOPPED,
    @SerialName("input_image.update") INPUT_IMAGE_UPDATE,
    @SerialName("conversation.created") CONVERSATION_CREATED,
    @SerialName("conversation.item.input_audio_transcription.completed") CONVERSATION_ITEM_INPUT_AUDIO_TRANSCRIPTION_COMPLETED,
    /**
     * The response group shares the response prefix; text, audio transcript and audio each have a
     * delta and a done form.
     */
    @SerialName("response.created") RESPONSE_CREATED,
    @SerialName("response.content_part.added") RESPONSE_CONTENT_PART_ADDED,
    @SerialName("response.output_item.added") RESPONSE_OUTPUT_ITEM_ADDED,
    @SerialName("response.text.delta") RESPONSE_TEXT_DELTA,
    @SerialName("response.text.done") RESPONSE_TEXT_DONE,
    @SerialName("response.audio_transcript.delta") RESPONSE_AUDIO_TRANSCRIPT_DELTA,
    @SerialName("response.audio_transcript.done") RESPONSE_AUDIO_TRANSCRIPT_DONE,
    @SerialName("response.audio.delta") RESPONSE_AUDIO_DELTA,
    @SerialName("response.search.result") RESPONSE_SEARCH_RESULT,
    @SerialName("response.grok.output") RESPONSE_GROK_OUTPUT,
    /**
     * This name extends response.audio.delta with a suffix but is its own constant with its own
     * exact string.
     */
    @SerialName("response.audio.delta.playback_completed") RESPONSE_AUDIO_DELTA_PLAYBACK_COMPLETED,
    @SerialName("response.audio.done") RESPONSE_AUDIO_DONE,
    @SerialName("response.done") RESPONSE_DONE,
    @SerialName("response.server_error") RESPONSE_SERVER_ERROR,
    /**
     * ping and error are the only names without a dotted prefix.
     */
    @SerialName("ping") PING,
    @SerialName("error") ERROR,
}
