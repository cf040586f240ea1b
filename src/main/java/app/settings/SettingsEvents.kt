/*
 * Declares the page's one-off results as data objects, each a single instance without fields, so
 * receivers can match them directly.
 */
package app.settings

// The data controls page's one-off events (SettingsComponent.eventFlow).

/** A server call of the page failed. */
data object RequestFailedEvent

/** The account was deleted and the session cleared. */
data object AccountDeletedEvent

data object DeleteAccountCancelEvent

/** The server deleted every conversation. */
data object DeleteAllConversationsCompletedEvent

data object DeleteAllConversationsCancelEvent
