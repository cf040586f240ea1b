/*
 * Models one page of conversation results as a proto3 message: the conversations, a token for the
 * next page and any text search matches, plus an adapter that encodes and decodes it. Both lists
 * are copied into immutable form at construction, so decode can fill plain mutable lists and hand
 * them straight to the constructor. Encoding delegates each element to the Conversation and
 * ListConversationsMatch adapters through asRepeated, and redaction also recurses into those
 * adapters. Equality and the cached hash cover both lists, the token and unknownFields.
 */
package pellevo

import okio.ByteString
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize

/**
 * conversations and text_search_matches are plain constructor parameters rather than properties,
 * because the class body stores immutable copies under the same names.
 */
class ListConversationsResponse(
    conversations: List<Conversation> = emptyList(),
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "nextPageToken",
        schemaIndex = 1,
    )
    val next_page_token: String? = null,
    text_search_matches: List<ListConversationsMatch> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListConversationsResponse, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "pellevo.Conversation#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
    )
    /**
     * The list is copied, so later changes to the caller's list cannot alter this message.
     */
    val conversations: List<Conversation> = immutableCopyOf("conversations", conversations)

    @field:WireField(
        tag = 3,
        adapter = "pellevo.ListConversationsMatch#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "textSearchMatches",
        schemaIndex = 2,
    )
    /**
     * Copied the same way as conversations, under its own field name.
     */
    val text_search_matches: List<ListConversationsMatch> =
        immutableCopyOf("text_search_matches", text_search_matches)

    /**
     * Always throws and is hidden from Kotlin; new values come from copy or the constructor.
     */
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * The parameter names mix styles: nextPageToken is camelCase while both list parameters keep
     * snake_case, which matters when passing named arguments.
     */
    fun copy(
        conversations: List<Conversation> = this.conversations,
        nextPageToken: String? = this.next_page_token,
        text_search_matches: List<ListConversationsMatch> = this.text_search_matches,
        unknownFields: ByteString = this.unknownFields,
    ): ListConversationsResponse = ListConversationsResponse(conversations, nextPageToken, text_search_matches,
            unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ListConversationsResponse) return false
        if (unknownFields != other.unknownFields) return false
        // Lists compare element by element in order, so the same conversations in a different
        // order make two responses unequal.
        if (conversations != other.conversations) return false
        if (next_page_token != other.next_page_token) return false
        if (text_search_matches != other.text_search_matches) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class with 0 meaning not computed; the lists contribute
        // order-dependent hashes, and a null token contributes 0.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + conversations.hashCode()
            result = result * 37 + next_page_token.hashCode()
            result = result * 37 + text_search_matches.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Empty lists and a null token are left out, so an empty response prints
        // ListConversationsResponse{}.
        if (conversations.isNotEmpty()) result += """conversations=$conversations"""
        if (next_page_token != null) result += """next_page_token=${sanitize(next_page_token)}"""
        if (text_search_matches.isNotEmpty()) result += """text_search_matches=$text_search_matches"""
        return result.joinToString(prefix = "ListConversationsResponse{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ListConversationsResponse> = object : ProtoAdapter<ListConversationsResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            ListConversationsResponse::class, 
            "type.googleapis.com/pellevo.ListConversationsResponse", 
            Syntax.PROTO_3, 
            null, 
            "chat.proto"
        ) {
            override fun encodedSize(value: ListConversationsResponse): Int {
                var size = value.unknownFields.size
                // asRepeated sizes every element with its own tag header, and this sum must match
                // what both encode methods write.
                size += Conversation.ADAPTER.asRepeated().encodedSizeWithTag(1, value.conversations)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.next_page_token)
                size += ListConversationsMatch.ADAPTER.asRepeated().encodedSizeWithTag(3, value.text_search_matches)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ListConversationsResponse) {
                Conversation.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.conversations)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.next_page_token)
                ListConversationsMatch.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.text_search_matches)
                writer.writeBytes(value.unknownFields)
            }

            // Runs in the reverse of the forward encoder because this writer builds its output
            // from the back; the final bytes still put unknownFields last.
            override fun encode(writer: ReverseProtoWriter, value: ListConversationsResponse) {
                writer.writeBytes(value.unknownFields)
                ListConversationsMatch.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.text_search_matches)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.next_page_token)
                Conversation.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.conversations)
            }

            override fun decode(reader: ProtoReader): ListConversationsResponse {
                // Elements are appended in the order their tags arrive, even when tags 1 and 3
                // interleave; the constructor then copies these lists into immutable ones.
                val conversations = mutableListOf<Conversation>()
                val text_search_matches = mutableListOf<ListConversationsMatch>()
                var next_page_token: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> conversations.add(Conversation.ADAPTER.decode(reader))
                        // A repeated tag 2 overwrites the earlier value, so the last token read
                        // wins.
                        2 -> next_page_token = ProtoAdapter.STRING.decode(reader)
                        3 -> text_search_matches.add(ListConversationsMatch.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ListConversationsResponse(conversations, next_page_token, text_search_matches, unknownFields)
            }

            // Drops unknown bytes and redacts each list element with its own adapter, while
            // next_page_token is kept as is.
            override fun redact(value: ListConversationsResponse): ListConversationsResponse = value.copy(
                conversations = value.conversations.redactElements(Conversation.ADAPTER),
                text_search_matches = value.text_search_matches.redactElements(ListConversationsMatch.ADAPTER),
                unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
