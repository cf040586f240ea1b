package grok.model

import chat.concatParts
import sg.Serializable

@JvmInline
@Serializable
public value class GrokConversationId(val id: String) {

    override fun toString(): String {

        return describe(this.id)
    }

    public companion object {
        /**
         * Shared with GrokHistoryItemId, which holds the id as a raw String.
         */
        public fun describe(id: String): String {

            return concatParts("GrokConversationId(id=", id, ")")
        }
    }
}
