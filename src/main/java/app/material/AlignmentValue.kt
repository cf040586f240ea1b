/*
 * Value wrapper whose equality, hash and text form depend only on the wrapped alignment line, so
 * two instances holding equal lines compare equal and can stand in for each other as map keys.
 */
package app.material

import androidx.compose.ui.layout.AlignmentLine

/**
 * Holds the alignment line used to align a child.
 */
class AlignmentValue(@JvmField val alignmentLine: AlignmentLine) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AlignmentValue) {
            return false
        }
        if (alignmentLine != other.alignmentLine) {
            return false
        }
        return true
    }

    /**
     * Hashes only the line, matching equals.
     */
    override fun hashCode(): Int {
        return alignmentLine.hashCode()
    }

    override fun toString(): String {
        return "Value(alignmentLine=$alignmentLine)"
    }
}
