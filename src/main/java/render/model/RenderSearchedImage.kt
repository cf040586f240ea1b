/*
 * Render metadata for a searched image: card, type and image ids are required, and caption,
 * alignment and size are optional.
 */
package render.model

data class RenderSearchedImage(
    val cardId: String,
    val cardType: String,
    val imageId: String,
    val caption: String?,
    val align: String?,
    val size: String?
):
    RenderMetadata
{
    companion object;
}
