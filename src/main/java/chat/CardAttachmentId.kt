/*
 * Wraps a card attachment's string id under a fixed serial name.
 */
package chat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grok.chat.GrokChatComponent.CardAttachmentId")
@JvmInline
value class CardAttachmentId(val id: String)
