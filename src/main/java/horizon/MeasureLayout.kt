/*
 * Lays out a single child at its own measured size under the given constraints.
 */
package horizon

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

class MeasureLayout(
    val enabled: Boolean
) : Function3<MeasureScope, Measurable, Constraints, MeasureResult> {
    override operator fun invoke(
        scope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val placeable = measurable.measure(constraints)
        // The reported size is the child's even when disabled, so the space stays taken while the
        // unplaced child is not drawn.
        return scope.layout(placeable.width, placeable.height, emptyMap()) {
            if (enabled) {
                placeable.place(0, 0)
            }
        }
    }
}
