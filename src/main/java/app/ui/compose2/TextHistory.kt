/*
 * Keeps a history of text field values as a chain of nodes, each linked to its previous one.
 * pushState ignores a value equal to the current one. If only parts other than the text differ, it
 * replaces the current value in place. Otherwise it appends a node, clears pending and adds the
 * text length to totalLength. Once that total passes maxLength and at least two nodes exist, the
 * oldest node is cut off.
 */
package app.ui.compose2

import androidx.compose.ui.text.input.TextFieldValue
import history.Node

class TextHistory {
    val maxLength = 100_000
    var totalLength = 0
    var current: Node? = null
    var pending: Node? = null
    var lastEditTime: Long? = null
    var dirty = false

    fun pushState(topbarCallback: TextFieldValue) {
        dirty = false
        val currentNode = current
        if (topbarCallback == currentNode?.value) {
            return
        }

        val text = topbarCallback.annotatedString.text
        val currentNodeText = current?.value?.annotatedString?.text

        if (text == currentNodeText) {
            current?.value = topbarCallback
        } else {
            current = Node(current, topbarCallback)
            pending = null
            totalLength += topbarCallback.annotatedString.text.length

            // Over the limit: drop the oldest entry
            if (totalLength > maxLength && current?.prev != null) {
                // The walk stops at the node whose previous node has no previous of its own, which
                // is the second oldest. With the chain A<-B<-C it stops at B, and clearing B.prev
                // drops A.
                var node: Node? = current
                while (true) {
                    val t = node ?: return
                    val prev = node?.prev
                    val nodePrev = if (t == null || prev == null) null else prev.prev
                    if (nodePrev == null) {
                        break
                    }
                    node = node?.prev
                }

                node?.prev = null
            }
        }
    }
}
