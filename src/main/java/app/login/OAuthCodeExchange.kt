/*
 * Exchanges a returned sign-in code for a session through one of three repository calls, then
 * routes the result. Success goes to handleCreateSessionResult. A failure that yields an SSO login
 * hint restarts sign-in through the SSO provider. Any other failure clears the message and emits
 * LoginFailed.
 */
package app.login

import app.auth.client.AuthProvider
import logging.Logger
import ai.x.navigation.LoginArgs
import app.result.Failure
import app.result.Success
import auth.mgmt.CreateSessionCredentials
import auth.mgmt.CreateSessionOAuth2Response
import auth.mgmt.WorkOS
import selbetra.CreateSessionRequest
import kotlinx.coroutines.CoroutineScope
import okio.ByteString

/**
 * Handles OAuth2 code exchange for authentication
 */
internal suspend fun CoroutineScope.OAuthCodeExchange(
    viewModel: GrokLoginComponent,
    params: LoginArgs,
    code: String,
    state: String?,
    oauthDataToken: String?
) {
    // The WorkOS path is taken only when params has no state and a non-blank code. It sends the
    // code argument, not params.code.
    val result = if (params.state == null && params.code != null && !params.code.isNullOrBlank()) {
        Logger.d(tag = "ObleBexServiceImpl") { "exchangeWorkOSCode" }
        viewModel.authRepository.createSession(
            CreateSessionRequest(
                credentials = CreateSessionCredentials(
                    workos = WorkOS(
                        code = code,
                    ),
                ),
            ),
        )
    } else {
        // This is the cookie that FetchAuthUrl saved before the browser opened. If none was
        // stored, an empty value is sent with the exchange.
        val sessionCookie = viewModel.stateFlow.value.login.sessionCookie ?: ""
        Logger.d(tag = "ObleBexServiceImpl") { "Exchanging OAuth2 code, state: $state" }
        // With an oauthDataToken, code, state and cookie are all ignored, and the session is
        // created from the token alone.
        if (oauthDataToken == null) {
            viewModel.authRepository.createSession(
                CreateSessionRequest(
                    credentials = CreateSessionCredentials(
                        oauth = CreateSessionOAuth2Response(
                            code = code,
                            state = state ?: "",
                            oauth2_cookie = sessionCookie,
                            unknownFields = ByteString.EMPTY,
                        ),
                    ),
                ),
            )
        } else {
            viewModel.authRepository.createSessionFromToken(oauthDataToken)
        }
    }
    when (result) {
        is Success -> {
            viewModel.handleCreateSessionResult(result.value)
        }

        is Failure -> {
            // A non-null result from ssoLoginHintOf for the error is passed to onProviderLogin
            // with AuthProvider.SSO, so sign-in continues instead of failing.
            val mfaVerification =
                ssoLoginHintOf(result.throwable)
            if (mfaVerification != null) {
                viewModel.onProviderLogin(
                    AuthProvider.SSO,
                    mfaVerification,
                )
            } else {
                viewModel.clearMessage()
                viewModel.eventChannel.send(LoginFailed)
            }
        }
    }
}
