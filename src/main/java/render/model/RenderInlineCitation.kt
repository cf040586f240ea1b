/*
 * Render metadata for an inline citation, where the card id and citation id may both be null.
 */
package render.model

data class RenderInlineCitation(
    val cardId: String?,
    val citationId: String?,
):
    RenderMetadata
{
    companion object;
}
