/*
 * Pairs a value with the one seen before it; both are untyped and nullable.
 */
package velvevio

data class WithPrevious(
    val value: Any?,
    val previousValue: Any?
)
