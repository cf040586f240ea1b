package app.markdown2

import org.commonmark.parser.beta.InlineContentParser
import org.commonmark.parser.beta.InlineContentParserFactory
import org.commonmark.parser.beta.InlineParserState
import org.commonmark.parser.beta.ParsedInline
import org.commonmark.parser.beta.Scanner
import render.model.AstGrokRenderInline
import render.model.LiteralTextNode
import render.model.RenderInlineCitation
import render.model.RenderSearchedImage
import render.model.UnknownRender

// A tag's attributes as ToolUsageCardFilter reads its tool usage card's: a name, then a value bare or quoted.
private const val ATTRIBUTE = "([a-zA-Z_:][a-zA-Z0-9:._-]*)(?:\\s*=\\s*([^\"'=<>`\\x00-\\x20]+|'[^']*'|\"[^\"]*\"))?"

/** A render tag of the answer's text: `<grok:render` attributes, then `/>`, or `>` its body and `</grok:render>`. */
private val RENDER_TAG = Regex("<grok:render((?:\\s+$ATTRIBUTE)*)\\s*(?:/>|>([\\s\\S]*?)</grok:render\\s*>)")

/**
 * Parses the answer's render tags into [LiteralTextNode]s holding the tag's text, which the tree holds as
 * [AstGrokRenderInline] ([renderInline]); text that is no render tag is left to the other inline parsers.
 */
class RenderTagParserFactory : InlineContentParserFactory {
    override fun getTriggerCharacters(): Set<Char> = setOf('<')

    override fun create(): InlineContentParser = InlineContentParser { state: InlineParserState ->
        val scanner = state.scanner()
        val start = scanner.position()
        val rest = StringBuilder()
        while (scanner.peek() != Scanner.END) { rest.append(scanner.peek()); scanner.next() }
        scanner.setPosition(start)
        val tag = RENDER_TAG.matchAt(rest, 0)?.value ?: return@InlineContentParser ParsedInline.none()
        repeat(tag.length) { scanner.next() }
        ParsedInline.of(LiteralTextNode().apply { buffer.append(tag) }, scanner.position())
    }
}

/**
 * A render tag's node: its type attribute names what it draws, an inline citation of the answer's citation card
 * (citation_id, and card_id) or a searched image of its image card (card_id, card_type, image_id, and caption, align,
 * size); any other type, or one that lacks an id it needs, is kept as unknown with its body.
 */
fun renderInline(literal: String): AstGrokRenderInline {
    val match = RENDER_TAG.matchAt(literal, 0)
    val attributes = Regex(ATTRIBUTE).findAll(match?.groupValues?.get(1).orEmpty())
        .associate { it.groupValues[1].substringAfter(':') to it.groupValues[2].removeSurrounding("\"").removeSurrounding("'") }
    val type = attributes["type"]
    val cardId = attributes["card_id"]
    val cardType = attributes["card_type"]
    val imageId = attributes["image_id"]
    val metadata = when {
        type == "render_inline_citation" -> RenderInlineCitation(cardId, attributes["citation_id"])
        type == "render_searched_image" && cardId != null && cardType != null && imageId != null ->
            RenderSearchedImage(cardId, cardType, imageId, attributes["caption"], attributes["align"], attributes["size"])
        else -> UnknownRender(type, match?.groups?.get(4)?.value)
    }
    return AstGrokRenderInline(metadata, literal)
}
