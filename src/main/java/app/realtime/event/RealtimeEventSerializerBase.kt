/*
 * Picks the concrete RealtimeEvent class for each JSON message by reading its "type" field before
 * decoding the rest. The companion holds one shared instance built for RealtimeEvent, so callers
 * can use it instead of constructing their own.
 */
package app.realtime.event

import kotlin.reflect.KClass
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * A message without a type reaches the else branch and fails with type null, and an unlisted type
 * fails the same way, so each new event class needs its own branch in the when.
 */
@Suppress("UNCHECKED_CAST")
class RealtimeEventSerializerBase(
    kClass: KClass<*>
) : JsonContentPolymorphicSerializer<RealtimeEvent>(kClass as KClass<RealtimeEvent>) {
    /**
     * The event's "type" field names its class (each class's serial name).
     */
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<RealtimeEvent> =
        when (val type = element.jsonObject["type"]?.jsonPrimitive?.content) {
            "ping" -> Ping.serializer()
            "conversation.created" -> ConversationCreated.serializer()
            "input_audio_buffer.speech_started" -> InputAudioBufferSpeechStarted.serializer()
            "input_audio_buffer.speech_stopped" -> InputAudioBufferSpeechStopped.serializer()
            "response.created" -> ResponseCreated.serializer()
            "session.updated" -> SessionUpdated.serializer()
            else -> throw SerializationException("Unknown realtime event type: $type")
        }

    companion object {
        @JvmField
        val serializer = RealtimeEventSerializerBase(RealtimeEvent::class)
    }
}
