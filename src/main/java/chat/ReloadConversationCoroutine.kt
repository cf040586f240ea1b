/*
 * Reloads a conversation into ChatViewModel state and keeps isMigratingMessages raised while it
 * runs. A successful load either keeps unchanged messages, replaces them, or also reconnects to an
 * active in-flight response by collecting the repository's reconnect flow until it ends. On
 * failure the flag is cleared, then the view model is reset for a missing conversation or an error
 * event is sent.
 */
package chat

import app.analytics.BooleanFlag
import app.logging.LogException
import app.logging.LogLevel
import app.logging.Logger2
import app.result.Failure
import app.result.Success
import com.squareup.wire.GrpcException
import com.squareup.wire.GrpcStatus
import grok.model.redact
import pellevo.ResponseStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.update

class ReloadConversationCoroutine(
  private val viewModel: ChatViewModel,
  private val conversationId: String,
) {
  /**
   * Suspends for the whole reconnect stream when one starts; scope is only passed on to
   * onReconnectResponse.
   */
  suspend operator fun invoke(scope: CoroutineScope) {
    val state = viewModel.state
    // Because the flag is raised before loading, each branch below must clear it; the reconnect
    // branch instead returns with it still true.
    state.value =
      state.value.copy(
        conversationId = conversationId,
        stableDiffusionEnabled = viewModel.historyStore.getShowHeader(),
        chartJsEnabled = viewModel.historyStore.getChartJsEnabled(),
        showHeader =
          viewModel.featureGate.checkGate(BooleanFlag.ANDROID_CHARTJS_ENABLED),
        showScrollToBottom =
          viewModel.featureGate.checkGate(BooleanFlag.ANDROID_SCROLL_TO_BOTTOM_BY_DEFAULT),
        isMigratingMessages = true,
      )
    when (val result = ConversationResponsesLoader(viewModel.repository, conversationId).load()) {
      is Success -> {
        val items = result.value.messages
        val successMessage =
          "Reloaded conversation ${conversationId.redact()} Success: ${items.size} messages"
        // Only loggers whose minLevel is Info or lower get the message; each log call below uses
        // the same filter at its own level.
        Logger2.loggers.values
          .filter { it.minLevel <= LogLevel.Info }
          .forEach { it.info(null, successMessage, null) }

        // nothing changed and no response is in flight: keep the current messages
        val firstMessage = state.value.messages.firstOrNull()
        // Example: 12 stored and 12 loaded messages with equal first items and no in-flight
        // entries only clear the flag, leaving the stored list untouched.
        if (items.size == state.value.messages.size &&
          firstMessage == items.firstOrNull() &&
          result.value.inFlightMessages.isEmpty()
        ) {
          state.value = state.value.copy(isMigratingMessages = false)
          return
        }

        val messages = items.toStoreList()
        state.value =
          state.value.copy(
            messages = messages,
            conversationId = conversationId,
            startingMessageId = messages.firstOrNull()?.agentMessage?.messageId ?: "",
          )

        // check if re-connect to in-flight request is needed
        if (result.value.inFlightMessages.isNotEmpty()) {
          // parentId is null when nothing loaded or the first item has no user message, so only an
          // in-flight entry with a null parent can then match.
          val parentId = items.firstOrNull()?.userMessage?.id
          val inFlightMessage = result.value.inFlightMessages.find {
            it.parent_response_id == parentId
          }

          // re-connect to active in-flight message
          if (inFlightMessage?.status == ResponseStatus.RESPONSE_STATUS_ACTIVE) {
            val attemptMessage = "Attempt re-connect inFlightMessage: $inFlightMessage"
            Logger2.loggers.values
              .filter { it.minLevel <= LogLevel.Debug }
              .forEach { it.debug(null, attemptMessage, null) }
            val responseId = inFlightMessage.response_id
            val responseIdMessage = "Attempt re-connect responseId: $responseId"
            Logger2.loggers.values
              .filter { it.minLevel <= LogLevel.Debug }
              .forEach { it.debug(null, responseIdMessage, null) }

            state.update { it.copy(isInFlightMessage = true, isMigratingMessages = true) }
            // collect suspends until the stream ends; onCompletion then receives the terminating
            // throwable, or null on normal completion.
            viewModel.repository
              .reconnect(responseId)
              .onCompletion { viewModel.onReconnectCompleted(it) }
              .collect { viewModel.onReconnectResponse(scope, it) }
            // Returning here skips the flag reset at the end of this branch.
            return
          }
          val dropMessage = "Drop re-connect inFlightMessage: $inFlightMessage"
          Logger2.loggers.values
            .filter { it.minLevel <= LogLevel.Debug }
            .forEach { it.debug(null, dropMessage, null) }
        }

        state.value = state.value.copy(isMigratingMessages = false)
        val completedMessage =
          "ReLoaded conversation ${conversationId.redact()}: ${messages.size} messages completed"
        Logger2.loggers.values
          .filter { it.minLevel <= LogLevel.Debug }
          .forEach { it.debug(null, completedMessage, null) }
      }
      is Failure -> {
        state.value = state.value.copy(isMigratingMessages = false)

        // Only a gRPC NOT_FOUND status resets; any other error, including non-gRPC throwables,
        // takes the else branch.
        if ((result.throwable as? GrpcException)?.grpcStatus == GrpcStatus.NOT_FOUND) {
          val notFoundMessage = "Conversation not found: $conversationId"
          Logger2.loggers.values
            .filter { it.minLevel <= LogLevel.Debug }
            .forEach { it.debug(null, notFoundMessage, null) }
          viewModel.reset()
        } else {
          // The event is sent before logging, so logging waits if the channel cannot accept the
          // event yet.
          viewModel.eventChannel.send(ReceiverAdapter)
          val errorMessage = "Failed to reload conversation: ${result.throwable.message}"
          val error = LogException(Logger2.format(errorMessage, null), null)
          Logger2.loggers.values
            .filter { it.minLevel <= LogLevel.Error }
            .forEach { it.error(errorMessage, error, null) }
        }
      }
    }
  }
}
