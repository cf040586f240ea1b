package app.models

import kotlinx.collections.immutable.PersistentList
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import models.media.AspectRatio
import models.media.MediaAvailability
import models.media.MediaVariant
import models.media.SourceInfo

/**
 * Info and sources for a single video.
 */
@Serializable
@SerialName("com.x.models.MediaContent.MediaContentVideo")
data class MediaContentVideo(
    val mediaId: String?,
    val durationMillis: Long,
    val previewImage: MediaContentImage?,
    @Serializable(with = PersistentListSerializer::class)
    val variants: PersistentList<MediaVariant>,
    val viewCount: String?,
    val aspectRatio: AspectRatio,
    val sourceInfo: SourceInfo? = null,
    val isDownloadable: Boolean = false,
    val taggedUsers: List<String> = emptyList(),
    val mediaAvailability: MediaAvailability = MediaAvailability(),
) : MediaContent() {
    // Falls back to the preview image's URL.
    val previewUrl: String? = previewImage?.imageUrl
}
