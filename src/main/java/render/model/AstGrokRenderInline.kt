/*
 * Inline AST node that pairs a literal string with render metadata through MetadataBlock.
 */
package render.model

data class AstGrokRenderInline(
    override val metadata: RenderMetadata,
    val literal: String
): AstInlineNodeType(), MetadataBlock
