/*
 * Re-queues a user message's local content attachments for upload when awaiting them does not
 * yield a file metadata id for each one.
 */
package chat

import logging.Logger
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
    Logger.d { message }

    val uploads = viewModel.attachmentUploader.awaitUploads(localUris)
    val metaIds = uploads.mapNotNull { it.fileMetadata?.file_metadata_id }

    // Example: three content URIs but two metadata ids re-uploads all three, not only the missing
    // one.
    if (localUris.size != metaIds.size) {
      localUris.forEach { viewModel.attachmentUploader.uploadFile(it.uriString) }
    }
  }
}
