/*
 * Chat event carrying the ChatUiItem whose message was clicked.
 */
package chat

data class MessageClicked(val item: ChatUiItem) : ChatEvent
