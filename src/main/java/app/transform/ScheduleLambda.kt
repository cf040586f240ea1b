/*
 * Waits on the main pass for the pointers to be released, returning null if the gesture is
 * canceled instead.
 */
package app.transform

import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange

internal suspend fun AwaitPointerEventScope.scheduleLambda(): PointerInputChange? =
    waitForUpOrCancellation(
        pass = PointerEventPass.Main
    )
