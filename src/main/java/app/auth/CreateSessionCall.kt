package app.auth

import auth.mgmt.CreateSessionV2Response
import selbetra.AuthFrontendClient
import selbetra.CreateSessionRequest

/**
 * Sends the given request through CreateSessionV2 and returns its response.
 */
class CreateSessionCall(private val request: CreateSessionRequest) : suspend (AuthFrontendClient) -> CreateSessionV2Response {
    override suspend fun invoke(client: AuthFrontendClient): CreateSessionV2Response {
        return client.CreateSessionV2().execute(request)
    }
}
