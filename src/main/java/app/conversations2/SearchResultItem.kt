package app.conversations2

import grok.model.GrokHistoryItemId
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

@OptIn(ExperimentalTime::class)
internal data class Item(
    val id: GrokHistoryItemId,
    val title: String?,
    val createdTimestamp: Instant?
) {
    // message is always null for search results but still takes part in the hash and the text form
    override fun hashCode(): Int {
        // Multiplying by 961 (31 squared) leaves room for the always-null message term, which adds
        // zero.
        val result = (id.hashCode() * 31 + (title?.hashCode() ?: 0)) * 961
        return result + (createdTimestamp?.hashCode() ?: 0)
    }

    override fun toString(): String {
        // The text form lists message as null so it matches the hash layout.
        return "Item(id=$id, title=$title, message=null, createdTimestamp=$createdTimestamp)"
    }
}
