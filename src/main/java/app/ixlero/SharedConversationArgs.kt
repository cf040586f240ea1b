package app.ixlero

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is fixed, so renaming or moving this class keeps stored or transmitted payloads
 * readable.
 */
@Serializable
@SerialName("ai.x.grok.sharedconversation.GrokSharedConversationComponent.Args")
data class SharedConversationArgs(
    val shareLinkId: String,
    val shareUrl: String,
) {
    // The string form uses the short name "Args".
    override fun toString(): String = "Args(shareLinkId=$shareLinkId, shareUrl=$shareUrl)"
}
