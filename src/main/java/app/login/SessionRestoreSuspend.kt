/*
 * Coroutine body that restores an existing session, waits a second, then reconciles the session
 * cookie and the e-mail loading flag with the login arguments in the state flow. A stored
 * UserCredential is handed to handleSession; with or without one, the body delays 1000 ms before
 * the checks. Each suspension point sets a distinct label. A resume after handleSession or the
 * delay continues to the cookie check. A resume after a cookie-check send jumps to the e-mail
 * check, and one after the last send ends the body.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.login

import app.auth.client.UserCredential
import kotlinx.coroutines.CoroutineScope
import app.account.config
import kotlinx.coroutines.delay
import logging.Logger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class SessionRestoreSuspend(
    val viewModel: GrokLoginComponent,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SessionRestoreSuspend(viewModel, completion as Continuation<Any?>)
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        return (create(scope, completion) as SessionRestoreSuspend).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val viewModel = this.viewModel
        // Resuming after one of the cookie-check events skips straight to the e-mail check.
        var checkCookie = true
        when (label) {
            0 -> {
                result.getOrThrow()
                // The safe cast yields null for any config that is not a UserCredential, which
                // takes the not-logged-in path.
                val credentials = viewModel.sessionHandler.config as? UserCredential
                if (credentials != null) {
                    Logger.d("GrokLoginComponent") { "${"User already logged in"}: ${credentials.userId}" }
                    label = 1
                    // Runs the suspending call with this continuation; yields COROUTINE_SUSPENDED or the result.
                    if (suspend { viewModel.handleSession(credentials) }.startCoroutineUninterceptedOrReturn(this) === suspended) return suspended
                } else {
                    Logger.d("GrokLoginComponent") { "User not logged in" }
                }
                // Also reached when handleSession returned without suspending, so both paths share
                // the one-second delay.
                label = 2
                if (suspend { delay(1000L) }.startCoroutineUninterceptedOrReturn(this) === suspended) return suspended
            }

            1 -> {
                result.getOrThrow()
                label = 2
                if (suspend { delay(1000L) }.startCoroutineUninterceptedOrReturn(this) === suspended) return suspended
            }

            2 -> result.getOrThrow()
            3, 4 -> {
                result.getOrThrow()
                checkCookie = false
            }

            5 -> {
                result.getOrThrow()
                return Unit
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        val flow = viewModel.stateFlow
        if (checkCookie) {
            // Runs once the delay has finished.
            val cookie = viewModel.sessionCookieStorage.selection
            // Only whether a cookie is stored is logged, never its value.
            val cookieState = if (cookie != null) "<redacted>" else "null"
            Logger.d("GrokLoginComponent") { "Checking session cookie $cookieState" }
            val needLoginFail = flow.value.login.args?.sessionCookie == null
            // The stored cookie is dropped only when the login arguments carry no session cookie
            // while storage still holds one. The state's sessionCookie is then cleared with a
            // compareAndSet retry loop so concurrent updates are not lost.
            if (needLoginFail && viewModel.sessionCookieStorage.selection != null) {
                viewModel.sessionCookieStorage.selection = null
                while (true) {
                    val value = flow.value
                    if (flow.compareAndSet(value, value.copy(login = value.login.copy(sessionCookie = null)))) break
                }
                // An access_denied error in the login arguments resets the flow; any other case
                // reports a failed login.
                if (flow.value.login.args?.error == "access_denied") {
                    val channel = viewModel.eventChannel
                    label = 3
                    if (suspend { channel.send(ResetAction) }.startCoroutineUninterceptedOrReturn(this) === suspended) return suspended
                } else {
                    val channel = viewModel.eventChannel
                    label = 4
                    if (suspend { channel.send(LoginFailed) }.startCoroutineUninterceptedOrReturn(this) === suspended) return suspended
                }
            }
        }

        if (flow.value.login.isEmailLoading) {
            val serverClientId = flow.value.login.args?.sessionCookie
            // With e-mail loading on but no usable cookie in the arguments, for example a blank
            // string, loading is switched off and a ResetAction is sent.
            if (serverClientId == null || serverClientId.isBlank()) {
                while (true) {
                    val value = flow.value
                    if (flow.compareAndSet(
                            value,
                            value.copy(login = value.login.copy(isEmailLoading = false))
                        )
                    ) break
                }
                val channel = viewModel.eventChannel
                label = 5
                if (suspend { channel.send(ResetAction) }.startCoroutineUninterceptedOrReturn(this) === suspended) return suspended
            }
        }
        return Unit
    }
}
