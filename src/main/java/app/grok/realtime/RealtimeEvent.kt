package app.grok.realtime

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

/**
 * Without Required, a missing type would silently decode as CONVERSATION_ITEM_CREATE; timestamp
 * has no default and is mandatory.
 */
@Serializable
data class RealtimeEvent(
    // Must be present when decoding and is always written when encoding
    @Required
    val type: EventType = EventType.CONVERSATION_ITEM_CREATE,
    val item: RealtimeItem? = null,
    val timestamp: Long
)
