/*
 * Lists the concrete node types that mirror commonmark's standard block and inline nodes. Each
 * type holds only the node's own data, such as markers, literals and levels. Its position in the
 * tree lives in AstNodeLinks.
 */
package render.model

import org.commonmark.ext.gfm.tables.TableCell

// The standard commonmark nodes as the app's tree holds them (the render and tool-usage types are in their own files).

object AstDocument : AstBlockNode()
/**
 * Types without fields are singletons, so every occurrence shares one instance and they compare by
 * identity.
 */
object AstBlockQuote : AstBlockNode()
data class AstBulletList(val bulletMarker: Char) : AstBlockNode()
/**
 * startNumber is the first item's number and delimiter the character after it. For example, a list
 * starting "3)" gives 3 and ')'.
 */
data class AstOrderedList(val startNumber: Int, val delimiter: Char) : AstBlockNode()
object AstListItem : AstBlockNode()
object AstThematicBreak : AstBlockNode()
/**
 * level is the heading depth, 1 for '#' up to 6.
 */
data class AstHeading(val level: Int) : AstBlockNode()
data class AstIndentedCodeBlock(val literal: String) : AstBlockNode()
/**
 * info is the text after the opening fence, such as a language name. literal is the code without
 * its fences.
 */
data class AstFencedCodeBlock(val info: String, val literal: String) : AstBlockNode()
object AstParagraph : AstBlockNode()
object AstTableRoot : AstBlockNode()
object AstTableHeader : AstBlockNode()
object AstTableBody : AstBlockNode()
object AstTableRow : AstBlockNode()
/**
 * header marks cells of the header row. alignment is null when the column's delimiter row gives no
 * alignment.
 */
data class AstTableCell(val header: Boolean, val alignment: TableCell.Alignment?) : AstBlockNode()

/**
 * Inline types hold their text directly, while containers such as emphasis hold theirs in child
 * nodes.
 */
data class AstText(val literal: String) : AstInlineNodeType()
data class AstCode(val literal: String) : AstInlineNodeType()
object AstEmphasis : AstInlineNodeType()
object AstStrongEmphasis : AstInlineNodeType()
data class AstLink(val destination: String, val title: String) : AstInlineNodeType()
object AstSoftLineBreak : AstInlineNodeType()
object AstHardLineBreak : AstInlineNodeType()
