package app.markdown2

import androidx.compose.runtime.ProduceStateScope
import render.model.AstNode
import render.model.convert

class MarkdownParseCoroutine(val provider: MarkdownParserProvider, val text: String) {

    fun parse(receiver: ProduceStateScope<AstNode?>) {
        // commonmark's Parser.parse: the text is fed line by line ("\r\n" is one break), every
        // open block is closed, inlines are parsed and the post-processors run over the document.
        val document = provider.parser.parse(text)
        val node = convert(document, null, null)
        // A null conversion result is an error rather than an empty state; receiver.value is only
        // set with a non-null node.
        if (node == null) {
            throw IllegalArgumentException("Could not convert the generated Commonmark Node into an ASTNode!")
        }
        receiver.value = node
    }
}
