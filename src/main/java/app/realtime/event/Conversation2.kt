/*
 * Holds the id and object type of a voice conversation, decoded under its own serial name, with
 * toString printing the short name Conversation.
 */
package app.realtime.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import grok.model.GrokConversationId

@Serializable
@SerialName("ai.x.grok.voice.rpc.Conversation")
data class Conversation2(
    val id: GrokConversationId,
    @SerialName("object")
    val objectType: String
) {
    override fun toString(): String {
        return "Conversation(id=$id, objectType=$objectType)"
    }
}
