/*
 * Holds the conversation list's items and its active conversation id as a search UI state, and
 * compares both by value.
 */
package app.conversations2

import grok.model.Redactor

public class ConversationListState
constructor(
    public val items: List<Any>,
    public val activeConversationId: String?,
) : SearchUiState {
    public override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is ConversationListState -> return false
        }
        when {
            this.items != other.items -> return false
            this.activeConversationId != other.activeConversationId -> return false
            else -> return true
        }
    }

    // A null id hashes to 0, because Kotlin's hashCode on a nullable value returns 0 for null.
    public override fun hashCode() = activeConversationId.hashCode() + items.hashCode() * 31

    // The active id is redacted in the string form, and a null id prints as null.
    public override fun toString(): String =
        "Data(items=${this.items}, activeConversationId=${
            this.activeConversationId?.let { Redactor.redact(it) }
        })"
}
