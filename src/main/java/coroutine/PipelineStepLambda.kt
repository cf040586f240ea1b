/*
 * Runs a two-stage suspend lambda by hand: label 0 starts the host's optional start hook, label 1
 * resumes after that hook suspended, and label 2 resumes after the step. Each stage is started
 * with this object as its continuation, so a suspension returns COROUTINE_SUSPENDED and a later
 * resume re-enters invokeSuspend at the stored label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

import pipeline.PipelineStep

// Lambda that runs the host's start hook, if one is set, and then the pipeline step.
internal class PipelineStepLambda(
    val host: PipelineHost,
    val step: PipelineStep,
    val input: PipelineInput,
    completion: Continuation<Any?>,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label = 0

    /**
     * Copies host, step and input into a new instance bound to the new completion, so invoke never
     * reuses this object's label.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val currentStep = step
        val currentInput = input
        val pipelineStepLambda = PipelineStepLambda(host, currentStep, currentInput, completion as Continuation<Any?>)
        return pipelineStepLambda
    }

    override fun invoke(value: CoroutineScope, continuation: Continuation<Unit>): Any? {
        return (create(value, continuation) as PipelineStepLambda)
            .invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val hook = host.onStart
                if (hook != null) {
                    this.label = 1
                    if (hook.startCoroutineUninterceptedOrReturn(this) == suspended) {
                        return suspended
                    }
                }
            }

            // A start hook failure surfaces here through getOrThrow, so the step never runs.
            1 -> result.getOrThrow()

            2 -> {
                result.getOrThrow()
                return Unit
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The label is set before the step starts, so a resume after its suspension takes the
        // label 2 branch and ends with Unit.
        this.label = 2
        if (suspend { step.run(input) }.startCoroutineUninterceptedOrReturn(this) == suspended) {
            return suspended
        }
        return Unit
    }
}
