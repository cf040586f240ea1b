/*
 * Places a measured Placeable at the origin of a layout's placement scope. Kind 1 uses
 * placeRelative, which mirrors the position in right-to-left layouts. Every other kind, including
 * unknown ones, places at (0, 0) without mirroring.
 */
package app.imagebitmap

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset

class LayoutPlacementLambda(
    private val placeable: Placeable,
    private val kind: Int,
) : kotlin.jvm.functions.Function1<Placeable.PlacementScope, kotlin.Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            when (kind) {
                0 -> placeable.place(IntOffset.Zero)
                1 -> placeable.placeRelative(0, 0)
                2 -> placeable.place(0, 0)
                3 -> placeable.place(0, 0)
                else -> placeable.place(0, 0)
            }
        }
    }
}
