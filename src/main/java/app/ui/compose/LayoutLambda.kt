/*
 * Three callbacks sharing one state holder, chosen by kind. Kind 0 measures the measurable and
 * sizes the result to the horizontal span of the lines kept in state. Kind 1 calls a
 * three-argument function kept in state. Every other kind stores a copy of the constraints in
 * state and then measures at those constraints.
 */
package app.ui.compose

import Z3.f0_2
import m4.g0_2
import p3.i0_2
import kotlin.math.ceil

internal class LayoutLambda(
    private val state: i0_2<Any?>,
    private val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? = when (kind) {
        0 -> ((first as Z3.i0_2).run {
            val placeable = (second as f0_2).z(
                (third as z4.b_2).a,
            )
            // state must hold a g0_2 here, or the cast throws.
            val m = state.value as g0_2
            val size = m.b
            val lineCount = size.f
            val r: Z3.h0_2
            // With no lines the placeable's own width is kept, and PlacementLambda kind 0 does the
            // placement.
            if (lineCount == 0) {
                r = l0(
                    placeable.x,
                    placeable.Y,
                    emptyMap(),
                    PlacementLambda(placeable, 0),
                )
            } else {
                // The width runs from the smallest m.e to the largest m.f, rounded up. For
                // example, left 2.5 and right 40.2 give ceil(37.7) = 38, and OffsetLambda kind 0
                // then shifts by -floor(2.5) = -2.
                val left = (0 until lineCount).minOf {
                    m.e(it)
                }
                val right = (0 until lineCount).maxOf {
                    m.f(it)
                }
                r = l0(
                    ceil(right - left).toInt(),
                    placeable.Y,
                    emptyMap(),
                    OffsetLambda(placeable, left, 0),
                )
            }
            return@run r
        })
        1 -> {
            (state.value as Function3<Float, H3.e_2, Float, Any?>)(
                first as Float,
                second as H3.e_2,
                third as Float,
            )
            // Unit is returned whatever the stored function produced.
            Unit
        }
        else -> (first as Z3.i0_2).run {
            val measurable = second as f0_2
            val constraints = third as z4.b_2
            // Copy of the incoming constraints; the last argument selects the values left at their defaults.
            state.value = z4.b_2(
                z4.b_2.b(constraints.a, 0, 0, 0, 0, 10),
            )
            // The constraints are stored before measuring, so state already holds them when
            // measurement runs.
            val placeable = measurable.z(
                constraints.a,
            )
            return@run l0(
                placeable.x,
                placeable.Y,
                emptyMap(),
                PlacementLambda(placeable, 14),
            )
        }
    }
}
