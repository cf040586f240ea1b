/*
 * Wraps an integer icon type as a pointer icon whose equality, hash and text form depend only on
 * that type.
 */
package app.ui.pointer

internal class AndroidPointerIcon(val type: Int) : androidx.compose.ui.input.pointer.PointerIcon {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AndroidPointerIcon
        return type == other.type
    }

    override fun hashCode(): Int {
        return type
    }

    override fun toString(): String {
        return "AndroidPointerIcon(type=$type)"
    }
}
