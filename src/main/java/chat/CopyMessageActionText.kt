/*
 * Message action asking to copy the text of a chat item.
 */
package chat

data class CopyMessageActionText(val messageItem: ChatUiItem) : MessageAction
