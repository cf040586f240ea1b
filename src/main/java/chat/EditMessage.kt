/*
 * Chat event that carries the ChatUiItem to be edited.
 */
package chat

data class EditMessage(val item: ChatUiItem) : ChatEvent
