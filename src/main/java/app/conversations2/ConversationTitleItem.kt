/*
 * A search list entry that shows one conversation's title with a date label; equality covers all
 * three string fields.
 */
package app.conversations2

import grok.model.Redactor

class ConversationTitleItem
constructor(
    val conversationId: String,
    val conversationTitle: String,
    val dateLabel: String,
) : SearchListEntry {
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is ConversationTitleItem -> return false
        }
        when {
            this.conversationId != other.conversationId -> return false
            this.conversationTitle != other.conversationTitle -> return false
            this.dateLabel != other.dateLabel -> return false
            else -> return true
        }
    }

    // Combines the fields as (id * 31 + title) * 31 + date; for example, hashes 1, 2 and 3 give
    // (31 + 2) * 31 + 3 = 1026.
    override fun hashCode(): Int =
        dateLabel.hashCode() + (conversationId.hashCode() * 31 + conversationTitle.hashCode()) * 31

    // Only the conversation id is redacted; the title and date label print as they are.
    override fun toString(): String = "ConversationTitleItem(conversationId=${
        Redactor.redact(conversationId)
    }, conversationTitle=$conversationTitle, dateLabel=$dateLabel)"
}
