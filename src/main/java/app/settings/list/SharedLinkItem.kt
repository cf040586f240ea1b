/*
 * Serializable row for one shared link: its id, the conversation it opens, that conversation's
 * title and an optional display date.
 */
package app.settings.list

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import grok.model.GrokConversationId

@SerialName("com.x.grok.history.settings.sharedlinks.SharedLinkItem")
@Serializable
public data class SharedLinkItem(
    val shareLinkId: ShareLinkId,
    val conversationId: GrokConversationId,
    val conversationTitle: String,
    val displayDate: String?,
)
