@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.login

import com.arkivanov.essenty.backhandler.BackCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

/** Enables the back callback [backCallback] while no dialog (existing methods, MFA) is shown. */
internal class FlowCollectSuspend(
    val viewModel: GrokLoginComponent, val backCallback: BackCallback,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label: Int = 0
    /**
     * The collector feeds each mapped state into backCallback.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return FlowCollectSuspend(viewModel, backCallback, completion as Continuation<Any?>)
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
                // The state is mapped to whether no dialog is shown, and repeats are dropped.
                val flow = source.map { it.existingSignInMethods == null && it.mfa == null }.distinctUntilChanged()
                val collector = FlowCollector<Boolean> { backCallback.isEnabled = it }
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
