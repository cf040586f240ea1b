/*
 * Extends a commonmark parser with two syntaxes from the answer's text. Render tags are recognized
 * inline and kept whole in a LiteralTextNode, and tool usage cards are recognized as blocks whose
 * lines are gathered in a LineTextBuilder. The same regexes serve both the parsers and
 * renderInline and toolUsageBlock, which match the stored raw text again to build typed nodes from
 * its attributes and body. Attributes are re-read with ATTRIBUTE over the captured attribute run,
 * because a repeated group keeps only its last repetition; names lose any prefix up to a colon,
 * values lose one pair of quotes, and a repeated name keeps its last value.
 */
package app.markdown2

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import org.commonmark.node.Block
import org.commonmark.parser.block.AbstractBlockParser
import org.commonmark.parser.block.AbstractBlockParserFactory
import org.commonmark.parser.block.BlockContinue
import org.commonmark.parser.block.BlockStart
import org.commonmark.parser.block.MatchedBlockParser
import org.commonmark.parser.block.ParserState
import org.commonmark.parser.beta.InlineContentParser
import org.commonmark.parser.beta.InlineContentParserFactory
import org.commonmark.parser.beta.InlineParserState
import org.commonmark.parser.beta.ParsedInline
import org.commonmark.parser.beta.Scanner
import render.model.AstGrokRenderInline
import render.model.AstXAiToolUsageBlock
import render.model.BrowsePage
import render.model.CodeExecution
import render.model.LineTextBuilder
import render.model.ToolUse
import render.model.WebSearch
import render.model.XKeywordSearch
import render.model.XSemanticSearch
import render.model.XUserSearch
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
    // The parser is tried only where the inline parser meets '<'.
    override fun getTriggerCharacters(): Set<Char> = setOf('<')

    override fun create(): InlineContentParser = InlineContentParser { state: InlineParserState ->
        val scanner = state.scanner()
        // Copies everything from the '<' to the end of the input so a tag may span lines, then
        // rewinds; with no match, the scanner is back where it started.
        val start = scanner.position()
        val rest = StringBuilder()
        while (scanner.peek() != Scanner.END) { rest.append(scanner.peek()); scanner.next() }
        scanner.setPosition(start)
        // The lazy body stops at the first closing render tag, so two tags in a row stay separate.
        val tag = RENDER_TAG.matchAt(rest, 0)?.value ?: return@InlineContentParser ParsedInline.none()
        // Taking one scanner step per matched character leaves the returned position just past the
        // tag.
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
    // If the literal does not match from its start, there are no attributes and the result is an
    // unknown render with a null type and body.
    val match = RENDER_TAG.matchAt(literal, 0)
    val attributes = Regex(ATTRIBUTE).findAll(match?.groupValues?.get(1).orEmpty())
        .associate { it.groupValues[1].substringAfter(':') to it.groupValues[2].removeSurrounding("\"").removeSurrounding("'") }
    val type = attributes["type"]
    val cardId = attributes["card_id"]
    val cardType = attributes["card_type"]
    val imageId = attributes["image_id"]
    // A citation is built whenever the type matches, with card_id and citation_id passed even when
    // absent. A searched image needs card_id, card_type and image_id; without them it drops to
    // unknown, keeping the tag's body.
    val metadata = when {
        type == "render_inline_citation" -> RenderInlineCitation(cardId, attributes["citation_id"])
        type == "render_searched_image" && cardId != null && cardType != null && imageId != null ->
            RenderSearchedImage(cardId, cardType, imageId, attributes["caption"], attributes["align"], attributes["size"])
        else -> UnknownRender(type, match?.groups?.get(4)?.value)
    }
    return AstGrokRenderInline(metadata, literal)
}

/** A tool usage card's first line and its last, as ToolUsageCardFilter finds them in the streamed text. */
private val TOOL_CARD_OPEN = Regex("<xai:tool_usage_card((?:\\s+xai:$ATTRIBUTE)*)\\s*(/?)>")
/**
 * Searched for anywhere in a line, so any line holding it ends the card, whatever else the line
 * contains.
 */
private val TOOL_CARD_CLOSE = Regex("</xai:tool_usage_card\\s*>")

/**
 * Parses a tool usage card of the model's thinking, from its first line to its closing tag, into a [LineTextBuilder]
 * holding its lines, which the tree holds as [AstXAiToolUsageBlock] ([toolUsageBlock]).
 */
