/*
 * Describes one image as serializable media content and works out its aspect ratio once, at
 * construction, from the original pixel dimensions, where Long.MIN_VALUE marks a dimension as
 * unknown.
 */
package app.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import models.media.AspectRatio
import models.media.MediaAvailability
import models.media.SourceInfo

/**
 * Info about a single image.
 */
@Serializable
@SerialName("com.x.models.MediaContent.MediaContentImage")
data class MediaContentImage(
    val mediaId: String?,
    val imageUrl: String,
    val originalImgHeight: Long = Long.MIN_VALUE,
    val originalImgWidth: Long = Long.MIN_VALUE,
    val sourceInfo: SourceInfo? = null,
    val isDownloadable: Boolean = false,
    val taggedUsers: List<String> = emptyList(),
    val mediaAvailability: MediaAvailability = MediaAvailability(),
) : MediaContent() {
    // Width / height when both dimensions are known, otherwise the default ratio.
    val aspectRatio: AspectRatio =
        if (originalImgWidth != Long.MIN_VALUE && originalImgHeight != Long.MIN_VALUE) {
            // Both sides are converted to Int and then divided as Float, so a 1920 by 1080 image
            // gives about 1.78.
            AspectRatio(originalImgWidth.toInt().toFloat() / originalImgHeight.toInt())
        } else {
            // Used when either dimension still holds its Long.MIN_VALUE default.
            AspectRatio.DEFAULT
        }
}
