package app.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A piece of media a post carries: [MediaContentImage], [MediaContentVideo] or [MediaContentGif]. */
@Serializable
@SerialName("com.x.models.MediaContent")
sealed class MediaContent
