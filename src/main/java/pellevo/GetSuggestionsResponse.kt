/*
 * Holds a response made of a query string and an ordered list of Suggestion messages, and converts
 * it to and from protobuf bytes through the companion ADAPTER. Each suggestion travels as its own
 * tag-2 record, and decode appends them in the order they arrive. The list passed to the
 * constructor is copied into an unmodifiable list, so the mutable list decode fills cannot change
 * the message afterwards. Unknown tags are preserved and written after the known fields, and
 * redaction recurses into every suggestion.
 */
package pellevo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize

import okio.ByteString

public class GetSuggestionsResponse(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    public val query: String = "",
    suggestions: List<Suggestion> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetSuggestionsResponse, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 2,
        adapter = "pellevo.Suggestion#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 1,
    )
    /**
     * Stores a read-only copy, so later changes to the caller's list do not reach this message.
     */
    public val suggestions: List<Suggestion> = immutableCopyOf("suggestions", suggestions)

    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
        level = DeprecationLevel.ERROR,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetSuggestionsResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (query != other.query) return false
        // Lists compare element by element in order, so the same suggestions in a different order
        // make the responses unequal.
        if (suggestions != other.suggestions) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + query.hashCode()
            result = result * 37 + suggestions.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """query=${sanitize(query)}"""
        // An empty list is left out of the text.
        if (suggestions.isNotEmpty()) result += """suggestions=$suggestions"""
        return result.joinToString(prefix = "GetSuggestionsResponse{", separator = ", ", postfix =
                "}")
    }

    public fun copy(
        query: String = this.query,
        suggestions: List<Suggestion> = this.suggestions,
        unknownFields: ByteString = this.unknownFields,
    ): GetSuggestionsResponse = GetSuggestionsResponse(query, suggestions, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<GetSuggestionsResponse> = object :
                ProtoAdapter<GetSuggestionsResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            GetSuggestionsResponse::class, 
            "type.googleapis.com/pellevo.GetSuggestionsResponse", 
            Syntax.PROTO_3, 
            null, 
            "chat.proto"
        ) {
            override fun encodedSize(`value`: GetSuggestionsResponse): Int {
                var size = value.unknownFields.size
                if (value.query != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                        value.query)
                // Each element adds its own tag and length prefix. An empty list adds 0 bytes, so
                // no default check is needed here.
                size += Suggestion.ADAPTER.asRepeated().encodedSizeWithTag(2, value.suggestions)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: GetSuggestionsResponse) {
                if (value.query != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.query)
                // Elements are written in list order, each as a separate tag-2 record.
                Suggestion.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.suggestions)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: GetSuggestionsResponse) {
                writer.writeBytes(value.unknownFields)
                // The order of calls is the reverse of the forward encode because this writer
                // prepends. The bytes still come out as tag 1, then the suggestions, then unknown
                // fields.
                Suggestion.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.suggestions)
                if (value.query != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.query)
            }

            override fun decode(reader: ProtoReader): GetSuggestionsResponse {
                var query: String = ""
                val suggestions = mutableListOf<Suggestion>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> query = ProtoAdapter.STRING.decode(reader)
                        // Each tag-2 record appends one Suggestion, so list order follows wire
                        // order even if tag 1 appears between records.
                        2 -> suggestions.add(Suggestion.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetSuggestionsResponse(
                    query = query,
                    suggestions = suggestions,
                    unknownFields = unknownFields
                )
            }

            // Every suggestion is redacted through its own adapter, query is kept, and unknown
            // fields are dropped.
            override fun redact(`value`: GetSuggestionsResponse): GetSuggestionsResponse =
                value.copy(
                suggestions = value.suggestions.redactElements(Suggestion.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
