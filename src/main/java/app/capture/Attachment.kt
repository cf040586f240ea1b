package app.capture

import pellevo.FileMetadata

/**
 * A file picked for the input: its content uri, the server's metadata once uploaded, whether the
 * upload is running, and its error if it failed.
 */
data class Attachment(
    val uri: String,
    val fileMetadata: FileMetadata?,
    val isUploading: Boolean,
    val error: Throwable?,
)
