/*
 * Measures the header and body with a CollapsingHeaderMeasurePolicy. The content lambda runs in
 * HeaderScope, so children can mark themselves as header or body.
 */
package app.collapsingheader

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout

/* The collapsing header's layout: its header over its body, as high as the header state says (moved out of ChatUiHelpers.kt). */

@Composable
internal fun OverlayLayout(h: HeaderStateHolder, v: Modifier, u: LayoutStrategy = LayoutStrategy.SHRINK_TO_FIT, d: @Composable HeaderScope.() -> Unit) {
    // The policy is rebuilt only when the header state or the strategy changes, so other
    // recompositions reuse it.
    val measurePolicy = remember(h.headerState, u) { CollapsingHeaderMeasurePolicy(h.headerState, u) }
    Layout(content = { HeaderScope.d() }, modifier = v, measurePolicy = measurePolicy)
}
