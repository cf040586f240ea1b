/*
 * Chooses an iterator by kind: 0 reads source as an ElementSource, 1 reads it as an array, and any
 * other kind reads it as an x_2. A source of another type fails with ClassCastException when
 * iterator() is called.
 */
package app.sequences

import app.collections.SerialElementIterator
import app.functions.ElementSource
import app.functions.ElementSourceIterator
import wg.x_2

class MultiSourceIterable(
    val kind: Int,
    val source: Any
) : Iterable<Any?> {
    override fun iterator(): Iterator<Any?> {
        when (this.kind) {
            0 -> {
                return ElementSourceIterator(this.source as ElementSource)
            }
            1 -> {
                return (this.source as Array<*>).iterator()
            }
            else -> {
                return SerialElementIterator(this.source as x_2)
            }
        }
    }
}
