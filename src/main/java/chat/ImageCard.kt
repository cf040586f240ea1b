/*
 * Serializable image card whose type defaults to image_card and aspectRatio to 1; the other text
 * fields are nullable.
 */
package chat

import kotlinx.serialization.Serializable

@Serializable
data class ImageCard(
    val id: CardAttachmentId,
    val type: String = "image_card",
    val url: String?,
    val imageUrl: String?,
    val caption: String?,
    val contentDescription: String?,
    val aspectRatio: Float = 1f,
): CardAttachment
