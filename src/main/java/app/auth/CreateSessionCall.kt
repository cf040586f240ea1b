package app.auth

import selbetra.AuthFrontendClient
import selbetra.CreateSessionRequest

/**
 * Sends the given request through CreateSessionV2 and returns the raw response untyped.
 */
class CreateSessionCall(private val request: CreateSessionRequest) : suspend (AuthFrontendClient) -> Any? {
    override suspend fun invoke(client: AuthFrontendClient): Any? {
        return client.CreateSessionV2().execute(request)
    }
}
