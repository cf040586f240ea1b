/*
 * Block-level AST node that pairs a literal string with render metadata.
 */
package render.model

data class AstGrokRenderBlock(
    override val metadata: RenderMetadata,
    val literal: String
): AstBlockNode(), MetadataBlock
