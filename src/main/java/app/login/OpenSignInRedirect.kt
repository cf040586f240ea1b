package app.login

/**
 * Opens sign-in redirect URL
 */
internal suspend fun OpenSignInRedirect(viewModel: GrokLoginComponent) {
    // The target URL is fixed and does not depend on any state (its host: the "accounts.url" setting, for the stand-in).
    viewModel.eventChannel.send(
        OpenOAuthUrl(System.getProperty("accounts.url", "https://accounts.example/") + "sign-in?redirect=chat-app")
    )
}
