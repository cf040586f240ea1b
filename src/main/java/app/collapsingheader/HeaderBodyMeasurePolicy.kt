/*
 * Stacks a header above a body, finding each child by its layout id and allowing either one to be
 * absent. The header is measured first under the parent's height cap, and the body gets only the
 * height the header leaves, so the two together stay within that cap.
 */
package app.collapsingheader

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints

/** Layout ids of the two children. */
internal enum class HeaderBodySlot { Header, Body }

internal object HeaderBodyMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        val headerMeasurable = measurables.find { it.layoutId == HeaderBodySlot.Header }
        val headerPlaceable = headerMeasurable?.measure(
            constraints.copy(
                minHeight = 0,
                maxHeight = constraints.maxHeight,
            ),
        )
        // A missing child counts as zero width and zero height.
        val headerWidth = headerPlaceable?.width ?: 0
        val headerHeight = headerPlaceable?.height ?: 0

        val bodyConstraints = constraints.copy(
            minHeight = 0,
            maxHeight = (constraints.maxHeight - headerHeight).coerceAtLeast(minimumValue = 0),
        )

        val bodyMeasurable = measurables.find { it.layoutId == HeaderBodySlot.Body }
        val bodyPlaceable = bodyMeasurable?.measure(constraints = bodyConstraints)
        val bodyWidth = bodyPlaceable?.width ?: 0
        val bodyHeight = bodyPlaceable?.height ?: 0

        val columnWidth = maxOf(headerWidth, bodyWidth).coerceIn(
            minimumValue = constraints.minWidth,
            maximumValue = constraints.maxWidth,
        )
        // The total is clamped to the parent's range, so a short pair still fills the minimum
        // height, leaving the extra space below the body.
        val columnHeight = (headerHeight + bodyHeight).coerceIn(
            minimumValue = constraints.minHeight,
            maximumValue = constraints.maxHeight,
        )

        return layout(
            width = columnWidth,
            height = columnHeight,
            placementBlock = {
                headerPlaceable?.placeRelative(0, 0)
                bodyPlaceable?.placeRelative(0, headerHeight)
            },
        )
    }
}
