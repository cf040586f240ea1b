/*
 * Produces a chain of values from an Amount: the first comes from initial(), and each later one
 * from next() applied to the previous value, until a null result ends the chain. Values are
 * computed lazily and only once each, with hasNext and next sharing the state field.
 */
package app.sequences

import java.util.NoSuchElementException

class GeneratorSequenceIterator(source: Amount) : Iterator<Any?> {
    // -2: nothing computed yet, -1: next value pending, 0: exhausted, 1: value ready
    var state: Int
    var value: Any? = null
    val source: Amount = source

    init {
        state = -2
    }

    fun computeNext() {
        val state = this.state
        var value: Any?
        if (state == -2) {
            value = this.source.initial()
        } else {
            // Only reached after next() has handed out a non-null value and set state to -1, so
            // the !! holds.
            value = this.source.next(this.value!!)
        }
        this.value = value
        this.state = if (value == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        if (this.state < 0) {
            computeNext()
        }
        return this.state == 1
    }

    override fun next(): Any? {
        if (this.state < 0) {
            computeNext()
        }
        if (this.state == 0) {
            throw NoSuchElementException()
        } else {
            val ret = this.value
            this.state = -1
            return ret
        }
    }
}
