/*
 * Maps the WebSocket's error strings, such as rate_limit_exceeded, to constants; under default
 * Json settings, an unlisted string makes decoding throw.
 */
package app.grok.realtime

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grok.image.websocket.model.ErrorCode")
enum class ErrorCode {
    @SerialName("invalid_argument") INVALID_ARGUMENT,
    @SerialName("network_error") NETWORK_ERROR,
    @SerialName("image_query_rejected") IMAGE_QUERY_REJECTED,
    @SerialName("rate_limit_exceeded") RATE_LIMIT_EXCEEDED,
}
