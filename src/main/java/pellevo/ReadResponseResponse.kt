/*
 * Wraps one chunk of audio bytes in a proto3 message, and the companion ADAPTER measures, writes
 * and parses it. An empty chunk is never put on the wire. So a message with no chunk and one with
 * an empty chunk encode to the same bytes and decode to equal values. Tags other than 1 are
 * carried along as unknown bytes.
 */
package pellevo

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class ReadResponseResponse(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        jsonName = "audioChunk",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    public val audio_chunk: ByteString = ByteString.EMPTY,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ReadResponseResponse, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
        level = DeprecationLevel.ERROR,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ReadResponseResponse) return false
        if (unknownFields != other.unknownFields) return false
        // ByteString equality compares contents, so two chunks decoded separately from the same
        // bytes are equal.
        if (audio_chunk != other.audio_chunk) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // The chunk's hash comes from its contents, so equal instances hash alike, as equals
            // requires.
            result = result * 37 + audio_chunk.hashCode()
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """audio_chunk=$audio_chunk"""
        return result.joinToString(prefix = "ReadResponseResponse{", separator = ", ", postfix = "}")
    }

    /**
     * A new chunk passed here is paired with the current unknown bytes unless those are replaced
     * too.
     */
    public fun copy(
        audio_chunk: ByteString = this.audio_chunk,
        unknownFields: ByteString = this.unknownFields,
    ): ReadResponseResponse = ReadResponseResponse(audio_chunk, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ReadResponseResponse> = object :
                ProtoAdapter<ReadResponseResponse>(
          FieldEncoding.LENGTH_DELIMITED, 
          ReadResponseResponse::class, 
          "type.googleapis.com/pellevo.ReadResponseResponse", 
          Syntax.PROTO_3, 
          null, 
          "chat.proto"
        ) {
            public override fun encodedSize(value: ReadResponseResponse): Int {
                var size = value.unknownFields.size
                // Comparing with EMPTY is by content, so any zero-length chunk is skipped. A
                // 1000-byte chunk costs 1003 bytes: one tag byte, a two-byte varint length and the
                // data.
                if (value.audio_chunk != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.audio_chunk)
                return size
            }

            // Writes the chunk before the unknown bytes; the total must match encodedSize, because
            // a nesting writer's length prefix is taken from that size.
            public override fun encode(writer: ProtoWriter, value: ReadResponseResponse) {
                if (value.audio_chunk != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.audio_chunk)
                writer.writeBytes(value.unknownFields)
            }

            // The order is reversed because this writer prepends, which puts the chunk ahead of
            // the unknown bytes in the final output.
            public override fun encode(writer: ReverseProtoWriter, value: ReadResponseResponse) {
                writer.writeBytes(value.unknownFields)
                if (value.audio_chunk != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.audio_chunk)
            }

            public override fun decode(reader: ProtoReader): ReadResponseResponse {
                // A message without tag 1 decodes to an empty chunk.
                var audio_chunk: ByteString = ByteString.EMPTY
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag 1 replaces the earlier chunk rather than joining the two.
                        1 -> audio_chunk = ProtoAdapter.BYTES.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ReadResponseResponse(
                    audio_chunk = audio_chunk,
                    unknownFields = unknownFields
                )
            }

            // The audio bytes are kept; only the unknown bytes are dropped.
            public override fun redact(value: ReadResponseResponse): ReadResponseResponse = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
