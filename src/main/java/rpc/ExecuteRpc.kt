/*
 * Wraps a suspend gRPC call with analytics, logging and error mapping. executeRpc tracks a start
 * event, runs the optional auth setup and then the block, and turns a result into Success. gRPC
 * and IO failures are logged, tracked as an error event and returned as Failure. Cancellation and
 * any other exception are also logged and tracked, but then rethrown to the caller.
 */
package rpc

import app.analytics.Analytics
import app.auth.AnonCredentialsGenerator
import app.result.Failure
import app.result.Result
import app.result.Success
import com.squareup.wire.GrpcException
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import logging.Logger

/**
 * Runs one unary gRPC call on this client, labelled [analyticsEvent] (grpc_<event>_start / _error).
 * The block gets the client both as receiver and as its argument, as the call sites use it either
 * way (`{ Method().execute(request) }`, `{ it.Method()... }`, `{ client -> ... }`).
 * The body is the first commit's DataStoreKeys.invokeGrokRpc, typed.
 */
suspend fun <C, T> C.executeRpc(
    authSession: AnonCredentialsGenerator?,
    analytics: Analytics,
    analyticsEvent: String,
    block: suspend C.(C) -> T,
): Result<T> {
    // The start event fires before the auth setup, so a failure in that setup is still paired with
    // an error event.
    analytics.trackEvent(null, "grpc_${analyticsEvent}_start", null, false)

    try {
        // Auth initialisation runs before each call. If it throws, that exception goes
        // through the same handlers as a call failure.
        authSession?.generateWithRetry(0, 3, 1000L)
        // Success is wrapped even when the block returns null.
        return Success(block(this, this))
    } catch (e: GrpcException) {
        val message = "GROK gRPC error: ${e.grpcMessage}"
        Logger.e(null, e) { message }
        val extras = LinkedHashMap<String, String>()
        // Optional extras are added only when their source text is non-null, so analytics
        // may receive an empty map.
        e.grpcMessage?.let { extras["readableDescription"] = it }
        e.message?.let { extras["error"] = it }
        analytics.trackEvent(null, "grpc_${analyticsEvent}_error", extras, false)
        return Failure(message, e)
    } catch (e: IOException) {
        val extras = LinkedHashMap<String, String>()
        e.message?.let { extras["error"] = it }
        analytics.trackEvent(null, "grpc_${analyticsEvent}_error", extras, false)
        val message = "Network error during GROK gRPC call: ${e.message}"
        Logger.e(null, e) { message }
        return Failure(message, e)
    } catch (e: CancellationException) {
        // Cancellation must keep propagating for structured concurrency, so it is rethrown; this
        // handler sits before the general Exception one, which would otherwise catch it.
        Logger.e(null, e) { "GROK gRPC call was cancelled" }
        val extras = LinkedHashMap<String, String>()
        e.message?.let { extras["error"] = it }
        analytics.trackEvent(null, "grpc_${analyticsEvent}_error", extras, false)
        throw e
    } catch (e: Exception) {
        // Anything else is rethrown rather than mapped, so callers get Failure only for gRPC and
        // IO errors.
        val message = "Unexpected error during GROK gRPC call: ${e.message}"
        Logger.e(null, e) { message }
        val extras = LinkedHashMap<String, String>()
        e.message?.let { extras["error"] = it }
        analytics.trackEvent(null, "grpc_${analyticsEvent}_error", extras, false)
        throw e
    }
}
