/*
 * Holds a proto3 message with a single string, share_link, plus the ProtoAdapter that turns it
 * into protobuf bytes and back. Encoding skips share_link when it is empty, so a default message
 * encodes to nothing but its unknown bytes. Decoding collects tag 1 and keeps every other tag as
 * raw unknownFields, which equals and hashCode then count. redact goes through copy.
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

/**
 * share_link defaults to the empty string, and decode yields that same value when tag 1 is absent,
 * so an empty link and a missing link cannot be told apart.
 */
class CreatePostLinkResponse(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "shareLink",
        schemaIndex = 0,
    )
    val share_link: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreatePostLinkResponse, Nothing>(ADAPTER, unknownFields) {

    /**
     * Calling this always throws; derive a changed message with copy instead.
     */
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    public override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; " +
                "see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CreatePostLinkResponse) return false
        // Unknown bytes take part in equality, so two messages with the same share_link but
        // different unrecognized fields are unequal.
        if (unknownFields != other.unknownFields) return false
        if (share_link != other.share_link) return false
        return true
    }

    public override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a
        // hash that really works out to 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + share_link.hashCode()
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """share_link=${sanitize(share_link)}"""
        return result.joinToString(prefix = "CreatePostLinkResponse{", separator = ", ", postfix =
                "}")
    }

    public fun copy(
        share_link: String = this.share_link,
        unknownFields: ByteString = this.unknownFields,
    ): CreatePostLinkResponse = CreatePostLinkResponse(share_link, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<CreatePostLinkResponse> = object :
                ProtoAdapter<CreatePostLinkResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            CreatePostLinkResponse::class,
            "type.googleapis.com/pellevo.CreatePostLinkResponse",
            Syntax.PROTO_3,
            null,
            "media.proto"
        ) {
            public override fun encodedSize(`value`: CreatePostLinkResponse): Int {
                // Worked size: share_link "abc" adds 1 key byte, 1 length byte and 3 data bytes, 5
                // in all, while an empty link adds 0; this must skip the same case encode skips.
                var size = value.unknownFields.size
                if (value.share_link != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                        value.share_link)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: CreatePostLinkResponse): Unit {
                if (value.share_link != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                        value.share_link)
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, `value`: CreatePostLinkResponse):
                    Unit {
                // The reverse writer fills its buffer from the end, so writing unknown bytes first
                // puts them last in the output, the same order the forward encode produces.
                writer.writeBytes(value.unknownFields)
                if (value.share_link != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                        value.share_link)
            }

            public override fun decode(reader: ProtoReader): CreatePostLinkResponse {
                var share_link: String = ""
                // forEachTag walks every field and returns the bytes of the tags passed to
                // readUnknownField; if tag 1 appears twice, the later value wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> share_link = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CreatePostLinkResponse(
                  share_link = share_link,
                  unknownFields = unknownFields
                )
            }

            // Redaction keeps share_link and drops only the unknown fields.
            public override fun redact(`value`: CreatePostLinkResponse): CreatePostLinkResponse =
                    value.copy(
              unknownFields = ByteString.EMPTY
            )
        }

        // Fixed Java serialization version for this message class.
        private const val serialVersionUID: Long = 0L
    }
}
