package app.login

/**
 * Opens sign-in redirect URL
 */
internal suspend fun OpenSignInRedirect(viewModel: GrokLoginComponent) {
    // The target URL is fixed and does not depend on any state.
    viewModel.eventChannel.send(
        OpenOAuthUrl("https://accounts.example/sign-in?redirect=chat-app")
    )
}
