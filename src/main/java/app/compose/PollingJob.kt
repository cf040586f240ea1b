/*
 * Suspendable block that, when the session is active and a pending timestamp is present, waits one
 * second and then writes the system clock's current time into resultState once per second. invoke
 * builds a fresh instance through create and starts it, and label records that the first wait has
 * begun, so a resume goes straight into the refresh loop.
 */
package app.compose

import app.coroutines.continuation.ContinuationHandle
import app.coroutines.intrinsics.SuspendState
import app.coroutines.lambda.SuspendBlock
import app.coroutines.scope.Delays
import app.coroutines.scope.TaskScope
import app.runtime.MutableValue
import app.state.SessionState
import app.grok.ui2.ComposeHelpers
import app.time.Clocks
import app.time.Timestamp

class PollingJob(
    val sessionState: SessionState,
    val pendingValue: Timestamp?,
    val resultState: MutableValue,
    continuation: ContinuationHandle
) : SuspendBlock(2, continuation),
    Function2<Any?, Any?, Any?> {
    var label: Int = 0

    override fun create(value: Any?, completion: ContinuationHandle): ContinuationHandle {
        val pending = pendingValue
        val state = resultState
        return PollingJob(sessionState, pending, state, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as TaskScope, completion as ContinuationHandle) as PollingJob).invokeSuspend(
            Unit
        )
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendState.COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ComposeHelpers.throwOnFailure(result)
        } else {
            ComposeHelpers.throwOnFailure(result)
            // Both conditions are checked once, before the first wait, and later ticks never look
            // at them again.
            if (!sessionState.isActive() || pendingValue == null) {
                return Unit
            }
            label = 1
            if (Delays.delay(1000L, this) == suspended) {
                return suspended
            }
        }
        // Refresh the current time once a second
        do {
            val now = Clocks.system.now()
            resultState.setValue(now)
            label = 1
        } while (Delays.delay(1000L, this) != suspended)
        // Past the early return the block never finishes normally; a completed delay loops again,
        // and a suspended one hands back the marker.
        return suspended
    }
}
