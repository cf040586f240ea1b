package render.model

import app.tasks.Visitor
import tree.Node

/**
 * Starts with an empty buffer; accept does nothing, so visitors never reach this node.
 */
class LiteralTextNode: Node()
{
    val buffer: StringBuilder = StringBuilder("")

    override fun describe(): String
    {
        return "literal=${buffer}"
    }

    override fun accept(visitor: Visitor)
    {
    }
}
