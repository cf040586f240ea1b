/*
 * Pairs a group number with an optional data offset, compared by value.
 */
package compose.trace

public data class ObjectLocation(
    val group: Int,
    val dataOffset: Int?,
)
