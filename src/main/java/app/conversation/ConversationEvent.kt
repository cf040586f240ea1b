/*
 * Defines the conversation event type and the toggle click that reports itself as one such event.
 */
package app.conversation

/** What ToggleActionButton sends; the tree names no other of these events, nor who takes them (README). */
interface ConversationEvent

/**
 * ToggleActionButton's click of one of its three states, by [index]: 0 its checked icon, 1 its text button, 2 its
 * unchecked icon. Clicked, it sends itself, so its index tells the state.
 */
class ToggleClick(private val onEvent: (ConversationEvent) -> Unit, val index: Int) : ConversationEvent, () -> Unit {
    /**
     * Passing this, rather than a new object, lets the receiver read index from the same instance
     * the button was remembered with.
     */
    override fun invoke() = onEvent(this)
}
