/*
 * Callback that always hands its placeable to w0_2 with zero offsets; kind only chooses between
 * w0_2.k, w0_2.i and the instance method h with 0.0F.
 */
package app.ui.compose

import Z3.w0_2
import Z3.x0_2

internal class PlacementLambda(
    private val placeable: x0_2,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? = when (kind) {
        // Kinds 0, 1, 4 and 7 use k; kinds 2, 3, 6 and 8 to 13 use i; kinds 5 and 14, and any
        // other value, use h.
        0 -> w0_2.k(arg as w0_2, placeable, 0, 0)
        1 -> w0_2.k(arg as w0_2, placeable, 0, 0)
        2 -> w0_2.i(arg as w0_2, placeable, 0, 0)
        3 -> w0_2.i(arg as w0_2, placeable, 0, 0)
        4 -> w0_2.k(arg as w0_2, placeable, 0, 0)
        5 -> (arg as w0_2).h(placeable, 0, 0, 0.0F)
        6 -> w0_2.i(arg as w0_2, placeable, 0, 0)
        7 -> w0_2.k(arg as w0_2, placeable, 0, 0)
        8 -> w0_2.i(arg as w0_2, placeable, 0, 0)
        9 -> w0_2.i(arg as w0_2, placeable, 0, 0)
        10 -> w0_2.i(arg as w0_2, placeable, 0, 0)
        11 -> w0_2.i(arg as w0_2, placeable, 0, 0)
        12 -> w0_2.i(arg as w0_2, placeable, 0, 0)
        13 -> w0_2.i(arg as w0_2, placeable, 0, 0)
        14 -> (arg as w0_2).h(placeable, 0, 0, 0.0F)
        else -> (arg as w0_2).h(placeable, 0, 0, 0.0F)
    }
}
