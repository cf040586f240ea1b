/*
 * Sends an OpenLink event with the URL of the agent message's card attachment; nothing happens if
 * the message, card or URL is null.
 */
package chat

import kotlinx.coroutines.CoroutineScope

class SendMessageCoroutine(
  private val chatItem: ChatUiItem,
  private val conversationId: String,
  private val viewModel: ChatViewModel
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    chatItem.agentMessage
      ?.getCardAttachment(conversationId)
      ?.let { card ->
        card.url?.let { url ->
          viewModel.eventChannel.send(OpenLink(url))
        }
      }
  }
}
