package app.transform

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange

// Waits for a down event that comes at least the minimum double-tap time after the given one.
internal suspend fun AwaitPointerEventScope.settleLambda(
    current: PointerInputChange,
): PointerInputChange {
    // For a down at 1000 ms with a 40 ms minimum, the deadline is 1040. A down at 1030 is skipped
    // and waiting continues.
    val deadline: Long = current.uptimeMillis.plus(other = viewConfiguration.doubleTapMinTimeMillis)
    var change: PointerInputChange
    do {
        // Downs already consumed by another handler are never returned.
        change = awaitFirstDown(
            requireUnconsumed = true,
            pass = PointerEventPass.Main
        )
    } while (change.uptimeMillis < deadline)
    return change
}
