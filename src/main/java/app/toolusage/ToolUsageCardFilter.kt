/*
 * Buffers every incoming line into an Indication while watching for a match of the optional
 * pattern. Once any line matches, filterOutput suppresses output by returning null.
 * TOOL_CARD_PATTERNS supplies case-insensitive opening and closing tag patterns for the card
 * element.
 */
package app.toolusage

import parser.FilterInput
import parser.FilterResult
import blocks.TextBuffer
import lines.LineInfo
import filters.TextFilter
import model.Indication
import java.util.regex.Pattern

class ToolUsageCardFilter(private val pattern: Pattern?) : TextFilter() {
    private val buffer = Indication()
    private var hasToolCard = false

    override fun onLine(line: LineInfo) {
        // Each line is prefixed with a newline, so the buffer starts with one. With a null
        // pattern, lines are still buffered but never flagged.
        buffer.content.append('\n').append(line.text)
        val pattern = pattern ?: return
        val matcher = pattern.matcher(line.text)
        if (matcher != null && matcher.find()) {
            hasToolCard = true
        }
    }

    override fun appendNewline() {
        buffer.content.append('\n')
    }

    override fun getBuffer(): TextBuffer {
        return buffer
    }

    /**
     * hasToolCard is never reset, so every call after the first match returns null. With no
     * pattern, only the last input is dropped.
     */
    override fun filterOutput(input: FilterInput): FilterResult? {
        return when {
            hasToolCard -> null
            input.isLast && pattern == null -> null
            else -> FilterResult.of(input.text)
        }
    }

    companion object {
        @JvmField
        val TOOL_CARD_PATTERNS = arrayOf(
            Pattern.compile(
                "<xai:tool_usage_card(?:\\s+xai:[a-zA-Z_:][a-zA-Z0-9:._-]*(?:\\s*=\\s*(?:[^\"'=<>`\\x00-\\x20]+|'[^']*'|\"[^\"]*\"))?)*\\s*/?>",
                2,
            ),
            Pattern.compile("</xai:tool_usage_card\\s*[>]", 2),
        )
    }
}
