package app.conversations2

import grok.model.ConversationRef

internal data class Item(
    val id: ConversationRef,
    val title: String?,
    val createdTimestamp: Pf.h_2?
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
