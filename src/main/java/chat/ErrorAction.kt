/*
 * The fixed serial name decouples stored values from this enum's package and class name.
 */
package chat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** What the error item under a failed answer offers. */
@Serializable
@SerialName("ai.x.grok.chat.GrokChatComponent.ErrorAction")
enum class ErrorAction {
    RETRY,
    LOGIN,
    UPGRADE,
}
