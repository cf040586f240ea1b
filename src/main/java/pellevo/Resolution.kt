/*
 * Holds a width and height pair as an immutable proto3 message, with a Wire ProtoAdapter that
 * measures, writes (forward or reverse), reads and redacts it. A zero field is never written, and
 * a missing tag reads back as 0, so the two cases cannot be told apart after a round trip. Tags
 * the decoder does not recognise are kept as raw bytes and written again after the known fields.
 * Derive changed values with copy, since newBuilder always throws.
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
import okio.ByteString

class Resolution(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val width: Int = 0,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val height: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Resolution, Nothing>(ADAPTER, unknownFields) {
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * The retained unknown bytes count toward equality, so two values with the same width and
     * height but different unknown bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Resolution) return false
        if (unknownFields != other.unknownFields) return false
        if (width != other.width) return false
        if (height != other.height) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. The
        // result is u*37*37 + width*37 + height, where u is the unknown-bytes hash. A value whose
        // hash really is 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + width.hashCode()
            result = result * 37 + height.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Both numbers are printed even when they are 0, and unknown fields are never shown.
        result += """width=$width"""
        result += """height=$height"""
        return result.joinToString(prefix = "Resolution{", separator = ", ", postfix = "}")
    }

    /**
     * Unknown bytes carry over unless they are passed explicitly.
     */
    fun copy(
        width: Int = this.width,
        height: Int = this.height,
        unknownFields: ByteString = this.unknownFields,
    ): Resolution = Resolution(width, height, unknownFields)

    companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Resolution> = object : ProtoAdapter<Resolution>(
            FieldEncoding.LENGTH_DELIMITED, 
            Resolution::class, 
            "type.googleapis.com/pellevo.Resolution", 
            Syntax.PROTO_3, 
            null, 
            "media.proto"
        ) {
            // This must equal the byte count that encode produces. For example, width 1920 costs 1
            // tag byte plus a 2-byte varint, which is 3. A negative INT32 is written as a 10-byte
            // varint.
            override fun encodedSize(value: Resolution): Int {
                var size = value.unknownFields.size
                if (value.width != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.width)
                if (value.height != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.height)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Resolution) {
                // Known fields go out in ascending tag order, and the unknown bytes are appended
                // last.
                if (value.width != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.width)
                if (value.height != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.height)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its output from the end backwards, so the calls run in the
            // opposite order. This yields the same bytes as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: Resolution) {
                writer.writeBytes(value.unknownFields)
                if (value.height != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.height)
                if (value.width != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.width)
            }

            override fun decode(reader: ProtoReader): Resolution {
                var width = 0
                var height = 0
                // The token from beginMessage must reach endMessageAndGetUnknownFields, which
                // closes the message and returns the skipped bytes.
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    // If a tag repeats, the last occurrence wins. Any other tag is skipped and
                    // buffered as unknown.
                    when (tag) {
                        1 -> width = ProtoAdapter.INT32.decode(reader)
                        2 -> height = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Resolution(width, height, reader.endMessageAndGetUnknownFields(token))
            }

            // Redaction keeps all fields and only drops the unknown ones.
            override fun redact(value: Resolution): Resolution = value.copy(
                unknownFields = ByteString.EMPTY,
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
