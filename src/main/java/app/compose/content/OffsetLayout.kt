/*
 * Measures one child at the incoming constraints and reports the child's own size, so the
 * surrounding layout is unchanged. It then places the child shifted by offset times its height
 * (kind 0) or its width.
 */
package app.compose.content

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

    class OffsetLayout(val offset: Float, val kind: Int) : Function3<MeasureScope, Measurable, Constraints, Any> {
        override fun invoke(subcompose: MeasureScope, measurable: Measurable, constraints: Constraints): Any {
            // Any kind other than 0 takes the second branch, which offsets along the width instead of
            // the height.
            return when (kind) {
                0 -> {
                    val placeable = measurable.measure(constraints)
                    // The shift is truncated to whole pixels, so an offset of 0.5 on a height of
                    // 201 places the child at y 100.
                    subcompose.layout(placeable.width, placeable.height, emptyMap()) { placeable.place(0, (placeable.height * offset).toInt()) }
                }
                else -> {
                    val placeable = measurable.measure(constraints)
                    subcompose.layout(placeable.width, placeable.height, emptyMap()) { placeable.place((placeable.width * offset).toInt(), 0) }
                }
            }
        }
    }
