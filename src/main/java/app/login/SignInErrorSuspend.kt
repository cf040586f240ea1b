/*
 * Coroutine body that handles the outcome of a Google credential request, taking a response, an
 * exception, or both. A response is passed to onGoogleResult first. After that, or straight away
 * without a response, an exception clears the message and is mapped to an event on the view
 * model's event channel. Labels 2 to 4 mark the three sends, and resuming from any of them ends
 * the body.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.login

import androidx.credentials.CredentialOption
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import kotlinx.coroutines.CoroutineScope
import logging.Logger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class SignInErrorSuspend(
    val credential: GetCredentialResponse?, val exception: Exception?,
    val viewModel: GrokLoginComponent, val request: CredentialOption,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SignInErrorSuspend(
            credential,
            exception,
            viewModel,
            request,
            completion as Continuation<Any?>
        )
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        return (create(scope, completion) as SignInErrorSuspend).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val viewModel = this.viewModel
        when (label) {
            0 -> {
                result.getOrThrow()
                val cred = credential
                // Label 1 resumes after onGoogleResult and then falls through to the exception
                // handling below, so both values are processed when both are set.
                if (cred != null) {
                    label = 1
                    // Runs the suspending call with this continuation; yields COROUTINE_SUSPENDED or the result.
                    if (suspend {
                            viewModel.onGoogleResult(
                                cred,
                                null
                            )
                        }.startCoroutineUninterceptedOrReturn(this) === suspended
                    ) return suspended
                }
            }

            1 -> result.getOrThrow()
            2, 3, 4 -> {
                result.getOrThrow()
                return Unit
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        val e = exception
        // Exceptions that are not GetCredentialException only clear the message and produce no
        // event.
        if (e != null) {
            viewModel.clearMessage()
            // Order matters: cancellation and missing-credential exceptions are subclasses of
            // GetCredentialException, so they must be tested before the general branch would catch
            // them.
            if (e is GetCredentialCancellationException) {
                Logger.e("GrokLoginComponent", e) { "Google login cancelled" }
                val channel = viewModel.eventChannel
                label = 2
                if (suspend { channel.send(ResetAction) }.startCoroutineUninterceptedOrReturn(this) === suspended
                ) return suspended
            } else if (e is NoCredentialException) {
                // When the failed request was not already a Sign in with Google option, it is
                // retried with one built from the view model's Google client ID. This path sends
                // no event and does not suspend. A second miss with that option ends in
                // LoginFailed.
                if (request !is GetSignInWithGoogleOption) {
                    val serverClientId = viewModel.googleClientId
                    val fallback = GetSignInWithGoogleOption.Builder(serverClientId).build()
                    Logger.d("GrokLoginComponent") { "No Google ID token found, retrying with fallback" }
                    viewModel.requestCredential(fallback)
                } else {
                    Logger.e("GrokLoginComponent") { "No Google ID token found" }
                    val channel = viewModel.eventChannel
                    label = 3
                    if (suspend { channel.send(LoginFailed) }.startCoroutineUninterceptedOrReturn(this) === suspended
                    ) return suspended
                }
            } else if (e is GetCredentialException) {
                // Any other credential failure is logged with its exception and reported as a
                // failed login.
                Logger.e("GrokLoginComponent", e) { "Failed to get Google ID token" }
                val channel = viewModel.eventChannel
                label = 4
                if (suspend { channel.send(LoginFailed) }.startCoroutineUninterceptedOrReturn(this) === suspended
                ) return suspended
            }
        }
        return Unit
    }
}
