/*
 * An immutable 128-bit identifier held as two longs. Comparison treats each half as unsigned, most
 * significant half first, and the text form is 36 characters with hyphens splitting it into groups
 * of 8-4-4-4-12.
 */
package uuid

import app.functions.TextCharsets
import hex.ThemeUtils
import java.io.Serializable

/**
 * Class that represents an immutable universally unique identifier (UUID).
 * A UUID represents a 128-bit value.
 */
class Uuid(val mostSigBits: Long, val leastSigBits: Long) : Comparable<Uuid>, Serializable {

    /**
     * Unsigned comparison puts values with the top bit set last, so a mostSigBits of -1 sorts
     * after 1 rather than before it.
     */
    override fun compareTo(other: Uuid): Int {
        return if (mostSigBits != other.mostSigBits) {
            mostSigBits.toULong().compareTo(other.mostSigBits.toULong())
        } else {
            leastSigBits.toULong().compareTo(other.leastSigBits.toULong())
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Uuid) return false

        return mostSigBits == other.mostSigBits && leastSigBits == other.leastSigBits
    }

    /**
     * Equal UUIDs have equal halves, so hashing the XOR of the halves stays consistent with
     * equals.
     */
    override fun hashCode(): Int {
        return (mostSigBits xor leastSigBits).hashCode()
    }

    /**
     * ThemeUtils.formatBytesInto fills the gaps from byte ranges 0–4, 4–6 and 6–8 of mostSigBits
     * and 0–2 and 2–8 of leastSigBits.
     */
    override fun toString(): String {
        val bytes = ByteArray(36)
        ThemeUtils.formatBytesInto(mostSigBits, bytes, 0, 0, 4)
        bytes[8] = '-'.code.toByte()
        ThemeUtils.formatBytesInto(mostSigBits, bytes, 9, 4, 6)
        bytes[13] = '-'.code.toByte()
        ThemeUtils.formatBytesInto(mostSigBits, bytes, 14, 6, 8)
        bytes[18] = '-'.code.toByte()
        ThemeUtils.formatBytesInto(leastSigBits, bytes, 19, 0, 2)
        bytes[23] = '-'.code.toByte()
        ThemeUtils.formatBytesInto(leastSigBits, bytes, 24, 2, 8)
        return String(bytes, TextCharsets.charset)
    }

    companion object {
        val NIL: Uuid = Uuid(0L, 0L)
    }
}
