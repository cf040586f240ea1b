/*
 * Checks for a stored credential before starting multi-factor verification. If getCredential
 * yields a UserCredential, StartMfaVerificationAction runs for the chosen method's id inside a
 * child coroutine scope. Any other result syncs the session to null and sends LoginFailed.
 */
package app.login

import app.account.getCredential
import app.auth.StartMfaVerificationAction
import app.auth.client.UserCredential
import kotlinx.coroutines.coroutineScope
import logging.Logger

/**
 * Retrieves credentials for the given sign-in method
 */
private suspend fun GrokLoginComponent.RetrieveCredentials(
    viewModel: GrokLoginComponent,
    signInMethod: GrokMfaItem
) {
    val result =
        viewModel.sessionHandler.getCredential()
    when (result) {
        is UserCredential -> {
            coroutineScope { StartMfaVerificationAction(viewModel.authRepository, signInMethod.id).invoke(this) }
        }

        else -> {
            viewModel.sessionHandler.syncSession(null)
            Logger.e(
                tag = "GrokLoginComponent",
            ) { "Failed to retrieve credentials" }
            viewModel.eventChannel.send(LoginFailed)
        }
    }
}
