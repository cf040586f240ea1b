/*
 * Measures a child that may be wider than the available width, while the node itself reports a
 * width of at most maxWidth. Placement is handed to HorizontalScrollPlacement together with this
 * instance, so the scroll position, cursor offset, text and layout provider reach it from here.
 */
package app.ui.compose2

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.unit.Constraints

data class HorizontalScrollMeasurePolicy(
    val scrollerPosition: TextScrollerPosition,
    val cursorOffset: Int,
    val transformedText: TransformedText,
    val textLayoutResultProvider: () -> LayoutResultProxy?
) : LayoutModifier {
    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        // Let the child take its full width when it does not fit, so it can scroll
        val placeable = measurable.measure(
            if (measurable.maxIntrinsicWidth(constraints.maxHeight) < constraints.maxWidth) constraints
            else constraints.copy(maxWidth = Int.MAX_VALUE)
        )
        // Example: a 500 px child with a maxWidth of 300 gives a width of 300, and the extra 200
        // px lie beyond the reported width. A 200 px child keeps its 200.
        val width = minOf(placeable.width, constraints.maxWidth)
        val height = placeable.height
        return layout(
            width,
            height,
            emptyMap(),
            HorizontalScrollPlacement(this@HorizontalScrollMeasurePolicy, this, placeable, width)
        )
    }

    /**
     * The text uses the name HorizontalScrollLayoutModifier rather than this class's name.
     */
    override fun toString(): String =
        "HorizontalScrollLayoutModifier(scrollerPosition=" + scrollerPosition + ", cursorOffset=" + cursorOffset +
            ", transformedText=" + transformedText + ", textLayoutResultProvider=" + textLayoutResultProvider + ")"
}
