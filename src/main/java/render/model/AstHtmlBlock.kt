/*
 * Block-level AST node that carries a raw HTML literal and no metadata.
 */
package render.model

data class AstHtmlBlock(
    val literal: String
): AstBlockNode()
