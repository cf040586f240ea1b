/*
 * Pairs a voice session token with a request id that may be absent.
 */
package app.voice.token

data class TokenResponse(
    val token: String,
    val requestId: String?,
)
