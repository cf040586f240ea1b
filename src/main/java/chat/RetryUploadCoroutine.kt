package chat

import app.logging.LogLevel
import app.logging.Logger2
import grok.model.LocalContentUri

class RetryUploadCoroutine(
  private val state: UserMessage,
  private val viewModel: ChatViewModel,
) {
  suspend operator fun invoke() {
    val localUris: Set<LocalContentUri> =
      state.fileAttachments
        .mapNotNull { attachment -> attachment.url.takeIf { it.startsWith("content://") } }
        .map { LocalContentUri(it) }
        .toSet()

    val message = "GrokChatController retry - upload localContentUris(${localUris.size}): $localUris"
    Logger2.loggers.values
      .filter { it.minLevel <= LogLevel.Debug }
      .forEach { it.debug(null, message, null) }

    val uploads = viewModel.preferences.awaitUploads(localUris)
    val metaIds = uploads.mapNotNull { it.fileMetadata?.file_metadata_id }

    // If any upload lacks a file metadata id, every local URI is uploaded again, including ones
    // that succeeded.
    if (localUris.size != metaIds.size) {
      localUris.forEach { viewModel.preferences.uploadFile(it.uriString) }
    }
  }
}
