/*
 * Holds one page of a proto3 listing: a repeated ShareLinkSummary field at tag 1 and a
 * next_page_token string at tag 2. The companion ADAPTER from the Wire library turns it into
 * protobuf bytes and back. Decoding appends summaries in input order and keeps the last token
 * read. Unrecognized tags are kept in unknownFields and written back on encode. The token is
 * nullable and has no OMIT_IDENTITY label, so null and an empty string are different values in
 * equals and toString.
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

@Suppress("MemberVisibilityCanBePrivate")
class ListShareLinkSummariesResponse(
    share_link_summaries: List<ShareLinkSummary> = emptyList(),
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1,
        jsonName = "nextPageToken"
    )
    val next_page_token: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ListShareLinkSummariesResponse, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "pellevo.ShareLinkSummary#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
        jsonName = "shareLinkSummaries"
    )
    /**
     * Summaries keep the order they were decoded in, and an empty list writes no tag 1 bytes.
     */
    val share_link_summaries: List<ShareLinkSummary> = immutableCopyOf("share_link_summaries", share_link_summaries)

    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ListShareLinkSummariesResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (share_link_summaries != other.share_link_summaries) return false
        // Tokens are compared with null-aware equality, so a null token and an empty token are not
        // equal.
        if (next_page_token != other.next_page_token) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + share_link_summaries.hashCode()
            // On a null token this calls Kotlin's nullable hashCode extension, which gives 0
            // rather than throwing.
            result = result * 37 + next_page_token.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (share_link_summaries.isNotEmpty()) result += """share_link_summaries=$share_link_summaries"""
        // An empty list and a null token are skipped, but an empty token still prints.
        if (next_page_token != null) result += """next_page_token=${sanitize(next_page_token)}"""
        return result.joinToString(prefix = "ListShareLinkSummariesResponse{", separator = ", ", postfix = "}")
    }

    fun copy(
        share_link_summaries: List<ShareLinkSummary> = this.share_link_summaries,
        next_page_token: String? = this.next_page_token,
        unknownFields: ByteString = this.unknownFields
    ): ListShareLinkSummariesResponse = ListShareLinkSummariesResponse(share_link_summaries, next_page_token,
            unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ListShareLinkSummariesResponse> = object :
                ProtoAdapter<ListShareLinkSummariesResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            ListShareLinkSummariesResponse::class,
            "type.googleapis.com/pellevo.ListShareLinkSummariesResponse",
            Syntax.PROTO_3,
            null,
            "chat.proto"
        ) {
            public override fun encodedSize(value: ListShareLinkSummariesResponse): Int {
                var size = value.unknownFields.size
                size += ShareLinkSummary.ADAPTER.asRepeated().encodedSizeWithTag(1, value.share_link_summaries)
                // The token goes straight to the STRING adapter with no empty-string check. An
                // empty token is therefore still written, as 1 key byte plus a zero length byte,
                // which is 2 bytes.
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.next_page_token)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: ListShareLinkSummariesResponse) {
                ShareLinkSummary.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.share_link_summaries)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.next_page_token)
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, `value`: ListShareLinkSummariesResponse) {
                writer.writeBytes(value.unknownFields)
                // The reverse writer fills its buffer from the end, so the token is written before
                // the summaries. This gives the same byte order as encode: summaries, token,
                // unknown bytes.
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.next_page_token)
                ShareLinkSummary.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.share_link_summaries)
            }

            public override fun decode(reader: ProtoReader): ListShareLinkSummariesResponse {
                val share_link_summaries = mutableListOf<ShareLinkSummary>()
                // The token starts as null, so input without tag 2 decodes to a null token rather
                // than an empty one.
                var next_page_token: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> share_link_summaries.add(ShareLinkSummary.ADAPTER.decode(reader))
                        2 -> next_page_token = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ListShareLinkSummariesResponse(
                    share_link_summaries = share_link_summaries,
                    next_page_token = next_page_token,
                    unknownFields = unknownFields
                )
            }

            // Summaries are redacted one by one through ShareLinkSummary.ADAPTER and the unknown
            // bytes are dropped. next_page_token is not passed, so copy keeps it unchanged.
            public override fun redact(`value`: ListShareLinkSummariesResponse): ListShareLinkSummariesResponse =
                    value.copy(
                share_link_summaries = value.share_link_summaries.redactElements(ShareLinkSummary.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        // This is a fixed Java serialization identifier, so the value does not depend on the
        // class's members.
        private const val serialVersionUID: Long = 0L
    }
}
