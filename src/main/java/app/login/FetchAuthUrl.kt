/*
 * Asks the auth repository for a provider sign-in URL and emits an OpenOAuthUrl event for it. For
 * non-WorkOS redirects, the returned session cookie is stored first. On failure, the stored cookie
 * is cleared and LoginFailed is emitted instead.
 */
package app.login

import app.auth.client.AuthProvider
import logging.Logger
import app.result.Failure
import app.result.Success
import kotlinx.coroutines.flow.update

/**
 * Fetches authentication URL for the given authentication factor
 */
internal suspend fun FetchAuthUrl(
    viewModel: GrokLoginComponent,
    authFactor: AuthProvider,
    redirectPage: String?
) {
    val result = viewModel.authRepository.getAuthUrl(authFactor, redirectPage ?: "")

    when (result) {
        is Success -> {
            val authUrl = result.value
            Logger.d(tag = "GrokLoginComponent") { "Auth URL: ${authUrl.url}" }

            // Example: a redirectPage of "chat/workos_sso" counts as WorkOS, while a null
            // redirectPage does not, so a null redirect still stores the cookie.
            val isWorkOS = redirectPage?.contains("workos") == true ||
                    redirectPage?.contains("workos_sso") == true

            // The cookie goes into both storage and UI state. OAuthCodeExchange later reads
            // login.sessionCookie and sends it as oauth2_cookie.
            if (!isWorkOS) {
                viewModel.sessionCookieStorage.selection = authUrl.sessionCookie

                viewModel.stateFlow.update { currentState ->
                    currentState.copy(
                        login = currentState.login.copy(sessionCookie = authUrl.sessionCookie),
                    )
                }
            }


            viewModel.eventChannel.send(
                OpenOAuthUrl(url = authUrl.url),
            )
        }

        is Failure -> {
            viewModel.sessionCookieStorage.selection = null
            Logger.e(
                tag = "GrokLoginComponent",
            ) { "Failed to get auth URL: ${result.throwable}" }
            viewModel.eventChannel.send(LoginFailed)
        }
    }
}
