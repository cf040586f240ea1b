/*
 * Inline AST node that carries a raw HTML literal string and no metadata.
 */
package render.model

data class AstHtmlInline(
    val literal: String
): AstInlineNodeType()
