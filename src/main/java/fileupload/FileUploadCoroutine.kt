/*
 * Uploads the content behind a URI string through the chat client's UploadFile call and records
 * the result in the repository's shared maps. The path runs in this order: derive the name and
 * MIME type, return cached metadata unless skipCache is set, reject files over the configured
 * size, then either re-encode the image or read the raw bytes, send them, and store the response.
 * pendingUploads is keyed by both the URI string and the returned file_metadata_id, so a later
 * call with the same URI returns early. completedUploads maps the id back to the URI.
 */
package fileupload

import androidx.core.net.toUri
import app.analytics.BooleanFlag
import pellevo.ChatClient
import pellevo.FileMetadata
import pellevo.UploadFileRequest
import melbedor.UploadedFileSourceType
import logging.Logger
import okio.ByteString.Companion.toByteString

class FileUploadCoroutine(
    private val repository: ImageProcessor,
    private val sourceType: UploadedFileSourceType,
    private val uriString: String,
    private val skipCache: Boolean,
) {
    suspend operator fun invoke(client: ChatClient): FileMetadata {
        Logger.d { "FileUploadRepo - Starting upload for URI: $uriString" }

        val uri = uriString.toUri()
        // A URI with no path segment falls back to the whole string as the file name.
        val originalFileName = uri.lastPathSegment ?: uriString
        // An unknown content type falls back to a generic binary MIME type, so the file takes the
        // non-image branch.
        val mimeType = repository.context.contentResolver.getType(uri) ?: "application/octet-stream"

        if (!skipCache) {
            val cached = repository.pendingUploads[uriString]
            if (cached != null) {
                Logger.d { "FileUploadRepo - Found cached file metadata for URI: $uriString" }
                return cached
            }
        }

        // A null descriptor gives 0, and statSize can be -1 when the size is unknown; both values
        // pass the limit check below.
        val fileSize =
            repository.context.contentResolver
                .openFileDescriptor(uri, "r")
                ?.use { it.statSize }
                ?: 0L

        val grokSettings = repository.settingsDeferred.await()
        val maxFileSize = grokSettings.maxFileSizeMb
        // Example: maxFileSizeMb 10 gives a limit of 10 * 1024 * 1024 = 10,485,760 bytes, so a
        // 10,485,761-byte file throws. The check uses the original size, not the processed bytes.
        if (fileSize > maxFileSize * 1024 * 1024) {
            Logger.e {
                "File size exceeds ${maxFileSize}MB limit for URI: $uriString, size: $fileSize"
            }
            throw FileUploadException("File size exceeds ${maxFileSize}MB limit", null)
        }

        val isImage = mimeType.startsWith("image/")
        // The gate is queried for every file, not only for images.
        val imageProcessingEnabled =
            repository.featureConfigRepository.checkGate(BooleanFlag.ANDROID_IMAGE_PROCESSING_ENABLED)
        // Images are re-encoded only when the gate is on; with the gate off, images are sent
        // unchanged with their resolved MIME type.
        val shouldProcessImage = isImage && imageProcessingEnabled

        val processedBytes: ByteArray
        val processedMimeType: String

        if (shouldProcessImage) {
            Logger.d { "FileUploadRepo - Processing image file: $originalFileName" }

            processedBytes = repository.processImage(uri)
            // The upload is labelled JPEG whatever the source format, while fileName keeps the
            // original segment.
            processedMimeType = "image/jpeg"
        } else {
            Logger.d { "FileUploadRepo - Processing non-image file: $originalFileName" }

            Logger.d { "FileUploadRepo - Starting non-image file processing for URI: $uri" }
            // The whole file is read into memory; a null stream ends the upload with
            // IllegalStateException.
            processedBytes =
                repository.context.contentResolver.openInputStream(uri)?.use { stream ->
                    stream.readBytes()
                }
                    ?: run {
                        val message = "Failed to open input stream for $uri"
                        Logger.e { message }
                        throw IllegalStateException(message)
                    }
            processedMimeType = mimeType
            Logger.d {
                "FileUploadRepo - Non-image file processing completed for URI: $uri, size: ${processedBytes.size} bytes"
            }
        }

        Logger.d {
            "FileUploadRepo - Uploading file: $originalFileName, size: ${processedBytes.size} bytes"
        }
        // If execute throws, nothing below runs, so a failed upload leaves the maps untouched and
        // the next call retries.
        val respMeta =
            client
                .UploadFile()
                .execute(
                    UploadFileRequest(
                        fileName = originalFileName,
                        mimeType = processedMimeType,
                        payload = processedBytes.toByteString(),
                        sourceType = sourceType,
                    ),
                )

        Logger.i {
            "Upload successful for file: $originalFileName, metadata ID: ${respMeta.file_metadata_id}"
        }

        // Storing under both the URI and the id lets either key find the metadata.
        repository.pendingUploads[uriString] = respMeta
        repository.pendingUploads[respMeta.file_metadata_id] = respMeta
        repository.completedUploads[respMeta.file_metadata_id] = uriString
        return respMeta
    }
}
