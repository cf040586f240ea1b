/*
 * CommonMark node that gathers text in a buffer which starts empty and grows by appends.
 */
package render.model

import org.commonmark.node.Visitor
import org.commonmark.node.Node

class LiteralTextNode: Node()
{
    val buffer: StringBuilder = StringBuilder("")

    /**
     * Shows the current buffer text, for example literal=abc.
     */
    override fun toStringAttributes(): String
    {
        return "literal=${buffer}"
    }

    override fun accept(visitor: Visitor)
    {
    }
}
