/*
 * Holds one function that shifts a position index up by one inside 0 to 5, so index 3 gives code
 * 4.
 */
package app.grok.support

/* A position's code (moved out of PlayerHelpers.kt). */

/**
 * Maps indices 0 to 5 onto 1 to 6. Any other index, including a negative one, gives 0.
 */
fun positionCode(index: Int): Int = when (index) {
    0 -> 1
    1 -> 2
    2 -> 3
    3 -> 4
    4 -> 5
    5 -> 6
    else -> 0
}
