package app.markdown2

import org.commonmark.ext.gfm.tables.TablesExtension
import org.commonmark.internal.BlockQuoteParser
import org.commonmark.internal.FencedCodeBlockParser
import org.commonmark.internal.HeadingParser
import org.commonmark.internal.ListBlockParser
import org.commonmark.internal.ThematicBreakParser
import org.commonmark.parser.Parser

class MarkdownParserProvider(options: ChatOptions) {
    val parser: Parser

    init {
        val parser = Parser.builder()
        // Parser factories are listed in a fixed order; the same order decides the order in which
        // extensions configure the builder below.
        val contentBlockParserFactory = HeadingParser.Factory()
        val contentBlockParserFactory2 = ThematicBreakParser.Factory()
        val contentBlockParserFactory3 = ListBlockParser.Factory()
        val contentBlockParserFactory4 = BlockQuoteParser.Factory()
        val contentBlockParserFactory5 = FencedCodeBlockParser.Factory()

        val asArrayList = listOfNotNull<Any>(
            contentBlockParserFactory,
            contentBlockParserFactory2, contentBlockParserFactory3,
            contentBlockParserFactory4,
            contentBlockParserFactory5,
            (if (options.tablesEnabled) {
                TablesExtension.create()
            } else null)
        )

        for (markdownParserFactory in asArrayList) {
            // Only factories that are also parser extensions get to configure the builder;
            // the plain block factories are skipped here.
            if (markdownParserFactory is Parser.ParserExtension) {
                markdownParserFactory.extend(parser)
            }
        }

        // The answer's render tags (inline citations, searched images) are parsed before the other inlines.
        parser.customInlineContentParserFactory(RenderTagParserFactory())
        // The model's tool usage cards are blocks of their own.
        parser.customBlockParserFactory(ToolUsageCardParserFactory())
        // The exposed parser is built from the configured builder.
        this.parser = parser.build()
    }
}
