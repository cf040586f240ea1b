/*
 * Halts the current response, then marks pending image results final and writes them into the last
 * message. With no conversation, only the local job is cancelled. Otherwise the server is asked to
 * stop, and the job is cancelled only when that request fails.
 */
package chat

import kotlinx.coroutines.flow.update
import logging.Logger
import app.result.Failure
import grok.model.Redactor

/**
 * Stops in-flight responses of the current conversation and finalizes pending image results.
 */
internal suspend fun ChatViewModel.stopInFlightCoroutine() {
    val conversationId = _state.value.conversationId
    if (conversationId == null) {
        job?.cancel()
    } else {
        val result = grokRepo.stopInflightResponses(conversationId.id)
        if (result is Failure) {
            job?.cancel()
            Logger.e("GrokChatController", "Failed to stop in-flight responses", result.throwable)
        } else {
            Logger.d { "Stopped in-flight responses for conversation: ${Redactor.redact(conversationId.id)}" }
        }
    }
    // The results are copied with isFinal set into a new list, written into state, and then
    // cleared.
    if (imageResults.isNotEmpty()) {
        imageResults = imageResults
            .map { it.copy(isFinal = true) }
            .toMutableList()
        _state.update { s ->
            s.copy(messages = ChatViewModel.updateLastItem(s.messages) { it.withGeneratedImages(imageResults, transitionType) })
        }
        imageResults.clear()
    }
    scrollToBottomDefault = false
}
