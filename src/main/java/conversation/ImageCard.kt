/*
 * Deserializes an image card and maps it to the chat.ImageCard model.
 */
package conversation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ImageCard(
  @SerialName("id") val id: String,
  val cardType: String,
  private val image: ImageMetadata? = null,
  private val caption: String? = null,
) {
  /**
   * Caption prefers image title, then description, then the card's own caption; aspect ratio uses
   * 1 for a missing width or a missing or nonpositive height, so 800x0 gives 800.
   */
  fun toCardModel(): chat.ImageCard {
    return chat.ImageCard(
      id = chat.CardAttachmentId(id),
      type = cardType,
      url = image?.link,
      // original or thumbnail
      imageUrl = image?.original ?: image?.thumbnail,
      caption = image?.title ?: image?.description ?: caption,
      contentDescription = caption,
      aspectRatio = (image?.originalWidth?.toFloat() ?: 1f) /
        (image?.originalHeight?.takeIf { it > 0 }?.toFloat() ?: 1f),
    )
  }
}
