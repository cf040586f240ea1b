package app.markdown2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.halilibo.richtext.ui.BasicRichText
import com.halilibo.richtext.ui.BlockQuote
import com.halilibo.richtext.ui.CodeBlock
import com.halilibo.richtext.ui.FormattedList
import com.halilibo.richtext.ui.Heading
import com.halilibo.richtext.ui.HorizontalRule
import com.halilibo.richtext.ui.ListType
import com.halilibo.richtext.ui.RichTextScope
import com.halilibo.richtext.ui.RichTextStyle
import com.halilibo.richtext.ui.Table
import com.halilibo.richtext.ui.string.RichTextString
import com.halilibo.richtext.ui.string.Text
import render.model.AstBlockQuote
import render.model.AstBulletList
import render.model.AstCode
import render.model.AstEmphasis
import render.model.AstFencedCodeBlock
import render.model.AstHardLineBreak
import render.model.AstHeading
import render.model.AstHtmlBlock
import render.model.AstHtmlInline
import render.model.AstIndentedCodeBlock
import render.model.AstLink
import render.model.AstNode
import render.model.AstOrderedList
import render.model.AstParagraph
import render.model.AstSoftLineBreak
import render.model.AstStrongEmphasis
import render.model.AstTableBody
import render.model.AstTableHeader
import render.model.AstText
import render.model.AstThematicBreak

/**
 * Writes one inline node into the text being built; returns the id of a format it pushed for the node's children
 * (popped after them), or null. The third argument is the default, [appendInline].
 */
typealias InlineAppender = (AstNode, RichTextString.Builder, () -> Int?) -> Int?

/** Draws a fenced code block (its info string, its text) in its own way and returns true, or returns false: drawn as code. */
typealias FencedCodeRenderer = @Composable (String, String) -> Boolean

private val LocalFencedCode = staticCompositionLocalOf<FencedCodeRenderer?> { null }

/**
 * A message's markdown: [text] parsed with [options] into the app's tree (MarkdownParseCoroutine), then drawn block
 * by block with richtext-ui in [style]. [appendNode] may write inline nodes itself (citations, render tags), [fencedCode]
 * fenced code blocks (charts).
 */
@Composable
fun Markdown(
    text: String,
    options: ChatOptions,
    modifier: Modifier = Modifier,
    style: RichTextStyle? = null,
    appendNode: InlineAppender? = null,
    fencedCode: FencedCodeRenderer? = null,
) {
    val provider = remember(options) { MarkdownParserProvider(options) }
    val document by produceState<AstNode?>(null, provider, text) { MarkdownParseCoroutine(provider, text).parse(this) }
    CompositionLocalProvider(LocalFencedCode provides fencedCode) {
        BasicRichText(modifier, style) {
            document?.let { MarkdownBlocks(it, appendNode) }
        }
    }
}

/** Draws each child block of [parent]. */
@Composable
fun RichTextScope.MarkdownBlocks(parent: AstNode, appendNode: InlineAppender? = null) {
    for (node in parent.children()) {
        MarkdownBlock(node, appendNode)
    }
}

@Composable
private fun RichTextScope.MarkdownBlock(node: AstNode, appendNode: InlineAppender?) {
    when (val type = node.type) {
        is AstParagraph -> Text(inlineText(node, appendNode))
        is AstHeading -> Heading(type.level) { Text(inlineText(node, appendNode)) }
        is AstBulletList -> FormattedList(ListType.Unordered, node.children()) { MarkdownBlocks(it, appendNode) }
        is AstOrderedList ->
            FormattedList(ListType.Ordered, node.children(), type.startNumber - 1) { MarkdownBlocks(it, appendNode) }
        is AstFencedCodeBlock -> if (LocalFencedCode.current?.invoke(type.info, type.literal) != true) CodeBlock(type.literal.trimEnd())
        is AstIndentedCodeBlock -> CodeBlock(type.literal.trimEnd())
        is AstBlockQuote -> BlockQuote { MarkdownBlocks(node, appendNode) }
        is AstThematicBreak -> HorizontalRule()
        is AstHtmlBlock -> Text(RichTextString.Builder().apply { append(type.literal.trimEnd()) }.toRichTextString())
        is render.model.AstTableRoot -> {
            val sections = node.children()
            val header = sections.firstOrNull { it.type is AstTableHeader }?.children()?.firstOrNull()
            val rows = sections.filter { it.type is AstTableBody }.flatMap { it.children() }
            Table(
                headerRow = {
                    header?.children()?.forEach { cell -> cell { Text(inlineText(cell, appendNode)) } }
                },
                bodyRows = {
                    rows.forEach { row ->
                        row { row.children().forEach { cell -> cell { Text(inlineText(cell, appendNode)) } } }
                    }
                },
            )
        }
        // Documents, list items and blocks of the app's own types hold blocks.
        else -> MarkdownBlocks(node, appendNode)
    }
}

/** The children of a node, in order. */
fun AstNode.children(): List<AstNode> = generateSequence(links.firstChild) { it.links.next }.toList()

/** The inline content of [block] as one string: each node written by [appendNode] or [appendInline], then its children. */
fun inlineText(block: AstNode, appendNode: InlineAppender? = null): RichTextString {
    val builder = RichTextString.Builder()
    fun write(node: AstNode) {
        val default = { appendInline(node, builder) }
        val format = if (appendNode == null) default() else appendNode(node, builder, default)
        node.children().forEach { write(it) }
        if (format != null) builder.pop(format)
    }
    block.children().forEach { write(it) }
    return builder.toRichTextString()
}

/** Writes a standard inline node: text as is, styles as formats left open for the children. */
fun appendInline(node: AstNode, builder: RichTextString.Builder): Int? {
    when (val type = node.type) {
        is AstText -> builder.append(type.literal)
        is AstCode -> {
            val format = builder.pushFormat(RichTextString.Format.Code)
            builder.append(type.literal)
            builder.pop(format)
        }
        is AstEmphasis -> return builder.pushFormat(RichTextString.Format.Italic)
        is AstStrongEmphasis -> return builder.pushFormat(RichTextString.Format.Bold)
        is AstLink -> return builder.pushFormat(RichTextString.Format.Link(type.destination))
        is AstSoftLineBreak -> builder.append(" ")
        is AstHardLineBreak -> builder.append("\n")
        is AstHtmlInline -> builder.append(type.literal)
    }
    return null
}
