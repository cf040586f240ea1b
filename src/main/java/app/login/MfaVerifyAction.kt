/*
 * Finishes multi-factor sign-in. It checks that a user credential is stored, runs
 * FinishMfaWithSession with the entered code, then reads the credential again, stores it as
 * Confirmed, completes the login and calls the host. Each failure path logs and sends LoginFailed
 * on the component's event channel.
 */
package app.login

import app.account.getCredential
import app.auth.FinishMfaWithSession
import app.auth.client.ProfileTier
import app.auth.client.UserCredential
import app.result.Success
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import logging.Logger

@OptIn(kotlin.time.ExperimentalTime::class)
class MfaVerifyAction(
    private val viewModel: GrokLoginComponent,
    private val mfaState: Mfa,
) {
    suspend operator fun invoke() {
        val sessionHandler = viewModel.sessionHandler
        val session = sessionHandler.getCredential() as? UserCredential
        if (session == null) {
            sessionHandler.syncSession(null)
            Logger.e("GrokLoginComponent", "Failed to retrieve credentials")
            viewModel.eventChannel.send(LoginFailed)
            return
        }
        // A null code is passed on as an empty string instead of ending the flow here.
        val code = mfaState.code ?: ""
        val result = coroutineScope { FinishMfaWithSession(viewModel.authRepository, code).invoke(this) }
        // The loading flag is cleared before the result is checked, so it is off after both
        // success and failure.
        viewModel.stateFlow.update { it.copy(isMfaLoading = false) }

        if (result !is Success) {
            Logger.e(
                "GrokLoginComponent",
                "Failed to verify MFA code - $result",
            )
            viewModel.eventChannel.send(LoginFailed)
            return
        }

        // The credential is read again after verification, instead of reusing session, so the
        // value stored at this point is the one that gets confirmed.
        val confirmed = viewModel.sessionHandler.getCredential() as? UserCredential
        if (confirmed == null) {
            Logger.e("GrokLoginComponent", "Failed to retrieve credentials")
            viewModel.eventChannel.send(LoginFailed)
            return
        }

        // The session is marked confirmed before the auth-success handling and the host callback
        // run. Storing it moves the root to its user (this login is destroyed): the user is still read back and stored.
        withContext(NonCancellable) {
            viewModel.sessionHandler.syncSession(confirmed.copy(sessionStatus = ProfileTier.Confirmed))
            viewModel.completeLogin()
        }
        viewModel.host()
    }
}
