/*
 * Copies haze settings onto an i_2 scope, writing each field only when its value differs, and then
 * runs any extra configuration.
 */
package horizon

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import oe.i_2
import oe.w_2

class HazeEffectBlock(
    val enabled: Boolean,
    val blurRadius: Float,
    val tintAlpha: Dp,
    val tintColor: Color,
    val hazeState: w_2,
    val additionalEffects: (i_2.() -> Unit)?,
) : Function1<i_2, Unit> {

    // Every changed value also sets its bit in the dirty mask M0
    override fun invoke(scope: i_2) {
        if (enabled != scope.O0) {
            scope.O0 = enabled
            scope.M0 = scope.M0 or 1
        }

        // N0 is set on every call and marks no bit.
        scope.N0 = true

        if (blurRadius != scope.Z0) {
            scope.M0 = scope.M0 or 64
            scope.Z0 = blurRadius
        }

        if (tintAlpha != scope.Y0) {
            scope.M0 = scope.M0 or 32
            scope.Y0 = tintAlpha
        }

        if (tintColor != scope.b1) {
            scope.M0 = scope.M0 or 256
            scope.b1 = tintColor
        }

        // The state is wrapped in a one-item list and compared by list equality, so an equal state
        // in a fresh list marks nothing, while a new state sets 512.
        val currentState = listOf(hazeState)
        if (currentState != scope.c1) {
            scope.M0 = scope.M0 or 512
            scope.c1 = currentState
        }

        // This runs last, so anything it writes overrides the values set above.
        additionalEffects?.invoke(scope)
    }
}
