/*
 * The feed's side-channel events; the only one is an error report tagged with one of four error
 * kinds.
 */
package app.imagefeed

/** What the image feed repository reports besides its groups (getPagingSource). */
sealed interface ImageFeedEvent

/** The socket answered a request with an error: a rate limit, a rejected prompt or another failure. */
data class ErrorEvent(val kind: ErrorKind) : ImageFeedEvent

enum class ErrorKind {
    RATE_LIMIT_EXCEEDED,
    IMAGE_QUERY_REJECTED,
    NETWORK_ERROR,
    INVALID_ARGUMENT,
}
