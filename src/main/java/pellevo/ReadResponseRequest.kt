/*
 * Carries one response id string as a proto3 message, and its companion ADAPTER sizes, writes and
 * reads it. An empty id is left off the wire, so it decodes back as empty. Unrecognized tags are
 * kept as raw unknown bytes, so they survive a decode followed by a re-encode.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class ReadResponseRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "responseId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    public val response_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ReadResponseRequest, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
        level = DeprecationLevel.ERROR,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Unknown bytes are compared before the id, so two requests with the same id but different
     * extra tags are not equal.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ReadResponseRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (response_id != other.response_id) return false
        return true
    }

    public override fun hashCode(): Int {
        // The hash is computed once and stored in the inherited field, where 0 marks it as not yet
        // computed.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + response_id.hashCode()
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // The id goes through Wire's sanitize helper instead of being inserted as is.
        result += """response_id=${sanitize(response_id)}"""
        return result.joinToString(prefix = "ReadResponseRequest{", separator = ", ", postfix = "}")
    }

    /**
     * Changing only the id through copy keeps the original unknown bytes unless new ones are
     * passed.
     */
    public fun copy(
        response_id: String = this.response_id,
        unknownFields: ByteString = this.unknownFields,
    ): ReadResponseRequest = ReadResponseRequest(response_id, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ReadResponseRequest> = object : ProtoAdapter<ReadResponseRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            ReadResponseRequest::class, 
            "type.googleapis.com/pellevo.ReadResponseRequest", 
            Syntax.PROTO_3, 
            null, 
            "chat.proto"
        ) {
            public override fun encodedSize(value: ReadResponseRequest): Int {
                var size = value.unknownFields.size
                // An empty id adds nothing. Otherwise the cost is one tag byte, a varint length
                // and the UTF-8 bytes, so "abc" costs 5 bytes.
                if (value.response_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.response_id)
                return size
            }

            // The unknown bytes follow the id so that unrecognized tags are sent on unchanged
            // after the known field.
            public override fun encode(writer: ProtoWriter, value: ReadResponseRequest) {
                if (value.response_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.response_id)
                writer.writeBytes(value.unknownFields)
            }

            // Unknown bytes are written first because this writer fills from the end, so they land
            // after tag 1, as in the forward encode.
            public override fun encode(writer: ReverseProtoWriter, value: ReadResponseRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.response_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.response_id)
            }

            public override fun decode(reader: ProtoReader): ReadResponseRequest {
                // The id starts empty, so input without tag 1, including zero-length input,
                // decodes to an empty id.
                var response_id: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 repeats, the last string read replaces the earlier one.
                        1 -> response_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ReadResponseRequest(
                    response_id = response_id,
                    unknownFields = unknownFields
                )
            }

            // The id is kept; only the unknown bytes are removed.
            public override fun redact(value: ReadResponseRequest): ReadResponseRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
