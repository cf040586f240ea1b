/*
 * Inline AST node for an image, holding its title and destination strings.
 */
package render.model

data class AstImage(
    val title: String,
    val destination: String
): AstInlineNodeType()
