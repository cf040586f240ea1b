/*
 * Holds two number-keyed lookups. mapOrdinal shifts 0 to 4 up by one and gives 0 for anything
 * else, so 2 becomes 3.
 */
package app.grok.ui

import app.content.ContentKind

/* An ordinal's code and a content kind by its number (moved out of ChatUiHelpers.kt). */

fun resolveContentKind(value: Int) {
    when (value) {
        0 -> ContentKind.Companion
        1 -> ContentKind.Companion
        2 -> ContentKind.Companion
        else -> ContentKind.Companion
    }
}

/**
 * Any other value, including 5 and negative numbers, maps to 0.
 */
fun mapOrdinal(i1: Int): Int = when (i1) {
    0 -> 1; 1 -> 2; 2 -> 3; 3 -> 4; 4 -> 5; else -> 0
}
