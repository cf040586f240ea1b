/*
 * Measures the header and body at their natural heights, works out the header's height bounds and
 * lays both out at the height held by CollapsingHeaderState. Children carrying StaticModifier
 * parent data count as the header, and those with DynamicModifier as the body. Each pass pushes
 * the new bounds through setConstraints before reading the state's current height, so the laid-out
 * height is already clamped.
 */
package app.collapsingheader

import android.util.Log
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/** How the expanded height is reckoned: the body alone, or the body plus the header. */
internal enum class LayoutStrategy { SHRINK_TO_FIT, KEEP_HEADER_VISIBLE }

/**
 * Misuse is logged to the Android error log instead of thrown, so measuring carries on.
 */
internal fun String.logE() {
    Log.e("CollapsingHeader", this)
}

internal class CollapsingHeaderMeasurePolicy(
    private val headerState: CollapsingHeaderState,
    private val layoutStrategy: LayoutStrategy,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        var headerHeight = 0
        var bodyHeight = 0

        // Zero minimum and unbounded maximum height let each child report its full natural height,
        // while the width constraints pass through unchanged.
        val placeables = measurables.map { measurable ->
            val placeable = measurable.measure(
                constraints.copy(
                    minHeight = 0,
                    maxHeight = Int.MAX_VALUE,
                ),
            )
            val parentData = placeable.parentData
            // If two children share a marker, the last one measured sets that height. Unmarked
            // children are only logged, and they are still placed like the body.
            when (parentData) {
                is StaticModifier -> headerHeight = placeable.height

                is DynamicModifier -> bodyHeight = placeable.height

                else -> "All items in CollapsingHeader must be either call either Modifier.static() or Modifier.dynamic()".logE()
            }
            placeable
        }

        val actualHeaderHeight = headerHeight.coerceIn(
            minimumValue = constraints.minHeight,
            maximumValue = constraints.maxHeight,
        )
        // For example, a 600 body and a 200 header give 600 under SHRINK_TO_FIT and 800 under
        // KEEP_HEADER_VISIBLE, before clamping to the parent.
        val columnMaxHeight = when (layoutStrategy) {
            LayoutStrategy.SHRINK_TO_FIT -> bodyHeight
            LayoutStrategy.KEEP_HEADER_VISIBLE -> bodyHeight + actualHeaderHeight
        }

        val columnHeight = columnMaxHeight.coerceIn(
            minimumValue = constraints.minHeight,
            maximumValue = constraints.maxHeight,
        )
        val columnWidth = placeables.maxOf { it.width }.coerceIn(
            minimumValue = constraints.minWidth,
            maximumValue = constraints.maxWidth,
        )

        headerState.setConstraints(
            minHeight = actualHeaderHeight,
            maxHeight = columnHeight,
        )

        // Reading the state here makes a height change from scrolling remeasure this layout. With
        // height 500 and body 600, the body sits at y = -100.
        val height = headerState.heightState.intValue
        return layout(
            width = columnWidth,
            height = height,
            placementBlock = {
                // The body slides up under the header as the height shrinks; the header is placed
                // last so it draws on top.
                placeables.forEach { if (it.parentData !is StaticModifier) it.placeRelative(0, height - bodyHeight) }
                placeables.forEach { if (it.parentData is StaticModifier) it.placeRelative(0, 0) }
            },
        )
    }
}
