/*
 * Handles one drag step on the dial: it adds the drag delta to the dial's stored pointer position,
 * turns that position into an angle, rotates the dial state under its mutex, then recomputes the
 * selection from the same position.
 */
package app.composer

import androidx.compose.foundation.MutatePriority
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlin.math.atan2

/** Applies a drag delta to the dial, rotates it toward the pointer and updates the selection. */
class DialDragSuspend(
    val dial: SizedLayoutNode,
    val offset: Offset,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The delta accumulates into widthPx and heightPx, so both must be updated before dx and
        // dy are read below.
        dial.widthPx += offset.x
        dial.heightPx += offset.y
        val state = dial.state
        val dy = dial.heightPx - dial.sizeState.value.height
        val dx = dial.widthPx - dial.sizeState.value.width
        // Angle measured from 12 o'clock, normalized to [0, 2π).
        val rawAngle = atan2(dy, dx) - 1.5707964f
        val angle = if (rawAngle < 0.0f) rawAngle + 6.2831855f else rawAngle
        val animationSpec = dial.animationSpec
        state.selectionState.isAnimated = false
        state.mutex.mutate(MutatePriority.UserInput) {
            state.rotateTo(angle, false, animationSpec)
        }
        DialHelpers.updateSelection(
            dial.state,
            dial.widthPx,
            dial.heightPx,
            SizedLayoutNode.getPaddingScale(dial),
            dial.sizeState.value,
        )
    }
}