class ToolUsageCardParserFactory : AbstractBlockParserFactory() {
    override fun tryStart(state: ParserState, matchedBlockParser: MatchedBlockParser): BlockStart? {
        // Read from the first non-space character, so indentation may come before the opening tag.
        val line = state.line.content.toString().substring(state.nextNonSpaceIndex)
        val open = TOOL_CARD_OPEN.matchAt(line, 0) ?: return BlockStart.none()
        // The card is already complete on its first line when it is self-closed (group 4 holds the
        // slash) or when the closing tag sits on that same line.
        val closed = open.groupValues[4] == "/" || TOOL_CARD_CLOSE.containsMatchIn(line)
        val card = LineTextBuilder(line)
        return BlockStart.of(object : AbstractBlockParser() {
            private var done = closed
            override fun getBlock(): Block = card
            override fun tryContinue(state: ParserState): BlockContinue? {
                // Once the closing line is taken, the next line is refused, which ends the block;
                // without a closing tag, the card keeps taking lines.
                if (done) return BlockContinue.none()
                // Lines are kept raw and joined by newlines, indentation included.
                card.buffer.append('\n').append(state.line.content)
                done = TOOL_CARD_CLOSE.containsMatchIn(state.line.content)
                // Takes the whole line so no other parser sees it.
                return BlockContinue.atIndex(state.line.content.length)
            }
        }).atIndex(state.line.content.length)
    }
}

/**
 * A tool usage card's block: its xai:tool_name attribute names the tool, its xai:tool_usage_card_id the card, and its
 * lines up to the closing tag hold the tool's arguments as JSON: a search of the web or of 𝕏's posts (by keywords, by
 * meaning, or for users), a page browsed, code run; any other tool is kept as a tool used with its arguments.
 */
fun toolUsageBlock(literal: String): AstXAiToolUsageBlock {
    // Found anywhere in the literal, unlike the parser's match at the start. With no opening tag
    // there are no attributes and the body starts at index 0.
    val open = TOOL_CARD_OPEN.find(literal)
    val attributes = Regex(ATTRIBUTE).findAll(open?.groupValues?.get(1).orEmpty())
        .associate { it.groupValues[1].substringAfter(':') to it.groupValues[2].removeSurrounding("\"").removeSurrounding("'") }
    val body = literal.substring(open?.range?.last?.plus(1) ?: 0).substringBefore("</xai:tool_usage_card").trim()
    // A body that is not a JSON object, such as invalid JSON or an array, becomes an empty object,
    // so every field takes its default.
    val args = runCatching { Json.parseToJsonElement(body).jsonObject }.getOrNull() ?: JsonObject(emptyMap())
    // Only primitives count, and a number reads as its text, so limit may arrive as 5 or as "5".
    fun string(key: String) = (args[key] as? JsonPrimitive)?.contentOrNull
    // Non-primitive entries are skipped, and a missing or non-array key gives null rather than an
    // empty list.
    fun names(key: String) = (args[key] as? JsonArray)?.mapNotNullTo(ArrayList()) { (it as? JsonPrimitive)?.contentOrNull }
    val query = string("query").orEmpty()
    val toolId = attributes["tool_usage_card_id"]
    // Missing or unparsable numbers fall back to defaults: a limit of abc gives 10, and an absent
    // threshold gives 0.0. Only the semantic and user searches get the card id, and an unknown or
    // missing tool name keeps the raw body.
    val tool = when (val name = attributes["tool_name"].orEmpty()) {
        "web_search" -> WebSearch(query)
        "x_keyword_search" -> XKeywordSearch(query)
        "x_semantic_search" -> XSemanticSearch(query, string("limit")?.toIntOrNull() ?: 10, string("min_score_threshold")?.toDoubleOrNull() ?: 0.0,
            string("from_date"), string("to_date"), names("exclude_usernames"), names("usernames"), toolId)
        "x_user_search" -> XUserSearch(query, string("count")?.toIntOrNull() ?: 10, toolId)
        "browse_page" -> BrowsePage(string("url").orEmpty())
        "code_execution" -> CodeExecution(string("code").orEmpty(), string("language"))
        else -> ToolUse(name, body)
    }
    return AstXAiToolUsageBlock(tool, literal)
}
