package app.share

/**
 * Represents an image to be shared.
 *
 * @property uri The URI of the image to be shared.
 */
data class ShareImage(val uri: String) : ShareContent
