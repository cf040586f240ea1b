/*
 * Defines a proto3 search request with a query, paging fields, a repeated list of MIME type
 * strings and an optional AssetSource. Bytes from tags it does not recognize are kept in
 * unknownFields. Instances are immutable, and copy derives changed ones. The companion ADAPTER
 * turns requests into protobuf bytes and back. encodedSize and both encode methods must skip the
 * same default values so that the computed size matches the bytes written, and decode rebuilds a
 * request from whatever tags arrive.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * query and page_size are left off the wire when they hold "" or 0, so a decoded request cannot
 * tell those defaults from an absent field. page_token and source are nullable, and null marks
 * them as unset.
 */
class SearchAssetMetadataRequest(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val query: String = "",
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "pageSize",
        schemaIndex = 1,
    )
    val page_size: Int = 0,
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "pageToken",
        schemaIndex = 2,
    )
    val page_token: String? = null,
    mime_types: List<String> = emptyList(),
    @WireField(
        tag = 5,
        adapter = "melbedor.AssetSource#ADAPTER",
        schemaIndex = 4,
    )
    val source: AssetSource? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SearchAssetMetadataRequest, Nothing>(ADAPTER, unknownFields) {
    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        jsonName = "mimeTypes",
        schemaIndex = 3,
    )
    /**
     * The property is built from the constructor argument through immutableCopyOf. equals and
     * hashCode compare it by element content and order.
     */
    val mime_types: List<String> = immutableCopyOf("mime_types", mime_types)

    /**
     * Always throws AssertionError and is hidden from Kotlin callers; use copy to derive a changed
     * instance.
     */
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "Shouldn't be used in Kotlin")
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; " + "see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Every parameter defaults to the current value, so copy(page_token = t) leaves query,
     * mime_types and unknownFields unchanged; redact relies on this to clear only unknownFields.
     */
    public fun copy(
        query: String = this.query,
        page_size: Int = this.page_size,
        page_token: String? = this.page_token,
        mime_types: List<String> = this.mime_types,
        source: AssetSource? = this.source,
        unknownFields: ByteString = this.unknownFields
    ): SearchAssetMetadataRequest = SearchAssetMetadataRequest(query, page_size, page_token,
        mime_types, source, unknownFields)

    /**
     * Compares unknownFields first, then each field, so two requests that differ only in bytes
     * from unknown tags are unequal.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SearchAssetMetadataRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (query != other.query) return false
        if (page_size != other.page_size) return false
        if (page_token != other.page_token) return false
        if (mime_types != other.mime_types) return false
        if (source != other.source) return false
        return true
    }

    /**
     * Caches the result in the inherited hashCode field, where 0 means not yet computed, so a
     * request whose hash really is 0 is recomputed on every call. Each step multiplies by 37 and
     * adds the next field, and a null field adds 0.
     */
    public override fun hashCode(): Int {
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + query.hashCode()
        result = result * 37 + page_size.hashCode()
        result = result * 37 + (page_token?.hashCode() ?: 0)
        result = result * 37 + mime_types.hashCode()
        result = result * 37 + (source?.hashCode() ?: 0)
        hashCode = result
        return result
    }

    /**
     * query and page_size are always printed, even at their defaults. page_token, mime_types and
     * source appear only when set, and strings pass through sanitize first.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """query=${sanitize(query)}"""
        result += """page_size=$page_size"""
        if (page_token != null) result += """page_token=${sanitize(page_token)}"""
        if (mime_types.isNotEmpty()) result += """mime_types=${sanitize(mime_types)}"""
        if (source != null) result += """source=$source"""
        return result.joinToString(prefix = "SearchAssetMetadataRequest{", separator = ", ",
            postfix = "}")
    }

    public companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<SearchAssetMetadataRequest> = object :
            ProtoAdapter<SearchAssetMetadataRequest>(
                FieldEncoding.LENGTH_DELIMITED, 
                SearchAssetMetadataRequest::class, 
                "type.googleapis.com/melbedor.SearchAssetMetadataRequest", 
                Syntax.PROTO_3, 
                null, 
                "asset.proto"
            ) {
            // Starts from the unknownFields length and adds the tag and payload of each field; for
            // example, query "abc" adds 5 bytes (1 tag, 1 length, 3 characters). The skip rules
            // must match encode, or a length prefix written from this size would be wrong.
            public override fun encodedSize(value: SearchAssetMetadataRequest): Int {
                var size = value.unknownFields.size
                if (value.query != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.query)
                if (value.page_size != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2,
                    value.page_size)
                // There is no identity check here. A null page_token adds nothing, but an empty
                // non-null string is still counted and written, unlike query.
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.page_token)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.mime_types)
                size += AssetSource.ADAPTER.encodedSizeWithTag(5, value.source)
                return size
            }

            public override fun encode(writer: ProtoWriter, value: SearchAssetMetadataRequest) {
                if (value.query != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.query)
                if (value.page_size != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2,
                    value.page_size)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.page_token)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.mime_types)
                AssetSource.ADAPTER.encodeWithTag(writer, 5, value.source)
                writer.writeBytes(value.unknownFields)
            }

            // Writes from the highest tag down, with unknownFields first, because the reverse
            // writer prepends. The finished bytes come out in the same order as the forward
            // encode.
            public override fun encode(writer: ReverseProtoWriter,
                    value: SearchAssetMetadataRequest) {
                writer.writeBytes(value.unknownFields)
                AssetSource.ADAPTER.encodeWithTag(writer, 5, value.source)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.mime_types)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.page_token)
                if (value.page_size != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2,
                    value.page_size)
                if (value.query != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.query)
            }

            @Suppress("UNCHECKED_CAST")
            public override fun decode(reader: ProtoReader): SearchAssetMetadataRequest {
                // Each local starts at its proto3 default, so a tag missing from the input leaves
                // that field at "", 0, null or an empty list. If a scalar tag appears more than
                // once, the last value read wins.
                var query: String = ""
                var page_size: Int = 0
                var page_token: String? = null
                val mime_types = mutableListOf<String>()
                var source: AssetSource? = null
                // forEachTag reads until the message ends. It returns the bytes of every tag
                // passed to readUnknownField or addUnknownField, and these become the new
                // request's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> query = ProtoAdapter.STRING.decode(reader)
                        2 -> page_size = ProtoAdapter.INT32.decode(reader)
                        3 -> page_token = ProtoAdapter.STRING.decode(reader)
                        // Each occurrence of tag 4 appends one string, so entries accumulate in
                        // arrival order.
                        4 -> mime_types.add(ProtoAdapter.STRING.decode(reader))
                        // An enum number with no matching AssetSource constant is kept as a varint
                        // unknown field, so it survives re-encoding. source keeps its earlier
                        // value, or null if there was none.
                        5 -> try {
                            source = AssetSource.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SearchAssetMetadataRequest(
                    query = query,
                    page_size = page_size,
                    page_token = page_token,
                    mime_types = mime_types,
                    source = source,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields are dropped; query, page_token and the other fields stay as they
            // were.
            public override fun redact(value: SearchAssetMetadataRequest): SearchAssetMetadataRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
