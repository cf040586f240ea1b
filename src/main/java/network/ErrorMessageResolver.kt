/*
 * Maps exceptions from network calls to user-facing string resources and classifies them for
 * retry, quota and rate-limit handling. Many checks look at both the thrown object and the deepest
 * cause from unwrapCause, so a wrapped exception is judged by its innermost cause. The instance
 * methods combine those checks with the session's premium and exemption state, and the suspending
 * ones also query the ANDROID_SUPERGROK_RATELIMIT_ENABLED gate. resolveErrorMessage and
 * describeError apply the same tests in different orders with different resource sets, so one
 * throwable can get unrelated messages from each.
 */
package network

import ai.x.grok.R
import android.content.Context
import app.account.AccountSessionStore
import app.analytics.BooleanFlag
import app.analytics.FeatureConfigRepositoryImpl
import com.squareup.wire.GrpcException
import com.squareup.wire.GrpcStatus
import kotlin.random.Random
import subscription.isPremium
import subscription.isRateLimitFlagExempt

/**
 * Resolves user-facing error messages for gRPC and non-gRPC exceptions.
 *
 * Priority order for [resolveErrorMessage]:
 *  1. UnknownHostException / SocketTimeoutException / SecurityException
 *  2. FileUploadException (any level of cause)
 *  3. GrpcException with status-based branching
 *  4. Forbidden 403
 *  5. General fallback
 */
