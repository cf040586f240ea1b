/*
 * Measures a table whose columns all get the same width. The width is the bounded maximum minus
 * spacing before, between and after the columns, divided evenly and never below 10. Every cell is
 * measured with that width, and each row's height is its tallest cell.
 */
package app.richtext

import kotlin.math.roundToInt

class UniformTableMeasurePolicy(private val spacing: Float) : MeasurePolicy {
    override fun measure(
        measurables: ArrayList<List<Z3.f0_2>>,
        constraints: Long,
    ): EmailContactsSyncData {
        // The width must be bounded because the column width is derived from the maximum width.
        if (!z4.b_2.e(constraints)) {
            throw IllegalStateException("Uniform tables must have bounded width")
        }

        // The first row sets the column count. An empty outer list throws
        // IndexOutOfBoundsException here.
        val columnCount = measurables[0].size
        val totalSpacing = spacing * (columnCount + 1)
        val availableWidth = z4.b_2.i(constraints) - totalSpacing
        // With spacing 8, three columns and width 400, the spacing is 32, leaving 368, so each
        // column is about 122.67 and rounds to 123. If the spacing exceeds the width, the 10 floor
        // applies.
        val columnWidth = maxOf(availableWidth / columnCount, 10f)
        val cellConstraints =
            z4.c_2.e(
                z4.c_2.b(columnWidth.roundToInt(), 0, 13),
                constraints,
            )

        val placeables =
            measurables.map { row ->
                row.map { it.z(cellConstraints) }
            }

        // Each entry is the largest Y in its row. An empty row makes !! throw.
        val rowHeights =
            placeables.map { row -> row.maxByOrNull { it.Y }!!.Y }

        // Every width uses the same rounded value as the cell constraints.
        val widths = List(columnCount) { columnWidth.roundToInt() }

        return EmailContactsSyncData(placeables, widths, rowHeights)
    }
}
