/*
 * Holds optional image details for kotlinx.serialization under a fixed serial name, with each
 * field defaulting to null; the two dimension fields use the JSON keys original_width and
 * original_height.
 */
package conversation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grok.conversation.adapter.ImageMetadata")
data class ImageMetadata(
    val thumbnail: String? = null,
    val source: String? = null,
    val title: String? = null,
    val link: String? = null,
    val original: String? = null,
    @SerialName("original_width") val originalWidth: Int? = null,
    @SerialName("original_height") val originalHeight: Int? = null,
    val description: String? = null
)
