package chat

import extensions.valueOrNull
import app.result.Failure
import app.result.Success

/**
 * Shares a conversation with the given ID.
 */
internal suspend fun ChatViewModel.shareConversationCoroutine(conversationId: String, callerPageType: String) {
    // Success opens the share sheet with a link built from the returned ID; any failure only shows
    // a generic error.
    when (val result = chatRepository.share(conversationId, callerPageType)) {
        is Success -> {
            val shareLink = "https://chat.example/share/${result.value.share_link_id}"
            // The name is null when the cache lookup fails.
            val conversationName = chatRepository.getConversationCacheUseCase(conversationId).valueOrNull()
            _events.send(AppEvent.OpenShareSheet(shareLink, conversationName))
        }
        is Failure -> {
            _events.send(AppEvent.ShowError)
        }
    }
}
