package app.compose.content

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import app.ui.compose.OffsetLambda

    /**
     * Measures the child with the incoming constraints and reports its own size, so the offset
     * only moves placement and never changes the space this layout takes.
     */
    class OffsetLayout(val offset: Float, val kind: Int) : Function3<MeasureScope, Measurable, Constraints, Any> {
        override fun invoke(subcompose: MeasureScope, measurable: Measurable, constraints: Constraints): Any {
            // Any kind other than 0 takes the second branch, which differs only in the mode value
            // 2 passed to OffsetLambda instead of 1.
            return when (kind) {
                0 -> {
                    val placeable = measurable.measure(constraints)
                    subcompose.layout(placeable.width, placeable.height, emptyMap(), OffsetLambda(placeable, offset, 1))
                }
                else -> {
                    val placeable = measurable.measure(constraints)
                    subcompose.layout(placeable.width, placeable.height, emptyMap(), OffsetLambda(placeable, offset, 2))
                }
            }
        }
    }
