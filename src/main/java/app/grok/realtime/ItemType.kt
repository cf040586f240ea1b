/*
 * Names the kind of a realtime item; its one value, MESSAGE, is written as "conversation" in JSON.
 */
package app.grok.realtime

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grok.image.websocket.model.RealtimeItem.ItemType")
enum class ItemType {
    @SerialName("conversation") MESSAGE,
}
