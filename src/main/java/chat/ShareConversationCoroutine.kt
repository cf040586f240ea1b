package chat

import app.result.valueOrNull
import app.result.Failure
import app.result.Success

/**
 * Shares a conversation with the given ID.
 */
internal suspend fun ChatViewModel.shareConversationCoroutine(conversationId: String, callerPageType: String) {
    // Success opens the share sheet with a link built from the returned ID; any failure only shows
    // a generic error.
    // The name is null when the title lookup fails; the link is then made with an empty title.
    val conversationName = grokRepo.getConversationTitle(conversationId).valueOrNull()
    when (val result = grokRepo.shareConversation(conversationId, conversationName.orEmpty())) {
        is Success -> {
            val shareLink = "https://chat.example/share/${result.value.share_link_id}"
            eventChannel.send(OpenShareSheet(shareLink, conversationName))
        }
        is Failure -> {
            eventChannel.send(ShowError)
        }
    }
}
