/*
 * Each constant serialises as its SerialName string, such as input_text for TEXT, so renaming a
 * constant leaves the wire format alone, while changing a SerialName changes it.
 */
package app.grok.realtime

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** What a [RealtimeContent] sent to the image WebSocket asks for. */
@Serializable
@SerialName("ai.x.grok.image.websocket.model.RealtimeContent.InputType")
enum class ContentType {
    @SerialName("input_audio") AUDIO,
    @SerialName("input_video") VIDEO,
    @SerialName("input_text") TEXT,
    @SerialName("input_scroll") SCROLL,
    @SerialName("update_session") UPDATE,
    @SerialName("reset") RESET,
}
