/*
 * Models one page of media posts returned for a list request, plus the cursor for the next page,
 * as an immutable protobuf message with its own adapter. The posts list is copied into an
 * immutable list on construction. next_cursor defaults to the empty string, which is also the
 * value the adapter leaves off the wire. ADAPTER encodes, decodes, sizes and redacts instances,
 * delegates each post to MediaPost.ADAPTER, and keeps unrecognised tags in unknownFields.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import java.util.ArrayList

public class ListMediaPostsResponse(
    posts: List<MediaPost> = emptyList(),

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "nextCursor",
        schemaIndex = 1,
    )
    public val next_cursor: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListMediaPostsResponse, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "pellevo.MediaPost#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
    )
    /**
     * Copies the argument, so later changes to the caller's list, such as the mutable list built
     * in decode, cannot reach this message.
     */
    public val posts: List<MediaPost> = immutableCopyOf("posts", posts)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Passing this.posts back through the constructor copies the list again.
     */
    public fun copy(
        posts: List<MediaPost> = this.posts,
        next_cursor: String = this.next_cursor,
        unknownFields: ByteString = this.unknownFields,
    ): ListMediaPostsResponse = ListMediaPostsResponse(posts, next_cursor, unknownFields)

    /**
     * Lists compare element by element, so the same posts in a different order make two responses
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ListMediaPostsResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (posts != other.posts) return false
        if (next_cursor != other.next_cursor) return false
        return true
    }

    override fun hashCode(): Int {
        // Cached in Message.hashCode; 0 means not computed yet.
        var result = super.hashCode
        // A hash that works out to 0 is not cached and is recomputed each time; posts.hashCode
        // covers every element in order.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + posts.hashCode()
            result = result * 37 + next_cursor.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Omits posts when the list is empty but always prints next_cursor, passed through sanitize,
     * even when it is the empty string.
     */
    override fun toString(): String {
        val result = ArrayList<String>()
        if (posts.isNotEmpty()) result += "posts=$posts"
        result += "next_cursor=${sanitize(next_cursor)}"
        return result.joinToString(prefix = "ListMediaPostsResponse{", separator = ", ", postfix = "}")
    }

    public companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<ListMediaPostsResponse> = object :
            ProtoAdapter<ListMediaPostsResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            ListMediaPostsResponse::class,
            "type.googleapis.com/pellevo.ListMediaPostsResponse",
            Syntax.PROTO_3,
            null,
            "media.proto"
        ) {
            // Each post is sized as its own tag-1 record. next_cursor adds nothing when empty;
            // otherwise, for "ab" it adds 1 key byte, 1 length byte and 2 data bytes, so 4.
            override fun encodedSize(`value`: ListMediaPostsResponse): Int {
                var size = value.unknownFields.size
                size += MediaPost.ADAPTER.asRepeated().encodedSizeWithTag(1, value.posts)
                if (value.next_cursor != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
                        value.next_cursor)
                return size
            }

            // Posts go out as one tag-1 record each, in list order, then next_cursor, then
            // unknownFields.
            override fun encode(writer: ProtoWriter, `value`: ListMediaPostsResponse) {
                MediaPost.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.posts)
                if (value.next_cursor != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                        value.next_cursor)
                writer.writeBytes(value.unknownFields)
            }

            // Runs in reverse because this writer prepends, which gives the same byte order as the
            // forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: ListMediaPostsResponse) {
                writer.writeBytes(value.unknownFields)
                if (value.next_cursor != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                        value.next_cursor)
                MediaPost.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.posts)
            }

            // Appends one post per tag-1 record in arrival order. A repeated tag 2 keeps the last
            // cursor, and tags other than 1 and 2 go to unknownFields.
            override fun decode(reader: ProtoReader): ListMediaPostsResponse {
                val posts = mutableListOf<MediaPost>()
                var next_cursor: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> posts.add(MediaPost.ADAPTER.decode(reader))
                        2 -> next_cursor = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ListMediaPostsResponse(
                    posts = posts,
                    next_cursor = next_cursor,
                    unknownFields = unknownFields
                )
            }

            // Redacts every post through MediaPost.ADAPTER and drops the unknown bytes, but leaves
            // next_cursor unchanged.
            override fun redact(`value`: ListMediaPostsResponse): ListMediaPostsResponse =
                value.copy(posts = value.posts.redactElements(MediaPost.ADAPTER),
                unknownFields = ByteString.EMPTY)
        }
    }
}
