package app.markdown2

import app.contentinfo.ContentInfoHolder
import app.markdown.code.FencedCodeParserFactory
import app.markdown.lists.ListItemParserFactory
import app.markdown.quotes.QuoteParserFactory
import markdown.blocks.ContentBlockParserFactory
import markdown.core.ParserFactory
import markdown.parser.MarkdownParserBuilder
import markdown.parser.MarkdownParserExtension
import markdown.tables.TableExtension
import markdown.tables.TableOption
import java.util.EnumSet

class MarkdownParserProvider(options: ChatOptions) {
    val parser: MarkdownParserBuilder

    init {
        val parser = MarkdownParserBuilder()
        // Parser factories are listed in a fixed order; the same order decides the order in which
        // extensions configure the builder below.
        val contentBlockParserFactory = ContentBlockParserFactory(1)
        val contentBlockParserFactory2 = ContentBlockParserFactory(0)
        val contentBlockParserFactory3 = ListItemParserFactory()
        val contentBlockParserFactory4 = QuoteParserFactory()
        val contentBlockParserFactory5 = FencedCodeParserFactory()

        val asArrayList = listOfNotNull<ParserFactory>(
            contentBlockParserFactory,
            contentBlockParserFactory2, contentBlockParserFactory3,
            contentBlockParserFactory4,
            contentBlockParserFactory5,
            (if (options.tablesEnabled) {
                val holder = ContentInfoHolder(10)
                holder.value = EnumSet.allOf(TableOption::class.java)
                TableExtension(holder)
            } else null)
        )

        for (markdownParserFactory in asArrayList) {
            // Only factories that are also MarkdownParserExtension get to configure the builder;
            // the plain block factories are skipped here.
            if (markdownParserFactory is MarkdownParserExtension) {
                markdownParserFactory.configure(parser)
            }
        }

        // The exposed builder is a new one made from the configured builder, not the configured
        // instance itself.
        this.parser = MarkdownParserBuilder(parser)
    }
}
