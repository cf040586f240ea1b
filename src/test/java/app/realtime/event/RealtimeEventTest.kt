/*
 * Decodes JSON with RealtimeEvent's polymorphic serializer and checks that the "type" field picks
 * the subclass. conversation.created, ping and input_audio_buffer.speech_stopped each map to their
 * class with their fields read, and a type with no matching class fails.
 */
package app.realtime.event

import grok.model.GrokConversationId
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class RealtimeEventTest {
    /**
     * ignoreUnknownKeys tolerates payload fields that a class does not declare.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun serverEventsOnTheDataTopicDecodeByTheirType() {
        val created = json.decodeFromString(
            RealtimeEvent.serializer(),
            """{"type":"conversation.created","event_id":"e1","previous_item_id":null,
               "conversation":{"id":"c-42","object":"realtime.conversation"}}""",
        )
        // The nested conversation's id decodes into a GrokConversationId.
        assertEquals(GrokConversationId("c-42"), (created as ConversationCreated).conversation.id)

        val ping = json.decodeFromString(RealtimeEvent.serializer(), """{"type":"ping","timestamp":7}""")
        // Ping keeps its type string as a property, so equality compares it too.
        assertEquals(Ping(type = "ping", timestamp = 7), ping)

        val stopped = json.decodeFromString(
            RealtimeEvent.serializer(),
            """{"type":"input_audio_buffer.speech_stopped","event_id":"e2","previous_item_id":"i0","item_id":"i1","audio_end_ms":1500}""",
        )
        // audio_end_ms maps to audioEndMs as a Long.
        assertEquals(1500L, (stopped as InputAudioBufferSpeechStopped).audioEndMs)
    }

    @Test
    fun anUnknownEventTypeIsRejected() {
        // runCatching captures the decode failure so its type can be checked. Unknown keys are
        // ignored, but an unknown type is not.
        val error = runCatching {
            json.decodeFromString(RealtimeEvent.serializer(), """{"type":"response.done","event_id":"e3"}""")
        }.exceptionOrNull()
        assertTrue(error is SerializationException)
    }
}
