/*
 * Conversation action carrying a query string; equal strings make equal actions.
 */
package app.session

internal data class OnQueryChanged(val query: String) : ConversationAction
