/*
 * CommonMark block that collects text in a mutable buffer seeded with the initial line.
 */
package render.model

import org.commonmark.node.Visitor
import org.commonmark.node.Block

class LineTextBuilder(initialLine: String): Block()
{
    val buffer: StringBuilder = StringBuilder(initialLine)

    /**
     * Left empty, so a visitor gets no callback for this node.
     */
    override fun accept(visitor: Visitor) {
    }
}
