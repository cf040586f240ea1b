package coroutine

import ag.A_2

import app.grok.ui2.ComposeHelpers

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlin.jvm.functions.Function1

import pipeline.PipelineStep

// Lambda that runs the host's start hook, if one is set, and then the pipeline step.
class PipelineStepLambda(
    val host: PipelineHost,
    val step: PipelineStep,
    val input: PipelineInput,
    completion: Continuation<Any?>,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Resume point: 0 runs the start hook, 1 resumes after it, 2 resumes after the step; any other
     * value is rejected.
     */
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val currentStep = step
        val currentInput = input
        val pipelineStepLambda = PipelineStepLambda(host, currentStep, currentInput, completion as Continuation<Any?>)
        return pipelineStepLambda
    }

    override fun invoke(value: Any?, continuation: Any?): Any? {
        val cont = continuation as Continuation<Unit>
        // Each call builds a fresh instance so the label always starts at 0 for a new run.
        return (create(value as A_2, cont) as PipelineStepLambda)
            .invokeSuspend(Unit)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ComposeHelpers.throwIfFailed(result)
                val hook: Function1<Continuation<Unit>, Any?>? = host.onStart
                if (hook != null) {
                    // Set before calling the hook so a suspended hook resumes into the branch that
                    // skips it.
                    this.label = 1
                    if (hook.invoke(this) == suspended) {
                        return suspended
                    }
                }
            }

            // Resumed after the start hook; falls through to run the step.
            1 -> ComposeHelpers.throwIfFailed(result)

            2 -> {
                ComposeHelpers.throwIfFailed(result)
                return Unit
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Set before the step runs so a suspended step resumes into the branch that only rethrows
        // a failure and returns.
        this.label = 2
        if (step.run(input, this) == suspended) {
            return suspended
        }
        return Unit
    }
}
