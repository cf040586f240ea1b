/*
 * Block-level AST node that pairs a literal with an XToolUsage, which is not RenderMetadata.
 */
package render.model

data class AstXAiToolUsageBlock(
    val metadata: XToolUsage,
    val literal: String
): AstBlockNode()
