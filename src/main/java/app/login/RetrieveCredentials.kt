package app.login

import app.auth.client.UserCredential
import app.logging.Logger
import app.session.currentCredential

/**
 * Retrieves credentials for the given sign-in method
 */
private suspend fun GrokLoginComponent.RetrieveCredentials(
    viewModel: GrokLoginComponent,
    signInMethod: GrokMfaItem
) {
    val result =
        viewModel.sessionHandler.currentCredential()
    when (result) {
        is UserCredential -> {
            // The returned value is discarded; this call is made only for its side effects.
            viewModel.authRepository.fetchAuthFactorCredential(signInMethod.id)
        }

        else -> {
            // Any non-UserCredential result, including null, resets the session before exiting.
            viewModel.sessionHandler.syncSession(null)
            Logger.e(
                tag = "GrokLoginComponent",
            ) { "Failed to retrieve credentials" }
            viewModel.mfaManager.send(
                TranslationProcessor.ExitProcess,
            )
        }
    }
}
