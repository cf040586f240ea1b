/*
 * Defines a proto3 search response holding a repeated list of SearchAssetMetadataMatch messages
 * and an optional next_page_token. Bytes from unrecognized tags are kept in unknownFields. The
 * companion ADAPTER encodes and decodes it, passing each match to
 * SearchAssetMetadataMatch.ADAPTER. encodedSize, both encode methods and decode must agree on tags
 * 1 and 2. A null next_page_token is left off the wire.
 */
package melbedor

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
import okio.ByteString

class SearchAssetMetadataResponse(
    matches: List<SearchAssetMetadataMatch> = emptyList(),
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "nextPageToken",
        schemaIndex = 1,
    )
    val next_page_token: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SearchAssetMetadataResponse, Nothing>(ADAPTER, unknownFields) {
    @WireField(
        tag = 1,
        adapter = "melbedor.SearchAssetMetadataMatch#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
    )
    /**
     * Built from the constructor argument through immutableCopyOf; decode passes in the mutable
     * list it filled.
     */
    val matches: List<SearchAssetMetadataMatch> = immutableCopyOf("matches", matches)

    @Deprecated(level = DeprecationLevel.HIDDEN, message = "Shouldn't be used in Kotlin")
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; " + "see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(
        matches: List<SearchAssetMetadataMatch> = this.matches,
        next_page_token: String? = this.next_page_token,
        unknownFields: ByteString = this.unknownFields
    ): SearchAssetMetadataResponse = SearchAssetMetadataResponse(matches, next_page_token,
        unknownFields)

    /**
     * After unknownFields, the lists are compared element by element using each match's equals.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SearchAssetMetadataResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (matches != other.matches) return false
        if (next_page_token != other.next_page_token) return false
        return true
    }

    /**
     * Uses the same scheme as the request: the inherited hashCode field stores the result with 0
     * meaning uncached, so a true hash of 0 is recomputed each time.
     */
    public override fun hashCode(): Int {
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + matches.hashCode()
        result = result * 37 + (next_page_token?.hashCode() ?: 0)
        hashCode = result
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // Matches print through their own toString without sanitize, while next_page_token is
        // sanitized. An empty response prints as SearchAssetMetadataResponse{}.
        if (matches.isNotEmpty()) result += """matches=$matches"""
        if (next_page_token != null) result +=
                """next_page_token=${sanitize(next_page_token)}"""
        return result.joinToString(prefix = "SearchAssetMetadataResponse{", separator = ", ",
            postfix = "}")
    }

    public companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<SearchAssetMetadataResponse> = object :
            ProtoAdapter<SearchAssetMetadataResponse>(
                FieldEncoding.LENGTH_DELIMITED, 
                SearchAssetMetadataResponse::class, 
                "type.googleapis.com/melbedor.SearchAssetMetadataResponse", 
                Syntax.PROTO_3, 
                null, 
                "asset.proto"
            ) {
            public override fun encodedSize(value: SearchAssetMetadataResponse): Int {
                var size = value.unknownFields.size
                // Each match costs its tag, its length prefix and its own encoded size; an empty
                // list adds 0.
                size += SearchAssetMetadataMatch.ADAPTER.asRepeated().encodedSizeWithTag(1,
                    value.matches)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.next_page_token)
                return size
            }

            public override fun encode(writer: ProtoWriter, value: SearchAssetMetadataResponse) {
                SearchAssetMetadataMatch.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.matches)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.next_page_token)
                writer.writeBytes(value.unknownFields)
            }

            // Writes tag 2 before tag 1 because the reverse writer prepends. In the final bytes
            // the matches come first, then the token, then unknownFields.
            public override fun encode(writer: ReverseProtoWriter,
                    value: SearchAssetMetadataResponse) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.next_page_token)
                SearchAssetMetadataMatch.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.matches)
            }

            @Suppress("UNCHECKED_CAST")
            public override fun decode(reader: ProtoReader): SearchAssetMetadataResponse {
                val matches = mutableListOf<SearchAssetMetadataMatch>()
                var next_page_token: String? = null
                // Each tag 1 appends one decoded match in arrival order, and if tag 2 repeats, the
                // last token read is kept. Other tags are stored as unknown fields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> matches.add(SearchAssetMetadataMatch.ADAPTER.decode(reader))
                        2 -> next_page_token = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SearchAssetMetadataResponse(
                    matches = matches,
                    next_page_token = next_page_token,
                    unknownFields = unknownFields
                )
            }

            // Unlike the request, redaction also runs each match through the redact of
            // SearchAssetMetadataMatch.ADAPTER. Whatever that adapter strips is therefore removed
            // from every nested match as well.
            public override fun redact(value: SearchAssetMetadataResponse): SearchAssetMetadataResponse = value.copy(
                matches = value.matches.redactElements(SearchAssetMetadataMatch.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