class ErrorMessageResolver(
    private val context: Context,
    private val session: AccountSessionStore,
    private val featureConfig: FeatureConfigRepositoryImpl,
) {

    /**
     * These helpers need no session or feature config, so they can classify errors without an
     * instance.
     */
    companion object {
        /**
         * Walks the [Throwable.cause] chain, returning the deepest cause
         * (or the original throwable if it has no cause).
         */
        fun unwrapCause(throwable: Throwable?): Throwable? {
            // Recurses until a throwable has no cause or names itself as its cause. For A caused
            // by B caused by C it returns C, for a throwable with no cause it returns that
            // throwable, and for null it returns null.
            return throwable?.cause?.takeIf { it != throwable }?.let { unwrapCause(it) } ?: throwable
        }

        // MARK: - Fatal classification

        /**
         * Classifies a gRPC throwable as retryable (`true`) or fatal (`false`).
         *
         * Fatal (non-retryable): moderation verdicts and network + local
         * failures (UnknownHostException, SocketTimeoutException, SecurityException,
         * FileUploadException). Everything else is retryable.
         */
        fun isRetryable(throwable: Throwable): Boolean {
            val cause = unwrapCause(throwable)

            // Only the outer throwable and the deepest cause are tested. For A caused by
            // UnknownHostException caused by C, neither matches, so the middle link is not seen.
            if (throwable is java.net.UnknownHostException || cause is java.net.UnknownHostException) {
                return false
            }
            if (throwable is java.net.SocketTimeoutException || cause is java.net.SocketTimeoutException) {
                return false
            }
            if (throwable is SecurityException || cause is SecurityException) {
                return false
            }
            if (throwable is fileupload.FileUploadException || cause is fileupload.FileUploadException) {
                return false
            }

            // Only an outer GrpcException is checked for moderation here, and one that appears
            // only as the deepest cause falls through to true.
            if (throwable is GrpcException) {
                return !isContentModerated(throwable) && !isGrokModerated(throwable)
            }

            return true
        }

        // MARK: - Helpers

        fun isForbidden(throwable: Throwable?): Boolean {
            val normalized = throwable?.message ?: return false
            // This is a plain substring test on the message, so a null message counts as not
            // forbidden and any message containing the phrase counts, whatever the exception type.
            return normalized.contains("expected gRPC but was HTTP status=403")
        }

        fun isContentModerated(e: GrpcException): Boolean {
            val normalized = e.message ?: return false
            return normalized.contains("file:content-moderated")
        }

        fun isGrokModerated(e: GrpcException): Boolean {
            val normalized = e.message ?: return false
            return normalized.contains("grok:content-moderated")
        }

        /**
         * Returns true if the supplied throwable is NOT a content-moderation verdict.
         */
        fun isNotModerated(throwable: Throwable): Boolean {
            val cause = unwrapCause(throwable)
            // The outer throwable takes precedence: if it is a GrpcException, its own message
            // decides and the deepest cause is ignored.
            return if (throwable is GrpcException) {
                !(isContentModerated(throwable) || isGrokModerated(throwable))
            } else if (cause is GrpcException) {
                !(isContentModerated(cause) || isGrokModerated(cause))
            } else {
                true
            }
        }
    }

    /**
     * Quota-exhausted signal: RESOURCE_EXHAUSTED gRPC for non-premium
     * accounts, or an HTTP 403 response.
     */
    fun isQuotaExceeded(throwable: Throwable): Boolean {
        val cause = unwrapCause(throwable)
        val credentials = session
        // A GrpcException with any other status returns false here without reaching the 403
        // message check, which runs only when neither the throwable nor its deepest cause is a
        // GrpcException.
        return if (throwable is GrpcException) {
            throwable.grpcStatus == GrpcStatus.RESOURCE_EXHAUSTED && !credentials.isPremium()
        } else if (cause is GrpcException) {
            cause.grpcStatus == GrpcStatus.RESOURCE_EXHAUSTED && !credentials.isPremium()
        } else {
            isForbidden(throwable) || isForbidden(cause)
        }
    }

    /**
     * Rate-limited signal: RESOURCE_EXHAUSTED gRPC for premium accounts while
     * `ANDROID_SUPERGROK_RATELIMIT_ENABLED` is on.
     */
    suspend fun isRateLimited(throwable: Throwable): Boolean {
        val cause = unwrapCause(throwable)

        val isResourceExhausted = when {
            throwable is GrpcException -> {
                throwable.grpcStatus == GrpcStatus.RESOURCE_EXHAUSTED
            }
            cause is GrpcException -> {
                cause.grpcStatus == GrpcStatus.RESOURCE_EXHAUSTED
            }
            else -> false
        }
        // Non-exhaustion errors return early, so neither the exemption nor the feature gate is
        // consulted.
        if (!isResourceExhausted) return false

        val credentials = session
        // Exempt accounts are rejected before the gate lookup, so the suspending checkGate call
        // happens only for non-exempt accounts.
        if (credentials.isRateLimitFlagExempt()) return false

        if (!featureConfig.checkGate(app.analytics.BooleanFlag.ANDROID_SUPERGROK_RATELIMIT_ENABLED)) {
            return false
        }
        // Premium status is tested last, so a non-premium account with the gate on still returns
        // false, which is the case isQuotaExceeded reports as true.
        return credentials.isPremium()
    }

    // MARK: - Parameterized Error Message Resolution

    /**
     * Returns a user-facing error message string for [throwable]. Every branch
     * yields a string resource; the raw exception message is never shown.
     */
    suspend fun resolveErrorMessage(throwable: Throwable): String {
        // Order decides the message: network exceptions outrank FileUploadException, which
        // outranks any gRPC status. A GrpcException wrapping a SocketTimeoutException therefore
        // gets the timeout message.
        val cause = unwrapCause(throwable)
        val credentials = session

        // Branch 0: Network Errors
        if (throwable is java.net.UnknownHostException || cause is java.net.UnknownHostException) {
            return context.getString(R.string.network_error_unknown_host)
        }
        if (throwable is java.net.SocketTimeoutException || cause is java.net.SocketTimeoutException) {
            return context.getString(R.string.network_error_socket_timeout)
        }
        if (throwable is SecurityException || cause is SecurityException) {
            return context.getString(R.string.network_error_security)
        }

        // Branch 1: File upload classification (any level of cause)
        if (throwable is fileupload.FileUploadException || cause is fileupload.FileUploadException) {
            return context.getString(R.string.file_upload_error_generic)
        }

        // Branch 2: gRPC error, decided by status
        if (throwable is GrpcException) {
            return when (throwable.grpcStatus) {
                GrpcStatus.RESOURCE_EXHAUSTED -> {
                    if (!credentials.isPremium()) {
                        context.getString(R.string.grpc_error_ratelimited_free)
                    } else {
                        // Premium accounts get the extended text only when they are not exempt and
                        // the gate is on. Exempt accounts always get the plain premium text, and
                        // the gate is never queried for them.
                        val rateLimitEnabled = if (!credentials.isRateLimitFlagExempt()) {
                            featureConfig.checkGate(
                                BooleanFlag.ANDROID_SUPERGROK_RATELIMIT_ENABLED,
                            )
                        } else {
                            false
                        }
                        if (rateLimitEnabled) {
                            context.getString(R.string.grpc_error_ratelimited_plus_extended)
                        } else {
                            context.getString(R.string.grpc_error_ratelimited_plus)
                        }
                    }
                }

                // Both moderation substrings are checked only under INVALID_ARGUMENT, and the
                // content-moderation match wins when a message contains both.
                GrpcStatus.INVALID_ARGUMENT -> {
                    if (isContentModerated(throwable)) {
                        context.getString(R.string.grpc_error_invalid_content_moderator)
                    } else if (isGrokModerated(throwable)) {
                        context.getString(R.string.grpc_error_general_grok_moderator)
                    } else {
                        context.getString(R.string.grpc_error_general)
                    }
                }

                GrpcStatus.INTERNAL -> {
                    // A null message becomes empty, so the contains test is false and the general
                    // title is returned.
                    val normalized = throwable.message ?: ""
                    if (normalized.contains("file:failed-content-moderation")) {
                        context.getString(R.string.grpc_error_invalid_content_moderator)
                    } else {
                        context.getString(R.string.general_error_title)
                    }
                }

                GrpcStatus.NOT_FOUND -> {
                    context.getString(R.string.grpc_error_not_found)
                }

                GrpcStatus.PERMISSION_DENIED -> {
                    val normalized = throwable.message ?: ""
                    if (normalized.contains("unauthorized:unconfirmed-email")) {
                        context.getString(R.string.grpc_error_unconfirmed_email)
                    } else {
                        context.getString(R.string.network_error_security)
                    }
                }

                else -> {
                    context.getString(R.string.general_error_title)
                }
            }
        }

        // Branch 3: Forbidden 403
        if (isForbidden(throwable) || isForbidden(cause)) {
            return context.getString(R.string.grpc_error_forbidden)
        }

        // Branch 4: General fallback
        return context.getString(R.string.general_error_title)
    }

    /**
     * Returns a short user-facing message for [throwable], or `null` for
     * Grok moderation verdicts.
     */
    fun describeError(throwable: Throwable): String? {
        // Unlike resolveErrorMessage, this tests the gRPC status before FileUploadException, so an
        // outer GrpcException caused by a FileUploadException gets its status message. It also
        // never queries the rate-limit gate.
        val cause = unwrapCause(throwable)
        val credentials = session

        // Network errors
        if (throwable is java.net.UnknownHostException || cause is java.net.UnknownHostException) {
            return context.getString(R.string.network_error_unknown_host_legacy)
        }
        if (throwable is java.net.SocketTimeoutException || cause is java.net.SocketTimeoutException) {
            return context.getString(R.string.network_error_socket_timeout_legacy)
        }
        if (throwable is SecurityException || cause is SecurityException) {
            return context.getString(R.string.network_error_security_legacy)
        }

        if (throwable is GrpcException) {
            val status = throwable.grpcStatus
            return when (status) {
                GrpcStatus.RESOURCE_EXHAUSTED -> {
                    if (credentials.isPremium()) {
                        context.getString(R.string.grpc_error_ratelimited_plus_legacy)
                    } else {
                        context.getString(R.string.grpc_error_ratelimited_free_legacy)
                    }
                }

                GrpcStatus.INVALID_ARGUMENT -> {
                    if (isContentModerated(throwable)) {
                        context.getString(R.string.grpc_error_invalid_content_moderator_legacy)
                    } else if (isGrokModerated(throwable)) {
                        // Grok moderation has no message
                        null
                    } else {
                        context.getString(R.string.grpc_error_general)
                    }
                }

                GrpcStatus.PERMISSION_DENIED -> {
                    val normalized = throwable.message ?: ""
                    if (normalized.contains("unauthorized:unconfirmed-email")) {
                        context.getString(R.string.grpc_error_unconfirmed_email_legacy)
                    } else {
                        context.getString(R.string.network_error_security_legacy)
                    }
                }

                GrpcStatus.NOT_FOUND -> {
                    context.getString(R.string.grpc_error_not_found_legacy)
                }

                else -> {
                    context.getString(R.string.grpc_error_general_legacy)
                }
            }
        }

        // This is reached when the outer throwable is not a GrpcException but it or its deepest
        // cause is a FileUploadException, which reuses the content-moderator text.
        if (throwable is fileupload.FileUploadException || cause is fileupload.FileUploadException) {
            return context.getString(R.string.grpc_error_invalid_content_moderator_legacy)
        }

        if (isForbidden(throwable) || isForbidden(cause)) {
            return context.getString(R.string.network_error_forbidden_legacy)
        }

        // Picks one of two general messages at random
        val useGeneral = Random.nextBoolean()
        return if (useGeneral) {
            context.getString(R.string.grpc_error_general_legacy)
        } else {
            context.getString(R.string.general_error_cryptic_legacy)
        }
    }
}
