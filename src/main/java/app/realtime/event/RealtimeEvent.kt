/*
 * Every event exposes a type string and an optional id. The companion routes serializer() to
 * RealtimeEventSerializerBase's instance.
 */
package app.realtime.event

import kotlinx.serialization.KSerializer

/**
 * A realtime event on the voice session's data topics; decoded by [RealtimeEventSerializerBase] from its "type" field.
 */
sealed interface RealtimeEvent {
    val type: String
    val eventId: String?

    companion object {
        fun serializer(): KSerializer<RealtimeEvent> = RealtimeEventSerializerBase.serializer
    }
}
