package image.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One image of an edit result: its id, its full URL and the preview shown while it renders. */
@Serializable
@SerialName("ai.x.grok.image.api.model.ImageData")
data class ImageData(
    val id: String,
    val url: String,
    val previewUrl: String?,
)
