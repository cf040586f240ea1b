/*
 * Requests an OAuth authorization URL for the given config and state. The redirect points at the
 * app's custom-scheme callback, the third field is null, and it passes an empty map and empty
 * bytes.
 */
package app.auth

import auth.mgmt.GetAuthUrlRequest
import auth.mgmt.GetAuthUrlResponse
import auth.mgmt.OAuthConfig
import selbetra.AuthFrontendClient
import okio.ByteString

class GetAuthUrlCall(private val oauthConfig: OAuthConfig, private val state: String) : suspend (AuthFrontendClient) -> GetAuthUrlResponse {
    override suspend fun invoke(client: AuthFrontendClient): GetAuthUrlResponse {
        return client.GetAuthUrl().execute(
            GetAuthUrlRequest(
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
