package app.imagerepo

import app.analytics.AnalyticsEvent
import app.media.post.MediaUrlResolver
import image.api.model.LocalImageStatusUploaded
import app.result.Failure
import app.result.Success
import pellevo.FileMetadata
import melbedor.UploadedFileSourceType
import logging.Logger
import kotlinx.coroutines.flow.update

/**
 * Uploads a local image file URI to the file upload backend and, on success,
 * updates [imageUploadState] with the hotlink URL and logs the upload analytics event.
 *
 * On failure, logs the upload error event, calls [emitIdleState] (which marks the upload as
 * failed) and writes a debug log with the cause.
 */
internal suspend fun VideoGenerationViewModel.uploadImageAction(uriString: String) {
    logEvent(AnalyticsEvent.IMAGE_FEED_IMAGE_UPLOAD_START)
    // The start event is logged before the call, so every attempt counts even if the upload never
    // returns.
    val result =
        imageProcessor.uploadFile(
            sourceType = UploadedFileSourceType.IMAGINE_SELF_UPLOAD_FILE_SOURCE,
            uri = uriString,
            skipCache = false,
        )
    if (result is Success) {
        val fileMetadata: FileMetadata = result.value
        Logger.d("MainImageRepository") { "Successfully uploaded image: $uriString" }
        // The backend file URI is resolved against the image base URI; an absolute file_uri
        // replaces the base entirely.
        val hotLinkUrl = MediaUrlResolver.baseUri.resolve(fileMetadata.file_uri).toString()
        logEvent(
            AnalyticsEvent.IMAGE_FEED_IMAGE_UPLOADED,
            "imageURL" to hotLinkUrl,
        )
        imageUploadState.update { LocalImageStatusUploaded(remoteImageUrl = hotLinkUrl) }
    }
    val e = (result as? Failure)?.throwable ?: return
    logEvent(AnalyticsEvent.IMAGE_FEED_IMAGE_UPLOAD_ERROR)
    // Marks the upload as Error before the debug log is written.
    emitIdleState()
    Logger.d("MainImageRepository", e) { "Failed to upload image: $uriString" }
}
