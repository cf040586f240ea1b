package app.login

import app.auth.client.MfaStatus
import app.auth.client.UserCredential
import app.logging.Logger
import app.result.Success
import app.session.currentSession
import kotlinx.coroutines.flow.update

class MfaVerifyAction(
    private val viewModel: GrokLoginComponent,
    private val mfaState: MfaState,
) {
    /**
     * Runs the MFA check only when the stored session is a UserCredential; otherwise the session
     * is cleared and CredentialsUnavailable is sent.
     */
    suspend operator fun invoke() {
        val sessionHandler = viewModel.sessionHandler
        val session = sessionHandler.currentSession() as? UserCredential
        if (session == null) {
            sessionHandler.syncSession(null)
            Logger.error("GrokLoginComponent", "Failed to retrieve credentials")
            viewModel.events.send(CredentialsUnavailable)
            return
        }
        // A null code is sent as an empty string, so the service decides how to reject it.
        val code = mfaState.code ?: ""
        val result = viewModel.authService.verifyMfa(code)
        // Loading is cleared before the result is checked, so both the failure and the success
        // paths leave the spinner off.
        viewModel.uiState.update { it.copy(isLoading = false) }

        if (result !is Success) {
            Logger.error(
                "GrokLoginComponent",
                "Failed to verify MFA code - $result",
            )
            viewModel.events.send(MfaVerificationFailed)
            return
        }

        // The session is read again after verification because the service may have replaced it;
        // the earlier credential is not reused.
        val confirmed = viewModel.sessionHandler.currentSession() as? UserCredential
        if (confirmed == null) {
            Logger.error("GrokLoginComponent", "Failed to retrieve credentials")
            viewModel.events.send(CredentialsUnavailable)
            return
        }

        // The session is marked confirmed before the auth-success handling and the host callback
        // run.
        viewModel.sessionHandler.syncSession(confirmed.copy(mfaStatus = MfaStatus.Confirmed))
        viewModel.handleAuthSuccess()
        viewModel.host.onLoggedIn()
    }
}
