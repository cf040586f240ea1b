/*
 * Each extension appends a marker element after the existing modifier chain, so earlier modifiers
 * keep their order.
 */
package app.collapsingheader

import androidx.compose.ui.Modifier

/** What a collapsing header's children are drawn in: each marks itself the header ([static]) or the body ([dynamic]). */
object HeaderScope {
    fun Modifier.static(): Modifier = then(StaticModifier)

    fun Modifier.dynamic(): Modifier = then(DynamicModifier)
}
