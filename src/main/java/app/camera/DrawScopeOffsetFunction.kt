/*
 * One function object whose behavior depends on kind. Kind 0 reads two floats from the high and
 * low 32 bits of packedValue. It subtracts amount from each, truncates the results and returns
 * them as an IntOffset; for example, x 10.7 with amount 2 gives 8. Other kinds treat packedValue
 * as a color and draw a line amount dp wide on the DrawScope receiver: along the top edge for kind
 * 1 and the left edge otherwise.
 */
package app.camera

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset

class DrawScopeOffsetFunction(
    private val amount: Float,
    private val kind: Int,
    private val packedValue: Long,
) : Function1<Any?, Any?> {
    /**
     * The two-argument form always builds kind 0.
     */
    constructor(amount: Float, packedValue: Long) : this(amount, 0, packedValue)

    override fun invoke(receiver: Any?): Any? = when (kind) {
        // packedValue holds an offset, shifted back by amount
        0 -> IntOffset(
            (Float.fromBits((packedValue shr 32).toInt()) - amount).toInt(),
            (Float.fromBits((packedValue and 0xFFFFFFFFL).toInt()) - amount).toInt(),
        )
        // packedValue holds a color; draws a line along the top edge
        1 -> {
            val source = receiver as DrawScope
            val strokeWidth = with(source) { Dp(amount).toPx() }
            // Centering the line half a stroke inside the edge keeps the whole stroke within the
            // bounds.
            source.drawLine(
                color = Color(packedValue.toULong()),
                start = Offset(0f, strokeWidth / 2f),
                end = Offset(source.size.width, strokeWidth / 2f),
                strokeWidth = strokeWidth,
            )
        }
        // packedValue holds a color; draws a line along the left edge
        else -> {
            val source = receiver as DrawScope
            val strokeWidth = with(source) { Dp(amount).toPx() }
            source.drawLine(
                color = Color(packedValue.toULong()),
                start = Offset(strokeWidth / 2f, 0f),
                end = Offset(strokeWidth / 2f, source.size.height),
                strokeWidth = strokeWidth,
            )
        }
    }
}
