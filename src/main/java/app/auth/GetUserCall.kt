/*
 * Calls GetUser with a Unit request and returns the untyped response.
 */
package app.auth

import selbetra.AuthFrontendClient

class GetUserCall : suspend (AuthFrontendClient) -> Any? {
    override suspend fun invoke(client: AuthFrontendClient): Any? {
        return client.GetUser().execute(Unit)
    }
}
