/*
 * Turns a markdown string into Compose UI. Markdown parses the text in a coroutine into an AstNode
 * tree, MarkdownBlocks walks a node's children in order, and MarkdownBlock maps each block type to
 * a richtext-ui element, recursing into container blocks and handing inline content to
 * RenderMarkdownNode. A custom fenced-code renderer reaches every depth through a composition
 * local, while the inline appender and render options are passed down explicitly at each level.
 * Nothing is drawn inside the rich text until a first tree exists.
 */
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
import render.model.AstBlockQuote
import render.model.AstBulletList
import render.model.AstFencedCodeBlock
import render.model.AstHeading
import render.model.AstHtmlBlock
import render.model.AstIndentedCodeBlock
import render.model.AstNode
import render.model.AstOrderedList
import render.model.AstParagraph
import render.model.AstTableBody
import render.model.AstTableHeader
import render.model.AstThematicBreak
import render.model.AstXAiToolUsageBlock
import app.ui5.renderSearchStep

/**
 * Writes one inline node into the text being built; returns the id of a format it pushed for the node's children
 * (popped after them), or null. The last argument is the default, [appendAstNode].
 */
typealias InlineAppender = (RichTextScope, AstNode, RichTextString.Builder, () -> Int?) -> Int?

/** Draws a fenced code block (its info string, its text) in its own way and returns true, or returns false: drawn as code. */
typealias FencedCodeRenderer = @Composable (String, String) -> Boolean

/**
 * The default is null, so without a provider every fenced block falls back to CodeBlock. Because
 * this is a static local, a change of value recomposes everything under the provider.
 */
private val LocalFencedCode = staticCompositionLocalOf<FencedCodeRenderer?> { null }

/**
 * A message's markdown: [text] parsed with [options] into the app's tree (MarkdownParseCoroutine), then drawn block
 * by block with richtext-ui in [style], each block's inline text by [RenderMarkdownNode] with [renderOptions]. [appendNode] may write inline nodes itself (citations, render tags), [fencedCode]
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
    renderOptions: RenderOptions = RenderOptions(),
) {
    // A new provider is made only when options change, for example when tablesEnabled is toggled;
    // since the provider keys produceState, the text is then parsed again.
    val provider = remember(options) { MarkdownParserProvider(options) }
    // produceState relaunches its coroutine whenever provider or text changes. The state is not
    // reset on relaunch, so the previously produced tree stays shown until the new parse sets one.
    val document by produceState<AstNode?>(null, provider, text) { MarkdownParseCoroutine(provider, text).parse(this) }
    CompositionLocalProvider(LocalFencedCode provides fencedCode) {
        BasicRichText(modifier, style) {
            document?.let { MarkdownBlocks(it, appendNode, renderOptions) }
        }
    }
}

/** Draws each child block of [parent]. */
@Composable
fun RichTextScope.MarkdownBlocks(parent: AstNode, appendNode: InlineAppender? = null, options: RenderOptions = RenderOptions()) {
    for (node in parent.children()) {
        MarkdownBlock(node, appendNode, options)
    }
}

@Composable
private fun RichTextScope.MarkdownBlock(node: AstNode, appendNode: InlineAppender?, options: RenderOptions) {
    // An ordered list passes startNumber - 1, so a list starting at 3 passes 2. For fenced code
    // the custom renderer is tried first; with no renderer, or when it returns false, the literal
    // is drawn as a CodeBlock with trailing whitespace trimmed, the same way indented code always
    // is. An HTML block shows its literal source as plain text.
    when (val type = node.type) {
        is AstParagraph -> RenderMarkdownNode(this, node, appendNode, options)
        is AstHeading -> Heading(type.level) { RenderMarkdownNode(this, node, appendNode, options) }
        is AstBulletList -> FormattedList(ListType.Unordered, node.children()) { MarkdownBlocks(it, appendNode, options) }
        is AstOrderedList ->
            FormattedList(ListType.Ordered, node.children(), type.startNumber - 1) { MarkdownBlocks(it, appendNode, options) }
        is AstFencedCodeBlock -> if (LocalFencedCode.current?.invoke(type.info, type.literal) != true) CodeBlock(type.literal.trimEnd())
        is AstIndentedCodeBlock -> CodeBlock(type.literal.trimEnd())
        is AstBlockQuote -> BlockQuote { MarkdownBlocks(node, appendNode, options) }
        is AstThematicBreak -> HorizontalRule()
        is AstHtmlBlock -> InlineRichText(type.literal.trimEnd())
        // A tool the model used while it thought: its step (renderSearchStep), titled as a link where it browsed.
        is AstXAiToolUsageBlock -> renderSearchStep(type.metadata, Modifier, expanded = true)
        is render.model.AstTableRoot -> {
            val sections = node.children()
            // Only the first row of the first header section forms the header. With no header
            // section this is null and the header row gets no cells.
            val header = sections.firstOrNull { it.type is AstTableHeader }?.children()?.firstOrNull()
            // Rows from every body section are joined, in order, into one list.
            val rows = sections.filter { it.type is AstTableBody }.flatMap { it.children() }
            // Each cell's inline content goes through RenderMarkdownNode, so the custom appender
            // and options apply inside cells too.
            Table(
                headerRow = {
                    header?.children()?.forEach { cell -> cell { RenderMarkdownNode(this, cell, appendNode, options) } }
                },
                bodyRows = {
                    rows.forEach { row ->
                        row { row.children().forEach { cell -> cell { RenderMarkdownNode(this, cell, appendNode, options) } } }
                    }
                },
            )
        }
        // Documents, list items and blocks of the app's own types hold blocks.
        else -> MarkdownBlocks(node, appendNode, options)
    }
}

/** The children of a node, in order. */
fun AstNode.children(): List<AstNode> = generateSequence(links.firstChild) { it.links.next }.toList()
