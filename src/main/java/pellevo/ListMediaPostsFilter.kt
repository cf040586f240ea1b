/*
 * Holds a proto3 filter with three criteria (a MediaPostSource, a user id string and a
 * MediaPostType) plus unrecognized field bytes, and converts it to and from the wire format
 * through the companion's ProtoAdapter. source has no null state: MEDIA_POST_SOURCE_INVALID is its
 * default and is never written, so a decoded message cannot tell that value from an absent source.
 * user_id and media_type are nullable, and they are written only when non-null. On decode,
 * unrecognized tags and enum numbers that have no matching constant are both kept as unknown
 * bytes, so re-encoding preserves them.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class ListMediaPostsFilter(
    @field:WireField(
        tag = 1,
        adapter = "pellevo.MediaPostSource#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val source: MediaPostSource = MediaPostSource.MEDIA_POST_SOURCE_INVALID,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "userId",
        schemaIndex = 1,
    )
    val user_id: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "pellevo.MediaPostType#ADAPTER",
        jsonName = "mediaType",
        schemaIndex = 2,
    )
    val media_type: MediaPostType? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListMediaPostsFilter, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ListMediaPostsFilter) return false
        if (unknownFields != other.unknownFields) return false
        if (source != other.source) return false
        if (user_id != other.user_id) return false
        if (media_type != other.media_type) return false
        return true
    }

    override fun hashCode(): Int {
        // Cached like other messages here, with 0 meaning not yet computed. Kotlin's hashCode on a
        // null user_id or media_type yields 0, so null fields still add a fixed term.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + source.hashCode()
            result = result * 37 + user_id.hashCode()
            result = result * 37 + media_type.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // source is always printed, even at its default, while null fields are skipped. user_id
        // goes through sanitize before it is printed.
        result += """source=$source"""
        if (user_id != null) result += """user_id=${sanitize(user_id)}"""
        if (media_type != null) result += """media_type=$media_type"""
        return result.joinToString(prefix = "ListMediaPostsFilter{", separator = ", ", postfix = "}")
    }

    fun copy(
        source: MediaPostSource = this.source,
        user_id: String? = this.user_id,
        media_type: MediaPostType? = this.media_type,
        unknownFields: ByteString = this.unknownFields,
    ): ListMediaPostsFilter = ListMediaPostsFilter(source, user_id, media_type, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ListMediaPostsFilter> = object : ProtoAdapter<ListMediaPostsFilter>(
            FieldEncoding.LENGTH_DELIMITED, 
            ListMediaPostsFilter::class, 
            "type.googleapis.com/pellevo.ListMediaPostsFilter", 
            Syntax.PROTO_3, 
            null, 
            "media.proto"
        ) {
            override fun encodedSize(value: ListMediaPostsFilter): Int {
                var size = value.unknownFields.size
                // A source equal to the default contributes no bytes, and the two encode methods
                // apply the same check so that sizes and output agree.
                if (value.source != MediaPostSource.MEDIA_POST_SOURCE_INVALID) size += MediaPostSource.ADAPTER.encodedSizeWithTag(1, value.source)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.user_id)
                size += MediaPostType.ADAPTER.encodedSizeWithTag(3, value.media_type)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ListMediaPostsFilter) {
                if (value.source != MediaPostSource.MEDIA_POST_SOURCE_INVALID) MediaPostSource.ADAPTER.encodeWithTag(writer, 1, value.source)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.user_id)
                MediaPostType.ADAPTER.encodeWithTag(writer, 3, value.media_type)
                writer.writeBytes(value.unknownFields)
            }

            // Writes the fields in descending tag order because the reverse writer builds the
            // output back to front. The final bytes read tag 1, then 2, then 3, then the unknown
            // bytes.
            override fun encode(writer: ReverseProtoWriter, value: ListMediaPostsFilter) {
                writer.writeBytes(value.unknownFields)
                MediaPostType.ADAPTER.encodeWithTag(writer, 3, value.media_type)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.user_id)
                if (value.source != MediaPostSource.MEDIA_POST_SOURCE_INVALID) MediaPostSource.ADAPTER.encodeWithTag(writer, 1, value.source)
            }

            override fun decode(reader: ProtoReader): ListMediaPostsFilter {
                var source: MediaPostSource = MediaPostSource.MEDIA_POST_SOURCE_INVALID
                var user_id: String? = null
                var media_type: MediaPostType? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If the number has no constant (say 99 arrives under tag 1), the catch
                        // records it as a tag-1 varint unknown field. source then keeps its prior
                        // value, which is the default if nothing else was read.
                        1 -> try {
                            source = MediaPostSource.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // A repeated tag 2 overwrites the earlier value, so the last occurrence
                        // wins. The same holds for both enum tags.
                        2 -> user_id = ProtoAdapter.STRING.decode(reader)
                        3 -> try {
                            media_type = MediaPostType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ListMediaPostsFilter(
                    source = source,
                    user_id = user_id,
                    media_type = media_type,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are cleared. source, user_id and media_type pass through
            // unchanged.
            override fun redact(value: ListMediaPostsFilter): ListMediaPostsFilter = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
