/*
 * Message action asking to regenerate the given chat item's response.
 */
package chat

data class RegenerateMessageAction(val messageItem: ChatUiItem) : MessageAction
