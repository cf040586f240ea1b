/*
 * Message action carrying a feedback choice for a chat item; the choice may be null.
 */
package chat


data class FeedbackClicked(val messageItem: ChatUiItem, val feedback: Feedback?) : MessageAction
