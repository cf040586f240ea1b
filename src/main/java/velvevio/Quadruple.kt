/*
 * Untyped holder grouping four nullable values, with data-class equality, destructuring and copy.
 */
package velvevio

data class Quadruple(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?
)
