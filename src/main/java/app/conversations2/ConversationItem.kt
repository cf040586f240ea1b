/*
 * Holds one conversation search result (a history item id, an optional title and an optional
 * creation time) and gives it value equality, a matching hash and a readable string form.
 */
package app.conversations2

import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import grok.model.GrokHistoryItemId

@OptIn(ExperimentalTime::class)
class ConversationItem(val id: GrokHistoryItemId, val conversationTitle: String?, val createdTimestamp: Instant?) {
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is ConversationItem -> return false
        }

        when {
            this.id != other.id -> return false
            this.conversationTitle != other.conversationTitle -> return false
            null != null -> return false
            this.createdTimestamp != other.createdTimestamp -> return false
            else -> return true
        }
    }

    override fun hashCode(): Int {
        // A null title or timestamp adds 0, so an id hash of 1 with both null gives (1 * 31 + 0) *
        // 961 + 0 = 29791.
        return (id.hashCode() * 31 + (this.conversationTitle?.hashCode() ?: 0)) * 961 + (this.createdTimestamp?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "Item(id=${id}, conversationTitle=${this.conversationTitle}, conversationMessage=${null}, createdTimestamp=${this.createdTimestamp})"
    }
}
