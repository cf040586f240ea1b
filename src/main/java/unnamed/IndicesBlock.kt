/*
 * Pairs a list of indices with an x and y integer.
 */
package unnamed

data class IndicesBlock(
    val indices: List<Int>,
    val x: Int,
    val y: Int,
)
