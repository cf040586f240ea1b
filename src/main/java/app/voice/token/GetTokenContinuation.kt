/*
 * Requests a voice session token over a gRPC call and maps the reply to a TokenResponse. run()
 * logs the attempt, then sends a CreateTokenRequest through the repository's livekit client. The
 * body is either the override config or the remote default. On a NOT_FOUND or PERMISSION_DENIED
 * failure it starts a new continuation with one fewer retry and no conversation id, on
 * repository.ioContext.
 */
package app.voice.token

import app.result.Failure
import app.result.Result
import app.result.Success
import app.voice.SessionUpdate
import com.squareup.wire.GrpcException
import com.squareup.wire.GrpcStatus
import grok.model.GrokConversationId
import logging.LogLevel
import logging.Logger
import pellevo.CreateTokenRequest
import pellevo.CreateTokenResponse
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import rpc.executeRpc

internal class GetTokenContinuation(
    val repository: VoiceRepository,
    val remainingRetries: Int,
    val overrideConfig: SessionUpdate?,
    val conversationId: String?
) {
    suspend fun run(): Result<TokenResponse> {
        // Only sinks whose minimum level admits Debug receive the message; when none do, the loop
        // below does nothing.
        val loggers = Logger.sinks.values.filter { it.minLevel <= LogLevel.Debug }

        val message = "getToken: conversationId=${conversationId?.let { GrokConversationId.describe(it) }}, remainingRetries=$remainingRetries"
        for (logger in loggers) {
            logger.debug(null, message, null)
        }

        val response = repository.clientRegistry.livekitClient().executeRpc(
            repository.anonCredentialsGenerator,
            repository.analytics,
            "get_token"
        ) {
            val body: String
            // An override SessionUpdate is sent as its JSON encoding; without one, the remote
            // config's defaultModelConfig string is sent as the body.
            if (overrideConfig != null) {
                body = Json.encodeToString(SessionUpdate.serializer(), overrideConfig)
            } else {
                body = repository.loadVoiceConfig().remoteConfig.defaultModelConfig
            }

            val call = CreateToken()
            // loadVoiceConfig is called again here for the server URL, independent of the body
            // branch above.
            val request = CreateTokenRequest(
                conversationId,
                null,
                body,
                false,
                repository.loadVoiceConfig().remoteConfig.livekitServerUrl
            )
            call.execute(request)
        }

        // A Failure passes through unchanged; a Success keeps only the token and request_id from
        // the response.
        val result: Result<TokenResponse> = when (response) {
            is Failure -> response
            is Success -> {
                val created: CreateTokenResponse = response.value
                Success(TokenResponse(created.token, created.request_id))
            }
        }

        return when (result) {
            is Success -> result
            is Failure -> {
                val error: Throwable = result.throwable
                // NOT_FOUND or PERMISSION_DENIED: retry without the conversation id
                if (error is GrpcException &&
                    (error.grpcStatus == GrpcStatus.NOT_FOUND || error.grpcStatus == GrpcStatus.PERMISSION_DENIED) &&
                    remainingRetries > 0
                ) {
                    // With remainingRetries=1 and conversationId set, a NOT_FOUND failure retries
                    // once with 0 retries and a null id. If that also fails, the retry guard is
                    // false and the failure is returned. At most remainingRetries+1 calls are
                    // made, and a value of zero or less means no retry.
                    withContext(repository.ioContext) {
                        GetTokenContinuation(
                            repository,
                            remainingRetries - 1,
                            overrideConfig,
                            null
                        ).run()
                    }
                } else {
                    result
                }
            }
        }
    }
}
