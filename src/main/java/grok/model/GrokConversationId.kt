/*
 * Wraps a conversation id string. describe produces the same text from a raw string, which
 * GrokHistoryItemId's toString uses.
 */
package grok.model

import kotlinx.serialization.Serializable

@JvmInline
@Serializable(with = GrokConversationIdSerializer::class)
public value class GrokConversationId(val id: String) {

    override fun toString(): String {

        return describe(this.id)
    }

    public companion object {
        public fun describe(id: String): String {

            return "GrokConversationId(id=$id)"
        }
    }
}
