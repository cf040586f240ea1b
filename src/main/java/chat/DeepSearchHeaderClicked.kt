/*
 * Card action sent when a deep search header is clicked.
 */
package chat

data class DeepSearchHeaderClicked(val item: ChatUiItem) : CardAction
