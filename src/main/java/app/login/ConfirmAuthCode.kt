/*
 * Wraps an auth code in a UserCredential marked ProfileTier.Confirmed, with the code as its token,
 * and passes it to handleSession.
 */
package app.login

import app.auth.client.ProfileTier
import app.auth.client.UserCredential

/**
 * Confirms authentication with auth code
 */
private suspend fun GrokLoginComponent.ConfirmAuthCode(
    viewModel: GrokLoginComponent,
    authCode: String
) {

    val session = UserCredential(
        userId = "",
        sessionId = "xaiauth",
        token = authCode,
        sessionStatus = ProfileTier.Confirmed,
    )
    viewModel.handleSession(session)
}
