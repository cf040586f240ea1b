package app.markdown2

import app.analytics.CallbackDispatcher
import app.compose.StateProducerScope
import app.tasks.ExtensionRenderer
import app.ui.helpers.UiHelpers
import markdown.blockparser.RenderProcessor
import markdown.builder.MarkdownNodeBuilder
import markdown.builder.RenderContext
import markdown.inline.RenderOptions
import markdown.nodes.DocumentNode

class MarkdownParseCoroutine(val provider: MarkdownParserProvider, val text: String) {

    fun parse(receiver: StateProducerScope) {
        val markdownParser = provider.parser
        val blockParsers = markdownParser.blockParsers
        val inlineParsers = markdownParser.inlineParsers
        val referenceParsers = markdownParser.referenceParsers
        val quoteParsers = markdownParser.quoteParsers
        val seen = markdownParser.seenNodes
        val options = markdownParser.options
        val callbacks = markdownParser.callbacks as CallbackDispatcher

        val nodeBuilder = MarkdownNodeBuilder(
            blockParsers,
            callbacks,
            inlineParsers,
            referenceParsers,
            quoteParsers,
            seen,
            options
        )

        val DEFAULT_STATE = MarkdownNodeBuilder.DEFAULT_STATE
        // i is the start of the current line. Each pass scans ahead to the next '\n' or '\r', or
        // sets i2 to -1 at end of text.
        var i = 0
        // Feed the text line by line; "\r\n" counts as a single line break.
        while (true) {
            val length = text.length
            var i2 = i
            while (true) {
                if (i2 >= length) {
                    i2 = -1
                    break
                }
                val charAt = text[i2]
                if (charAt == '\n' || charAt == '\r') {
                    break
                }
                i2++
            }
            if (i2 == -1) {
                // The tail after the last line break is appended only if it is non-empty, so text
                // ending in a break adds no trailing empty line; empty text appends nothing.
                if (!text.isEmpty() && (i == 0 || i < text.length)) {
                    nodeBuilder.appendText(i, text.substring(i))
                }

                // Every still-open block is closed before rendering, so unterminated lists, quotes
                // or fences still end up in the document.
                nodeBuilder.closeBlocks(nodeBuilder.openBlocks.size)

                val rc =
                    RenderContext(
                        RenderOptions(
                            nodeBuilder.listItems, nodeBuilder.children,
                            nodeBuilder.references,
                            nodeBuilder.seen,
                            nodeBuilder.contentInfo,
                            11
                        )
                    )

                // Processors run before extension renderers, so extensions see the document after
                // all processors have run.
                for (processor in nodeBuilder.processors) {
                    (processor as RenderProcessor).process(rc)
                }

                val document = nodeBuilder.state.document as DocumentNode

                for (extension in markdownParser.extensions) {
                    (extension as ExtensionRenderer).render(document)
                }

                val node = UiHelpers.parseMarkdownNode(document, null, null)
                // A null conversion result is an error rather than an empty state; receiver.value
                // is only set with a non-null node.
                if (node == null) {
                    throw IllegalArgumentException("Could not convert the generated Commonmark Node into an ASTNode!")
                }

                receiver.value = node
                break
            } else {
                nodeBuilder.appendText(i, text.substring(i, i2))
                // The next line starts past the break; for "a\r\nb" the break at 1 gives i = 2,
                // then the "\r\n" check moves i to 3 so "\n" is not read as an empty line.
                i = i2 + 1

                if (i < text.length && text[i2] == '\r' && text[i] == '\n') {
                    i2 += 2
                    i = i2
                }
            }
        }
    }
}
