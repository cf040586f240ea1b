/*
 * Represents a proto3 message with two string fields, stream_key under tag 1 and msg_id under tag
 * 2, and keeps any unrecognised wire bytes in unknownFields. The companion ADAPTER converts
 * instances to and from the protobuf wire format. Encoding leaves out empty strings, and decoding
 * fills absent fields back in as "". Unknown tags read during decoding are written back out on
 * encode, so a round trip keeps them. Equality and the cached hash both include those unknown
 * bytes.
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

class StreamingMetadata(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "streamKey",
        schemaIndex = 0
    )
    val stream_key: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "msgId",
        schemaIndex = 1
    )
    val msg_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<StreamingMetadata, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Any argument left out keeps the current value, including the unknown bytes.
     */
    fun copy(
        stream_key: String = this.stream_key,
        msg_id: String = this.msg_id,
        unknownFields: ByteString = this.unknownFields
    ): StreamingMetadata = StreamingMetadata(stream_key, msg_id, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is StreamingMetadata) return false
        // Two messages with equal strings but different unknown bytes compare unequal.
        if (unknownFields != other.unknownFields) return false
        if (stream_key != other.stream_key) return false
        if (msg_id != other.msg_id) return false
        return true
    }

    override fun hashCode(): Int {
        // Cached in the inherited field; 0 means not computed yet.
        var result = hashCode
        // Zero marks the hash as not yet computed, so a hash that really comes out as 0 is
        // recomputed on every call. The result is ((unknownFields.hashCode() * 37) + stream_key
        // hash) * 37 + msg_id hash.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + stream_key.hashCode()
            result = result * 37 + msg_id.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = buildList {
            add("stream_key=${sanitize(stream_key)}")
            add("msg_id=${sanitize(msg_id)}")
        }.joinToString(prefix = "StreamingMetadata{", separator = ", ", postfix = "}")
        return result
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<StreamingMetadata> = object :
            ProtoAdapter<StreamingMetadata>(
            FieldEncoding.LENGTH_DELIMITED, 
            StreamingMetadata::class, 
            "type.googleapis.com/pellevo.StreamingMetadata", 
            Syntax.PROTO_3, 
            null, 
            "chat.proto"
        ) {
            // Each non-empty string adds its tag, its length prefix and its UTF-8 bytes. For
            // example, stream_key "ab" adds 1 + 1 + 2 = 4 bytes.
            override fun encodedSize(value: StreamingMetadata): Int {
                var size = value.unknownFields.size
                if (value.stream_key != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.stream_key)
                if (value.msg_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.msg_id)
                return size
            }

            override fun encode(writer: ProtoWriter, value: StreamingMetadata) {
                // Empty strings are the proto3 default and are not written, so a default instance
                // encodes to only its unknown bytes.
                if (value.stream_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.stream_key)
                if (value.msg_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.msg_id)
                writer.writeBytes(value.unknownFields)
            }

            // This writer fills its output from the end backwards, so the fields go in reverse.
            // The result has the same layout as the forward encoder: tag 1, then tag 2, then the
            // unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: StreamingMetadata) {
                writer.writeBytes(value.unknownFields)
                if (value.msg_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.msg_id)
                if (value.stream_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.stream_key)
            }

            override fun decode(reader: ProtoReader): StreamingMetadata {
                var stream_key: String = ""
                var msg_id: String = ""
                // Tags may arrive in any order. If a tag repeats, the later value overwrites the
                // earlier one. Unhandled tags are collected and returned as the unknown bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> stream_key = ProtoAdapter.STRING.decode(reader)
                        2 -> msg_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return StreamingMetadata(
                    stream_key = stream_key,
                    msg_id = msg_id,
                    unknownFields = unknownFields
                )
            }

            // Redaction only drops the unknown bytes; both strings are kept unchanged.
            override fun redact(value: StreamingMetadata): StreamingMetadata = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
