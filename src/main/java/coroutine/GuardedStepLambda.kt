/*
 * Runs a suspend lambda as a hand-built state machine: each call to invokeSuspend either starts
 * the next suspend block with this object as its continuation, or, on resume, reads that block's
 * result for the stored label. Label 0 is a fresh start, 1 waits on the start hook, 2 on the step,
 * 3 on the finish hook after success and 4 on the finish hook after failure. pendingError keeps
 * the step failure while the finish hook is suspended.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

import pipeline.PipelineStep

// Lambda that runs one pipeline step between the owner's start and finish hooks; the finish hook
// also runs when the step fails, and the failure is rethrown afterwards.
internal class GuardedStepLambda(
    val owner: StepOwner,
    val step: PipelineStep,
    completion: Continuation<Any?>,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label = 0
    var pendingError: Throwable? = null

    /**
     * Builds a fresh instance for the new completion, so each invoke has its own label and
     * pendingError and never reuses this object's state.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val currentOwner = owner
        val currentStep = step
        return GuardedStepLambda(currentOwner, currentStep, completion as Continuation<Any?>)
    }

    override fun invoke(value: CoroutineScope, continuation: Continuation<Unit>): Any? {
        return (create(value, continuation) as GuardedStepLambda)
            .invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Only labels 0 to 4 are valid; any other value means the coroutine was resumed before it
        // was invoked.
        if (label !in 0..4) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val suspended: Any = COROUTINE_SUSPENDED
        val owner = owner
        // The finish hook has finished after a successful step, so its own failure propagates and
        // success ends with Unit.
        if (label == 3) {
            result.getOrThrow()
            return Unit
        }
        // A failure of the finish hook wins over the stored step failure, because getOrThrow
        // runs first.
        if (label == 4) {
            val error = pendingError
            result.getOrThrow()
            throw error!!
        }
        // The try covers both the start hook and the step, including failures delivered through
        // result on resume, so either failure still runs the finish hook.
        try {
            if (label == 0) {
                result.getOrThrow()
                val hook = owner.onStart
                if (hook != null) {
                    label = 1
                    if (hook.startCoroutineUninterceptedOrReturn(this) == suspended) {
                        return suspended
                    }
                }
            } else if (label == 1) {
                result.getOrThrow()
            } else if (label == 2) {
                result.getOrThrow()
            }
            // Label 0 or 1 here means the start hook was absent or returned synchronously, so the
            // step starts now; label 2 means the step has just resumed.
            if (label != 2) {
                label = 2
                if (suspend { step.run(owner) }.startCoroutineUninterceptedOrReturn(this) == suspended) {
                    return suspended
                }
            }
        } catch (e: Throwable) {
            val hook = owner.onFinish
            if (hook != null) {
                pendingError = e
                label = 4
                if (hook.startCoroutineUninterceptedOrReturn(this) == suspended) {
                    return suspended
                }
            }
            // With no finish hook, or after the hook returned without suspending, the original
            // step failure is rethrown.
            throw e
        }
        val hook = owner.onFinish
        if (hook != null) {
            label = 3
            if (hook.startCoroutineUninterceptedOrReturn(this) == suspended) {
                return suspended
            }
        }
        return Unit
    }
}
