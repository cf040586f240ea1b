/*
 * Converts an inline subtree of the markdown tree into one rich text string. RenderMarkdownNode
 * walks the subtree depth first with an explicit stack, lets an optional custom appender (or
 * appendAstNode) write each node, and pops each format a node left open once that node's children
 * are written. appendAstNode either writes a leaf with its format opened and closed around it, or
 * pushes a format for emphasis, strong emphasis or a link and returns that format's id for the
 * walk to close. The result is cached per node and options and drawn with richtext-ui's Text.
 */
package app.markdown2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.halilibo.richtext.ui.RichTextScope
import com.halilibo.richtext.ui.string.InlineContent
import com.halilibo.richtext.ui.string.RichTextString
import com.halilibo.richtext.ui.string.Text
import render.model.AstCode
import render.model.AstEmphasis
import render.model.AstGrokRenderInline
import render.model.AstHardLineBreak
import render.model.AstImage
import render.model.AstLink
import render.model.AstNode
import render.model.AstSoftLineBreak
import render.model.AstStrongEmphasis
import render.model.AstText
import render.model.RenderInlineCitation
import render.model.RenderSearchedImage
import render.model.UnknownRender

/** How a message's inline nodes are written: render tags (citations, searched images) as bracketed text only when [showReferences]. */
data class RenderOptions(val showReferences: Boolean = false)

/** One entry of [RenderMarkdownNode]'s walk: a node, whether its children were queued, and the format it left open. */
private data class StackEntry(val node: AstNode, val visited: Boolean, val annotation: Int?)

/**
 * Returns the id of a style that was pushed and left open for the node's children, or null
 * when the node wrote its text and closed its own style.
 */
fun appendAstNode(f: RichTextString.Builder, e: RenderOptions, h: AstNode): Int? {
    /**
     * Stays null unless the node is emphasis, strong emphasis or a link, the only nodes whose
     * format outlives this call.
     */
    var annotationId: Int? = null
    val node = h.type
    when {
        node is AstCode -> {
            // The format is opened and closed around the literal alone, so it never spills onto
            // later text.
            val ann = f.pushFormat(RichTextString.Format.Code)
            f.append(node.literal)
            f.pop(ann)
        }
        node is AstGrokRenderInline -> {
            // References are left out entirely unless the options ask to show them.
            if (!e.showReferences) return null
            val ann = f.pushFormat(RichTextString.Format.Code)
            // For example, a citation with id 7 becomes [Citation: 7] in code format, a searched
            // image without a caption shows ID followed by its image id, and any other render
            // shows its render type in brackets.
            val text = when (val ref = node.metadata) {
                is RenderInlineCitation -> "[Citation: ${ref.citationId}]"
                is RenderSearchedImage -> "[Image: ${ref.caption ?: "ID ${ref.imageId}"}]"
                is UnknownRender -> "[${ref.renderType}]"
                else -> throw NoWhenBranchMatchedException()
            }
            f.append(text); f.pop(ann)
        }
        // Compared by identity because these are singleton objects; the pushed format stays open
        // for the children.
        node === AstEmphasis -> annotationId = f.pushFormat(RichTextString.Format.Italic)
        node === AstStrongEmphasis -> annotationId = f.pushFormat(RichTextString.Format.Bold)
        node is AstImage -> {
            // Reserves a 128 dp square, converted to pixels by the density the size lambda runs
            // in, where the image is drawn as inline content.
            val legacy = InlineContent({ IntSize(128.dp.roundToPx(), 128.dp.roundToPx()) }) { ImageNodeContent(node) }
            // The image is put in as one replacement character carrying inline content, so
            // it takes up a single text position.
            f.appendInlineContent("\uFFFD", legacy)
        }
        // The link format carries the destination, and the link's visible text comes from its
        // children, written while the format is open.
        node is AstLink -> annotationId = f.pushFormat(RichTextString.Format.Link(node.destination))
        node === AstSoftLineBreak -> f.append(" ")
        node === AstHardLineBreak -> f.append("\n")
        node is AstText -> f.append(node.literal)
    }
    return annotationId
}

/**
 * When g is given, it is called for every node instead of appendAstNode, with a callback that runs
 * appendAstNode on that same node so it can fall back. The id g returns is popped after the node's
 * children, just like appendAstNode's.
 */
@Composable
fun RenderMarkdownNode(
    v: RichTextScope,
    astNode: AstNode,
    g: ((RichTextScope, AstNode, RichTextString.Builder, () -> Int?) -> Int?)?,
    richTextRenderOptions: RenderOptions,
    v2: Modifier = Modifier,
) {
    // The text is built only again when the node or the options change.
    val rendered = remember(astNode, richTextRenderOptions) {
        // One builder serves the whole subtree, so a format a parent pushed spans the text its
        // children append.
        val builder = RichTextString.Builder()
        // The stack holds the tree as a list: each node is put back on top marked visited
        // with its style annotation, and its children go on top of it in order, so the style
        // is popped once the children are done.
        var stack = listOf(StackEntry(astNode, false, null))
        while (stack.isNotEmpty()) {
            val entry = stack.first()
            val node = entry.node
            stack = stack.drop(1)
            // Trace for emphasis E over one text node T: E is written, pushing italic id 1, and
            // goes back as E(visited, 1) with T in front of it. T writes its text and goes back as
            // T(visited, null). T pops nothing, then E pops 1, closing italic after the text.
            if (!entry.visited) {
                val annotation = if (g == null) {
                    appendAstNode(builder, richTextRenderOptions, node)
                } else {
                    g(v, node, builder) { appendAstNode(builder, richTextRenderOptions, node) }
                }
                var next = listOf(StackEntry(node, true, annotation)) + stack
                val element = node.type
                // Leaf elements are not expanded; their text is already written by
                // appendAstNode.
                if (element !is AstText && element !is AstCode && element !is AstGrokRenderInline &&
                    element !is AstImage && element !== AstSoftLineBreak && element !== AstHardLineBreak
                ) {
                    // Children are prepended last to first, so the first child ends up on top;
                    // children A, B, C yield A, B, C, then the visited parent.
                    for (child in node.children().asReversed()) {
                        next = listOf(StackEntry(child, false, null)) + next
                    }
                }
                stack = next
            }
            // An entry that is not yet visited has a null annotation, so only revisited
            // entries pop a style.
            val pending = entry.annotation
            if (pending != null) {
                builder.pop(pending)
            }
        }
        builder.toRichTextString()
    }
    // richtext-ui 1.0.0-alpha02 draws the text without the streaming fade-in.
    with(v) { Text(rendered, v2) }
}

/** An image of the markdown, as wide as the text, in its own proportions. */
@Composable
private fun ImageNodeContent(node: AstImage) {
    // The title becomes the content description. ContentScale.Inside scales a larger image down to
    // fit but never enlarges a smaller one.
    AsyncImage(node.destination, node.title, Modifier.fillMaxWidth(), contentScale = ContentScale.Inside)
}
