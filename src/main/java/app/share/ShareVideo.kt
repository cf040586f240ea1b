package app.share

/**
 * Represents a video to be shared.
 *
 * @property uri The URI of the video file to be shared.
 */
data class ShareVideo(val uri: String) : ShareContent
