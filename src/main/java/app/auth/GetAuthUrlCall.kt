package app.auth

import auth.mgmt.EndFlowData
import auth.mgmt.OAuthConfig
import selbetra.AuthFrontendClient
import okio.ByteString

/**
 * The redirect URI is fixed to the app's scheme; state is passed through unchanged so the callback
 * can be matched.
 */
class GetAuthUrlCall(private val oauthConfig: OAuthConfig, private val state: String) : suspend (AuthFrontendClient) -> Any? {
    override suspend fun invoke(client: AuthFrontendClient): Any? {
        return client.GetAuthUrl().execute(
            EndFlowData(
                oauthConfig,
                "exampleapp://oauth",
                null,
                emptyMap(),
                state,
                ByteString.EMPTY,
            )
        )
    }
}
