/*
 * Models a paged, searchable request to list conversations as a proto3 message, and holds the
 * adapter that turns it into bytes and back. Callers build an instance with named constructor
 * arguments or with copy, then pass it to ADAPTER. ADAPTER's encodedSize and encode methods emit
 * tags 1, 2, 3, 5, 6 and 8 and then append any preserved unknown bytes. Decoding runs the other
 * way: it fills locals from each tag read and builds a new instance at the end. Instances are
 * immutable apart from the lazily cached hash code, so equality and hashing depend only on field
 * values and unknownFields.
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
import com.squareup.wire.internal.sanitize

/**
 * page_size is non-null and defaults to 0, while every other field uses null to mean absent; tags
 * 4 and 7 have no field here, so input bytes carrying them end up in unknownFields.
 */
class ListConversationsRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "pageSize",
        schemaIndex = 0,
    )
    val page_size: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "pageToken",
        schemaIndex = 1,
    )
    val page_token: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "searchQuery",
        schemaIndex = 2,
    )
    val search_query: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "workspaceId",
        schemaIndex = 3,
    )
    val workspace_id: String? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "filterIsStarred",
        schemaIndex = 4,
    )
    val filter_is_starred: Boolean? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "forceElastic",
        schemaIndex = 5,
    )
    val force_elastic: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListConversationsRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws and is hidden from Kotlin callers; new values come from the constructor or
     * copy.
     */
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Returns a new instance with any named values replaced; the parameters are camelCase, so
     * named arguments must be pageSize, pageToken and so on rather than the property names.
     */
    fun copy(
        pageSize: Long = this.page_size,
        pageToken: String? = this.page_token,
        searchQuery: String? = this.search_query,
        workspaceId: String? = this.workspace_id,
        filterIsStarred: Boolean? = this.filter_is_starred,
        forceElastic: Boolean? = this.force_elastic,
        unknownFields: ByteString = this.unknownFields,
    ): ListConversationsRequest = ListConversationsRequest(pageSize, pageToken, searchQuery, workspaceId,
            filterIsStarred, forceElastic, unknownFields)

    /**
     * Two requests with identical declared fields but different preserved unknown bytes are not
     * equal, because unknownFields is compared too.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ListConversationsRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (page_size != other.page_size) return false
        if (page_token != other.page_token) return false
        if (search_query != other.search_query) return false
        if (workspace_id != other.workspace_id) return false
        if (filter_is_starred != other.filter_is_starred) return false
        if (force_elastic != other.force_elastic) return false
        return true
    }

    /**
     * The hash is computed once and cached in the base-class field, with 0 as the not-yet-computed
     * marker, so a value whose combined hash is exactly 0 is recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 before adding the next hash, so field
            // order matters: a running 1 followed by a field hash of 5 gives 42, and a null field
            // adds 0.
            result = result * 37 + page_size.hashCode()
            result = result * 37 + page_token.hashCode()
            result = result * 37 + search_query.hashCode()
            result = result * 37 + workspace_id.hashCode()
            result = result * 37 + filter_is_starred.hashCode()
            result = result * 37 + force_elastic.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // page_size is always listed while null fields are skipped, so a request with page_size 20
        // and nothing else prints ListConversationsRequest{page_size=20}.
        val result = mutableListOf<String>()
        result += """page_size=$page_size"""
        // String fields go through sanitize before joining; numeric and boolean fields are printed
        // directly.
        if (page_token != null) result += """page_token=${sanitize(page_token)}"""
        if (search_query != null) result += """search_query=${sanitize(search_query)}"""
        if (workspace_id != null) result += """workspace_id=${sanitize(workspace_id)}"""
        if (filter_is_starred != null) result += """filter_is_starred=$filter_is_starred"""
        if (force_elastic != null) result += """force_elastic=$force_elastic"""
        return result.joinToString(prefix = "ListConversationsRequest{", separator = ", ", postfix = "}")
    }

    companion object {
        /**
         * One shared adapter, exposed to Java as a static field; its arguments set
         * length-delimited encoding, the type URL, proto3 syntax and the chat.proto source file.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ListConversationsRequest> = object : ProtoAdapter<ListConversationsRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            ListConversationsRequest::class, 
            "type.googleapis.com/pellevo.ListConversationsRequest", 
            Syntax.PROTO_3, 
            null, 
            "chat.proto"
        ) {
            // Must agree byte for byte with both encode methods, because callers size buffers from
            // it; page_size counts only when non-zero, matching its OMIT_IDENTITY label.
            override fun encodedSize(value: ListConversationsRequest): Int {
                var size = value.unknownFields.size
                if (value.page_size != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.page_size)
                // The nullable fields are passed to their adapters here without a presence check.
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.page_token)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.search_query)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.workspace_id)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.filter_is_starred)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.force_elastic)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ListConversationsRequest) {
                // Writes fields in ascending tag order and appends the preserved unknown bytes
                // last.
                if (value.page_size != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.page_size)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.page_token)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.search_query)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.workspace_id)
                ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.filter_is_starred)
                ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.force_elastic)
                writer.writeBytes(value.unknownFields)
            }

            // Mirrors the forward encoder in exactly reversed order because this writer builds its
            // output from the back, so the result still ends with unknownFields.
            override fun encode(writer: ReverseProtoWriter, value: ListConversationsRequest) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.force_elastic)
                ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.filter_is_starred)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.workspace_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.search_query)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.page_token)
                if (value.page_size != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.page_size)
            }

            // Locals start at the field defaults, so a tag missing from the input leaves 0 or
            // null, and a tag that appears twice keeps the last value read.
            override fun decode(reader: ProtoReader): ListConversationsRequest {
                var page_token: String? = null
                var page_size: Long = 0L
                var search_query: String? = null
                var workspace_id: String? = null
                var filter_is_starred: Boolean? = null
                var force_elastic: Boolean? = null
                // forEachTag runs the block once per field and returns the bytes of every field
                // sent to readUnknownField, keeping tags such as 4 and 7 for re-encoding.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> page_size = ProtoAdapter.INT64.decode(reader)
                        2 -> page_token = ProtoAdapter.STRING.decode(reader)
                        3 -> search_query = ProtoAdapter.STRING.decode(reader)
                        5 -> workspace_id = ProtoAdapter.STRING.decode(reader)
                        6 -> filter_is_starred = ProtoAdapter.BOOL.decode(reader)
                        8 -> force_elastic = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ListConversationsRequest(page_size, page_token, search_query, workspace_id, filter_is_starred, force_elastic, unknownFields)
            }

            // Only clears unknownFields; every declared field is copied through unchanged.
            override fun redact(value: ListConversationsRequest): ListConversationsRequest = value.copy(unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
