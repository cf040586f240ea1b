/*
 * Loops while the coroutine is active, taking events from the owner's channel and running a
 * user-input transform on the owner's state for each MeasureInput. Events of any other type are
 * dropped. ConversationEvent gets the shared reference, so after the transform it can hold a
 * TransformFeedback. That feedback's velocity goes to a stop task launched in the stop target's
 * scope.
 */
package app.transform

import C2.B0_2
import app.gesture.TransformStopTask
import app.gesture.TransformTarget
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class InputHandler(private val owner: TransformState) {
    
    suspend fun CoroutineScope.handleInput() {
        while (isActive) {
            // Shared with the transform block, which may replace the event while it runs
            val value = Ref.ObjectRef<Any?>()
            value.element = owner.channel.receive()
            
            if (value.element is MeasureInput) {
                try {
                    // A cancellation thrown here ends only this event's handling, and the loop
                    // then waits for the next event.
                    owner.state.transform(B0_2.UserInput, ConversationEvent(value, owner))
                    
                    val feedback = value.element as? TransformFeedback
                    if (feedback != null) {
                        val blk = owner.onTransformStopped
                        val scope = blk.target as TransformTarget
                        // The stop task is launched only when M0.o() is true for the target;
                        // otherwise the velocity is dropped.
                        if (scope.M0.o()) {
                            scope.U0().launch(block = TransformStopTask(scope, feedback.velocity))
                        }
                    }
                } catch (ce: CancellationException) {
                    // Suppressed
                }
            }
        }
    }
}
