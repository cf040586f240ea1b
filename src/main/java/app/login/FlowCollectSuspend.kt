@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.login

import collectors.StateCollector
import handlers.StateHandler
import kotlinx.coroutines.CoroutineScope
import mapping.StateMapFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

/** Collects the mapped login state into [flowSource]. */
class FlowCollectSuspend(
    val viewModel: GrokLoginComponent, val flowSource: StateHandler,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label: Int = 0
    /**
     * The collector is built with tag 11 and feeds each mapped state into flowSource.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return FlowCollectSuspend(viewModel, flowSource, completion as Continuation<Any?>)
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        return (create(scope, completion) as FlowCollectSuspend).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val source = viewModel.stateFlow
                // The state is mapped by StateMapFlow with selector 1 and then passed through
                // dg.z_2.m before collecting.
                val flow = dg.z_2.m(StateMapFlow(source, 1))
                val collector = StateCollector(11, flowSource)
                label = 1
                // Runs the suspending call with this continuation; yields COROUTINE_SUSPENDED or the result.
                if (suspend { flow.collect(collector) }.startCoroutineUninterceptedOrReturn(this) === suspended) return suspended
            }

            // Collection finishing or failing resumes here; failure is rethrown.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
