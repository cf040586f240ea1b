/*
 * Serializable data for a GIF media item, registered under a fixed serial name as a MediaContent
 * subtype. Its variants list goes through PersistentListSerializer, and the last four properties
 * have defaults, so encoded input may leave them out.
 */
package app.models

import models.media.AspectRatio
import models.media.MediaAvailability
import models.media.MediaVariant
import models.media.SourceInfo
import kotlinx.collections.immutable.PersistentList
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.x.models.MediaContent.MediaContentGif")
data class MediaContentGif(
  val mediaId: String?,
  val previewUrl: String?,
  @Serializable(with = PersistentListSerializer::class)
  val variants: PersistentList<MediaVariant>,
  val aspectRatio: AspectRatio,
  val sourceInfo: SourceInfo? = null,
  val isDownloadable: Boolean = false,
  val taggedUsers: List<String> = emptyList(),
  val mediaAvailability: MediaAvailability = MediaAvailability(),
) : MediaContent()
