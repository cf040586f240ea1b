/*
 * Resumes account creation with the existing sign-in token. A pending Google credential response
 * is used before stored login args. When neither is present, an error is logged and nothing is
 * sent to the screen.
 */
package app.login

import logging.Logger

/**
 * Handles account creation flow
 */
internal suspend fun GrokLoginComponent.AccountCreationFlow(
    uiState: State,
    viewModel: GrokLoginComponent,
    request: ExistingSignInMethods
) {
    val credentialResponse = uiState.login.getCredentialResponse
    val args = uiState.login.args

    if (credentialResponse != null) {
        viewModel.onGoogleResult(credentialResponse, request.oauthDataToken)
    } else if (args != null) {
        viewModel.loadArgs(args, request.oauthDataToken)
    } else {
        Logger.e(
            tag = "GrokLoginComponent",
        ) { "Couldn't proceed with account creation" }
    }
}
