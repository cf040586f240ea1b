/*
 * Lists the three kinds of realtime response, written in JSON under the lowercase names json,
 * image and error.
 */
package app.grok.realtime

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grok.image.websocket.model.RealtimeResponse.ResponseType")
enum class ResponseType {
    @SerialName("json") JSON,
    @SerialName("image") IMAGE,
    @SerialName("error") ERROR,
}
