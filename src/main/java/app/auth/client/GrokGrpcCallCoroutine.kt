/*
 * Wraps a one-request gRPC streaming call in a cold Flow of Result values, with analytics around
 * it. Each collection tracks a start event, calls generateWithRetry on retryPolicy, opens the call
 * chosen by block and sends the single request. It then re-emits every response as Success.
 * GrpcException and IOException are tracked, logged and emitted as one Failure, while other
 * exceptions are tracked, logged and rethrown to the collector.
 */
package app.auth.client

import app.analytics.Analytics
import app.auth.AnonCredentialsGenerator
import app.result.Failure
import app.result.Result
import app.result.Success
import com.squareup.wire.GrpcException
import com.squareup.wire.GrpcStreamingCall
import com.squareup.wire.Message
import pellevo.ChatClient
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.flow
import logging.Logger

suspend fun <Response : Any, Request : Message<Request, *>> GrokGrpcCallCoroutine(
    chatClient: ChatClient,
    analytics: Analytics,
    methodName: String,
    retryPolicy: AnonCredentialsGenerator,
    block: suspend ChatClient.() -> GrpcStreamingCall<Request, Response>,
    coroutineContext: CoroutineScope,
    request: Request
): Flow<Result<Response>> =
    flow {
        analytics.trackEvent(null, "grpc_${methodName}_start", null, false)
        try {
            retryPolicy.generateWithRetry(0, 3, 1000L)
            // executeIn starts the call in the given scope and returns its request and response
            // channels.
            val (requestChannel, responseChannel) = chatClient.block().executeIn(coroutineContext)
            requestChannel.send(request)
            // Closing the request side ends the client stream after exactly one request.
            requestChannel.close(null)
            // consumeAsFlow may be collected only once and cancels the channel when collection
            // stops.
            responseChannel.consumeAsFlow().collect {
                emit(Success(it))
            }
        } catch (e: Exception) {
            // Null for non-gRPC errors, so their gRPC attributes drop out below.
            val grpcException = e as? GrpcException
            // Only attributes with a value are sent
            analytics.trackEvent(
                null,
                "grpc_${methodName}_error",
                buildMap {
                    for ((key, value) in arrayOf(
                        "error" to e.message,
                        "error_type" to e.javaClass.simpleName,
                        "grpc_status" to grpcException?.grpcStatus?.name,
                        "grpc_message" to grpcException?.grpcMessage
                    )) {
                        if (value != null) {
                            put(key, value)
                        }
                    }
                },
                false,
            )
            val logMessage =
                "GROK gRPC call error: ${e.message}, error type: ${e.javaClass.simpleName}, grpc status: ${grpcException?.grpcStatus?.name}, grpc message: ${grpcException?.grpcMessage}"
            // Only sinks whose level is at or below Error receive the failure.
            Logger.e("GrokGrpcService", e) { logMessage }
            // A Failure can follow earlier Success items, so collectors may see partial results
            // before the error.
            if (grpcException != null || e is IOException) {
                emit(Failure("GROK gRPC error: ${e.message}", e))
            } else {
                throw e
            }
        }
    }
