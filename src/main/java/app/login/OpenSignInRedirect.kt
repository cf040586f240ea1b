package app.login

/**
 * Opens sign-in redirect URL
 */
private suspend fun GrokLoginComponent.OpenSignInRedirect(viewModel: GrokLoginComponent) {
    // The target URL is fixed and does not depend on any state.
    viewModel.mfaManager.send(
        OpenUrl("https://accounts.example/sign-in?redirect=chat-app")
    )
}
