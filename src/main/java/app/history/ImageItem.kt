/*
 * Describes one history entry and builds it from a conversation, leaving the image url null and
 * producing the date string with the given formatter.
 */
package app.history

import app.conversation.media.ResourceDateFormatter
import grok.model.GrokHistoryItemId
import kotlin.time.ExperimentalTime
import kotlin.time.toKotlinInstant
import kotlinx.serialization.Serializable
import pellevo.Conversation

/** One entry of a history list: a conversation, or a generated image (url set). createdAt is the formatted date. */
@Serializable
data class ImageItem(
    val id: GrokHistoryItemId,
    val url: String?,
    val starred: Boolean,
    val createdAt: String?,
    val title: String? = null,
) {
    companion object {
        /**
         * Both parts of the id are the conversation id. The date is the last modify time, or the
         * create time when that is null; if both are null, createdAt is null.
         */
        @OptIn(ExperimentalTime::class)
        fun fromConversation(conversation: Conversation, dateFormatter: ResourceDateFormatter): ImageItem =
            ImageItem(
                id = GrokHistoryItemId(conversation.conversation_id, conversation.conversation_id),
                url = null,
                starred = conversation.starred,
                createdAt = (conversation.modify_time ?: conversation.create_time)
                    ?.let { dateFormatter.formatDate(it.toKotlinInstant()) },
                title = conversation.title,
            )
    }
}
