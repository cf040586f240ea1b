/*
 * Holds process-wide flows that screens share to follow the current chat. The state flows always
 * hold a value, null meaning none; events carries signals without a payload.
 */
package chat

import grok.model.GrokConversationId
import grok.model.GrokModelId
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The app-wide state of the chat in front of the user: the open conversation, the selected model
 * (GrokModelRepository writes it) and the chat's events (voice reconnects on each).
 */
class ActiveConversationState {
    /**
     * A StateFlow skips equal values, so setting the same id again does not notify collectors.
     */
    val activeConversation = MutableStateFlow<GrokConversationId?>(null)

    val selectedModelId = MutableStateFlow<GrokModelId?>(null)

    /**
     * With no replay, an event emitted while nobody collects is lost; the one spare slot lets an
     * emit go through without waiting on a slow collector.
     */
    val events = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
}
