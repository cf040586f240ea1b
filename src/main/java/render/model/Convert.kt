/*
 * Builds the app's markdown tree from a commonmark parse tree, depth first. For each input node
 * that nodeType maps, convert makes a node, recurses into its children and links them as it goes.
 * Each child's parent and previous links are set when it is made; the parent's first and last
 * links and each sibling's next link are filled in as kept children arrive. A node that nodeType
 * maps to null is dropped with its whole subtree, and the next kept sibling links to the last kept
 * one, so the chain has no gaps.
 */
package render.model

import org.commonmark.ext.gfm.tables.TableBlock
import org.commonmark.ext.gfm.tables.TableBody
import org.commonmark.ext.gfm.tables.TableCell
import org.commonmark.ext.gfm.tables.TableHead
import org.commonmark.ext.gfm.tables.TableRow
import org.commonmark.node.BlockQuote
import org.commonmark.node.BulletList
import org.commonmark.node.Code
import org.commonmark.node.Document
import org.commonmark.node.Emphasis
import org.commonmark.node.FencedCodeBlock
import org.commonmark.node.HardLineBreak
import org.commonmark.node.Heading
import org.commonmark.node.HtmlBlock
import org.commonmark.node.HtmlInline
import org.commonmark.node.Image
import org.commonmark.node.IndentedCodeBlock
import org.commonmark.node.Link
import org.commonmark.node.ListItem
import org.commonmark.node.Node
import org.commonmark.node.OrderedList
import org.commonmark.node.Paragraph
import org.commonmark.node.SoftLineBreak
import org.commonmark.node.StrongEmphasis
import org.commonmark.node.Text
import org.commonmark.node.ThematicBreak

/**
 * Converts a commonmark [node] and its children into the app's tree, linked to [parentNode] and [previousNode].
 * Nodes of no known type (link reference definitions) are left out with their children; a render tag's literal
 * ([LiteralTextNode]) is its render node, a tool usage card's lines ([LineTextBuilder]) its tool usage block.
 */
fun convert(node: Node?, parentNode: AstNode?, previousNode: AstNode?): AstNode? {
    // A null node, or one with no mapped type, yields null, which the caller's loop skips, so the
    // subtree under it is never visited.
    val type = node?.let { nodeType(it) } ?: return null
    val astNode = AstNode(type, AstNodeLinks(parent = parentNode, previous = previousNode))
    var child = node.firstChild
    var last: AstNode? = null
    while (child != null) {
        // The child gets this node as parent and the last kept sibling as previous; for the first
        // child, previous is null.
        val converted = convert(child, astNode, last)
        if (converted != null) {
            if (last == null) astNode.links.firstChild = converted else last.links.next = converted
            last = converted
        }
        child = child.next
    }
    // Null when no child was kept, as for a leaf such as Text.
    astNode.links.lastChild = last
    return astNode
}

/**
 * Defaults keep every node filled: a bullet list with no marker gets '-', and an ordered list with
 * no start number gets 1 and no delimiter '.'; a missing code info, link title or image title
 * becomes an empty string.
 */
private fun nodeType(node: Node): AstNodeType? = when (node) {
    is Document -> AstDocument
    is BlockQuote -> AstBlockQuote
    is BulletList -> AstBulletList(node.marker?.firstOrNull() ?: '-')
    is OrderedList -> AstOrderedList(node.markerStartNumber ?: 1, node.markerDelimiter?.firstOrNull() ?: '.')
    is ListItem -> AstListItem
    is ThematicBreak -> AstThematicBreak
    is Heading -> AstHeading(node.level)
    is IndentedCodeBlock -> AstIndentedCodeBlock(node.literal)
    is FencedCodeBlock -> AstFencedCodeBlock(node.info.orEmpty(), node.literal)
    is HtmlBlock -> AstHtmlBlock(node.literal)
    is Paragraph -> AstParagraph
    is TableBlock -> AstTableRoot
    is TableHead -> AstTableHeader
    is TableBody -> AstTableBody
    is TableRow -> AstTableRow
    is TableCell -> AstTableCell(node.isHeader, node.alignment)
    is Text -> AstText(node.literal)
    is Code -> AstCode(node.literal)
    is Emphasis -> AstEmphasis
    is StrongEmphasis -> AstStrongEmphasis
    is Link -> AstLink(node.destination, node.title.orEmpty())
    is Image -> AstImage(node.title.orEmpty(), node.destination)
    is HtmlInline -> AstHtmlInline(node.literal)
    is SoftLineBreak -> AstSoftLineBreak
    is HardLineBreak -> AstHardLineBreak
    is LiteralTextNode -> app.markdown2.renderInline(node.buffer.toString())
    is LineTextBuilder -> app.markdown2.toolUsageBlock(node.buffer.toString())
    else -> null
}
