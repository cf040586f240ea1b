/*
 * A Dagger Factory object whose get constructs a new ConversationHistoryEvents on every call, so
 * the object itself keeps no instance between calls.
 */
package app.di

import app.conversations.ConversationHistoryEvents
import dagger.internal.Factory

/** The user graph's factory of the conversation history event bus (AppComponent2's imagePickerServiceProvider, one per user). */
object ConversationHistoryEventsFactory : Factory<ConversationHistoryEvents> {
    override fun get(): ConversationHistoryEvents = ConversationHistoryEvents()
}
