/*
 * Pushes a response into chat state at once, then waits for pending file uploads before streaming
 * the rest from the repository. When a conversation ID and items already exist it continues that
 * conversation; otherwise it creates one and wraps the response in a creation chunk. Every
 * streamed chunk and any stream error goes through processStreamEvent. If any upload lacks
 * metadata, the last item gets an error instead, and sending and streaming stop.
 */
package chat

import pellevo.AddResponseResponse
import pellevo.CreateConversationAndRespondResponseChunk
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import app.result.Failure
import app.result.Success

/**
 * Adds a response to the current conversation, or starts a new conversation,
 * once the pending files are uploaded.
 */
internal suspend fun ChatViewModel.addResponseCoroutine(
    response: AddResponseResponse,
    pendingFileIds: Set<String>,
    conversationId: String?,
    modelName: String?,
    newConversationFlag: Boolean,
    defaultPrompt: String?,
    isToolsEnabled: Boolean,
    shouldThinking: Boolean
) {
    // The ID is read once, before the wait; the same test of a non-blank ID with items picks the
    // branch again below, and items are read fresh after the uploads finish.
    val currentConversationId = _state.value.conversationId
    // A new conversation gets the response wrapped in a chunk
    if (!currentConversationId.isNullOrBlank() && _state.value.items.isNotEmpty()) {
        processStreamEvent(Success(response))
    } else {
        processStreamEvent(Success(CreateConversationAndRespondResponseChunk(response)))
    }

    val deferredFiles = fileRepository.awaitUploads(pendingFileIds)
    val fileMetadataIds = deferredFiles.mapNotNull { it.metadata?.file_metadata_id }

    // Requests go out only when each pending file produced a metadata ID; for example, 3 pending
    // files with 2 IDs take the error path.
    if (fileMetadataIds.size == pendingFileIds.size) {
        val responseFlow =
            if (!currentConversationId.isNullOrBlank() && _state.value.items.isNotEmpty()) {
                val prompt = defaultPrompt ?: _state.value.defaultText ?: ""
                val queryText = resolveQueryText(conversationId, pendingFileIds)
                val images = _state.value.modelName
                // onStart re-emits the initial response ahead of the repository chunks, so the
                // collector sees it first.
                chatRepository.addResponse(
                    currentConversationId, modelName, images, isToolsEnabled, shouldThinking, queryText, prompt, fileMetadataIds
                ).onStart { emit(response) }
            } else {
                val queryText = resolveQueryText(conversationId, pendingFileIds)
                val images = _state.value.modelName
                chatRepository.createConversationAndRespond(
                    modelName, images, newConversationFlag, queryText, fileMetadataIds
                ).onStart { emit(CreateConversationAndRespondResponseChunk(response)) }
            }
        // catch sits upstream of collect, so it turns repository stream errors into a Failure
        // event; exceptions thrown inside the collect block are not handled by it.
        responseFlow
            .catch { error -> processStreamEvent(Failure(error)) }
            .collect { chunk -> processStreamEvent(Success(chunk)) }
    } else {
        // The first upload that carries an error sets the error state; this is null when none has
        // one.
        val firstError = deferredFiles.firstOrNull { it.error != null }?.error
        val errorState = toErrorState(firstError)
        val items = _state.value.items
        val lastItem = items.lastOrNull()
        // An empty list is left as is, but the state flags below are still reset.
        val updatedItems = if (lastItem != null) {
            (items.dropLast(1) + lastItem.copy(errorContent = errorState)).toImmutableList()
        } else {
            items
        }
        _state.update { state ->
            state.copy(
                items = updatedItems,
                isSending = false,
                responseDuration = Yf.b_2.Y,
                isStreaming = false,
            )
        }
    }
}
