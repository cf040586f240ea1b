/*
 * Pairs an optional source sequence with a transform and a type code. iterator() returns a
 * LayoutNode over this object for type 0 and an ErrorResponseCompanion for any other type.
 */
package app.sequences

class TransformingSequence(
    source: SequenceIterator?,
    transform: Function1<Any?, Any?>,
    type: Int
) : SequenceIterator {
    val source: SequenceIterator?
    val transform: Function1<Any?, Any?> = transform

    val type: Int

    init {
        this.source = source
        this.type = type
    }

    override fun iterator(): Iterator<Any?> {
        val _type = this.type
        if (_type == 0) {
            return LayoutNode(this)
        } else {
            return ErrorResponseCompanion(this)
        }
    }
}
