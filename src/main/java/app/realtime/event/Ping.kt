/*
 * Describes the ping event as a serializable RealtimeEvent whose serial name is "ping".
 */
package app.realtime.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only type and timestamp must be present when decoding; missing optional fields fall back to
 * null.
 */
@Serializable
@SerialName("ping")
data class Ping(
    override val type: String,
    override val eventId: String? = null,
    val previousItemId: String? = null,
    val keepalive: Boolean? = null,
    val timestamp: Long,
) : RealtimeEvent
