/*
 * Models a request for a page of media posts as an immutable protobuf message, and carries the
 * adapter that sizes, encodes, decodes and redacts it. Callers build instances through the
 * constructor or copy. The companion ADAPTER turns them into bytes and back, and keeps any tags it
 * does not recognise in unknownFields so they survive a round trip. The nullable fields limit,
 * cursor, filter and is_nsfw_enabled are sent only when set. is_kids_mode is a plain Boolean that
 * is left off the wire whenever it is false, so a decoded false cannot be told apart from an
 * absent one.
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
import com.squareup.wire.`internal`.sanitize
import java.util.ArrayList

/**
 * Field tags 1 to 5 here must match the tags used in ADAPTER's encodedSize, both encode methods
 * and decode; changing a tag in one place alone makes previously encoded bytes decode into the
 * wrong fields.
 */
public class ListMediaPostsRequest(

    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 0,
    )
    public val limit: Int? = null,

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1,
    )
    public val cursor: String? = null,

    @field:WireField(
        tag = 3,
        adapter = "pellevo.ListMediaPostsFilter#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    public val filter: ListMediaPostsFilter? = null,

    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "isKidsMode",
        schemaIndex = 3,
    )
    public val is_kids_mode: Boolean = false,

    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "isNsfwEnabled",
        schemaIndex = 4,
    )
    public val is_nsfw_enabled: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListMediaPostsRequest, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws, so instances are changed only through copy; the HIDDEN level keeps Kotlin
     * callers from seeing this method at all.
     */
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Returns a new instance with the given fields replaced; unknownFields is carried over as
     * well, so bytes from unrecognised tags survive unless a caller passes a replacement.
     */
    public fun copy(
        limit: Int? = this.limit,
        cursor: String? = this.cursor,
        filter: ListMediaPostsFilter? = this.filter,
        is_kids_mode: Boolean = this.is_kids_mode,
        is_nsfw_enabled: Boolean? = this.is_nsfw_enabled,
        unknownFields: ByteString = this.unknownFields,
    ): ListMediaPostsRequest = ListMediaPostsRequest(limit, cursor, filter, is_kids_mode,
	    is_nsfw_enabled, unknownFields)

    /**
     * Compares unknownFields first and then every declared field, so two requests with identical
     * known values but different unknown tags are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ListMediaPostsRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (limit != other.limit) return false
        if (cursor != other.cursor) return false
        if (filter != other.filter) return false
        if (is_kids_mode != other.is_kids_mode) return false
        if (is_nsfw_enabled != other.is_nsfw_enabled) return false
        return true
    }

    override fun hashCode(): Int {
        // Cached in Message.hashCode; 0 means not computed yet.
        var result = super.hashCode
        // A result that truly hashes to 0 is never cached and is recomputed on each call. Each
        // step multiplies by 37 and a null field adds 0, so limit=null and limit=0 contribute the
        // same amount.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (limit?.hashCode() ?: 0)
            result = result * 37 + (cursor?.hashCode() ?: 0)
            result = result * 37 + (filter?.hashCode() ?: 0)
            result = result * 37 + is_kids_mode.hashCode()
            result = result * 37 + (is_nsfw_enabled?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Lists only the nullable fields that are set but always shows is_kids_mode; cursor passes
     * through sanitize before it is embedded.
     */
    override fun toString(): String {
        val result = ArrayList<String>()
        if (limit != null) result += "limit=$limit"
        if (cursor != null) result += "cursor=${sanitize(cursor)}"
        if (filter != null) result += "filter=$filter"
        result += "is_kids_mode=$is_kids_mode"
        if (is_nsfw_enabled != null) result += "is_nsfw_enabled=$is_nsfw_enabled"
        return result.joinToString(prefix = "ListMediaPostsRequest{", separator = ", ", postfix = "}")
    }

    public companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<ListMediaPostsRequest> = object :
            ProtoAdapter<ListMediaPostsRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            ListMediaPostsRequest::class,
            "type.googleapis.com/pellevo.ListMediaPostsRequest",
            Syntax.PROTO_3,
            null,
            "media.proto"
        ) {
            // Adds the tag-and-value size of each field that encode would write, plus the raw
            // unknown bytes. For example, limit=10 with nothing else set gives 1 key byte plus 1
            // varint byte, so the result is 2.
            override fun encodedSize(`value`: ListMediaPostsRequest): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.limit)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.cursor)
                if (value.filter != null) size += ListMediaPostsFilter.ADAPTER.encodedSizeWithTag(3,
                        value.filter)
                // Mirrors the OMIT_IDENTITY rule: false adds nothing. This check must stay in step
                // with the matching checks in both encode methods, or the computed size will
                // disagree with the written bytes.
                if (value.is_kids_mode != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4,
                        value.is_kids_mode)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.is_nsfw_enabled)
                return size
            }

            // Writes tags in ascending order and appends unknownFields last; nullable scalar
            // fields that are null produce no bytes.
            override fun encode(writer: ProtoWriter, `value`: ListMediaPostsRequest) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.limit)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.cursor)
                if (value.filter != null) ListMediaPostsFilter.ADAPTER.encodeWithTag(writer, 3,
                        value.filter)
                if (value.is_kids_mode != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
                        value.is_kids_mode)
                ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_nsfw_enabled)
                writer.writeBytes(value.unknownFields)
            }

            // Steps run in the opposite order because this writer prepends, so the finished bytes
            // match the forward encode: tags 1 to 5, then unknownFields.
            override fun encode(writer: ReverseProtoWriter, `value`: ListMediaPostsRequest) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_nsfw_enabled)
                if (value.is_kids_mode != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
                        value.is_kids_mode)
                if (value.filter != null) ListMediaPostsFilter.ADAPTER.encodeWithTag(writer, 3,
                        value.filter)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.cursor)
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.limit)
            }

            // Starts from the same defaults the constructor uses, so a field missing from the
            // input keeps its default. If a tag repeats, the later value overwrites the earlier
            // one; this includes filter, which is replaced rather than merged.
            override fun decode(reader: ProtoReader): ListMediaPostsRequest {
                var limit: Int? = null
                var cursor: String? = null
                var filter: ListMediaPostsFilter? = null
                var is_kids_mode: Boolean = false
                var is_nsfw_enabled: Boolean? = null
                // Any tag outside 1 to 5 is kept by readUnknownField and returned here as raw
                // bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> limit = ProtoAdapter.INT32.decode(reader)
                        2 -> cursor = ProtoAdapter.STRING.decode(reader)
                        3 -> filter = ListMediaPostsFilter.ADAPTER.decode(reader)
                        4 -> is_kids_mode = ProtoAdapter.BOOL.decode(reader)
                        5 -> is_nsfw_enabled = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ListMediaPostsRequest(
                    limit = limit,
                    cursor = cursor,
                    filter = filter,
                    is_kids_mode = is_kids_mode,
                    is_nsfw_enabled = is_nsfw_enabled,
                    unknownFields = unknownFields
                )
            }

            // Keeps limit, cursor and both flags as they are, redacts only the nested filter, and
            // drops the unknown bytes.
            override fun redact(`value`: ListMediaPostsRequest): ListMediaPostsRequest =
                value.copy(
                filter = value.filter?.let(ListMediaPostsFilter.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
