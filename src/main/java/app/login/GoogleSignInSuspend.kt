/*
 * Coroutine body that posts a RequestCredential action, built from the stored request and option,
 * to the view model's event channel. The label field records how far the body has run. invoke
 * starts it at 0, and the send runs with this object as its continuation. A resume after a
 * suspended send lands in the label 1 branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.login

import androidx.credentials.CredentialOption
import androidx.credentials.GetCredentialRequest
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Sends a GoogleSignInAction with the request and option over the view model's event channel.
 */
internal class GoogleSignInSuspend(
    val viewModel: GrokLoginComponent,
    val request: GetCredentialRequest, val option: CredentialOption,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label: Int = 0
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return GoogleSignInSuspend(viewModel, request, option, completion as Continuation<Any?>)
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        // Each call builds a fresh copy through create, so a reused instance never starts with a
        // stale label.
        return (create(scope, completion) as GoogleSignInSuspend).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val channel = viewModel.eventChannel
                val action = RequestCredential(request, option)
                label = 1
                // Runs the suspending call with this continuation; yields COROUTINE_SUSPENDED or the result.
                if (suspend { channel.send(action) }.startCoroutineUninterceptedOrReturn(this) === suspended
                ) return suspended
            }

            // A send that failed while suspended rethrows here instead of completing.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
