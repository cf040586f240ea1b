/*
 * Runs the drag gesture loop for a node on a pointer scope, building one DragGestureHandler from
 * the given callbacks and a new position ref. When cancelled, it sends DragCancelled on the node's
 * channel if one exists. The exception is rethrown only when the outer scope is no longer active.
 * A cancellation while the scope is still active ends the function quietly after the event.
 */
package app.coroutine

import app.input.PointerScope
import app.touch.TouchSlopCheck
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

suspend fun scopedLayoutCoroutine(
    scope: CoroutineScope,
    layoutState: PointerScope,
    visibilityState: DragNode,
    placeable: DragCancelCallback,
    cleanupBlock: TouchSlopCheck,
    colorFilterRef: DragCallback,
    measurementWidthRef: DragCallback,
    drawableInvalidator: MultiLambda,
) {
    try {
        // The axis is read once, so a change to the node's axis during the loop is not seen.
        val axis = visibilityState.axis
        // last known root position of the node, shared with the drag handler
        val previousPosition = Ref.LongRef()
        GestureLoops.awaitEachGesture(
            layoutState,
            DragGestureHandler(
                measurementWidthRef,
                previousPosition,
                axis,
                placeable,
                drawableInvalidator,
                colorFilterRef,
                cleanupBlock,
                null
            )
        )
    } catch (e: CancellationException) {
        visibilityState.eventChannel?.trySend(DragCancelled)
        if (!scope.isActive) {
            throw e
        }
    }
}
