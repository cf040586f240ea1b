/*
 * Carries a title string back as a one-field proto3 message and provides the Wire adapter that
 * encodes, decodes and redacts it. An empty title is the default: encode skips it and decode
 * returns it when tag 1 is absent, so an empty title and a missing one cannot be told apart in the
 * bytes. Unrecognized tags are collected into unknownFields during decode and written back after
 * the title on encode.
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

class GenerateTitleResponse(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "newTitle",
        schemaIndex = 0
    )
    val new_title: String = "",

    unknownFields: ByteString = ByteString.EMPTY
) : Message<GenerateTitleResponse, Nothing>(
    adapter = ADAPTER,
    unknownFields = unknownFields
) {

    override fun newBuilder(): Nothing {
        throw AssertionError(
            "Builders are deprecated and only available in a javaInterop build; " +
                    "see https://square.github.io/wire/wire_compiler/#kotlin"
        )
    }

    /**
     * Changed instances come from copy, since newBuilder always throws.
     */
    fun copy(new_title: String = this.new_title, unknownFields: ByteString = this.unknownFields): GenerateTitleResponse =
        GenerateTitleResponse(new_title, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GenerateTitleResponse) return false
        // Unknown fields take part in equality, so equal titles alone do not make two responses
        // equal.
        if (unknownFields != other.unknownFields) return false
        if (new_title != other.new_title) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Seeds with the unknown fields' hash, folds in the title with multiplier 37 and
            // stores the result in the base-class cache, where zero means not yet computed.
            result = result * 37 + new_title.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """new_title=${sanitize(new_title)}"""
        return result.joinToString(prefix = "GenerateTitleResponse{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GenerateTitleResponse> = object : ProtoAdapter<GenerateTitleResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            GenerateTitleResponse::class,
            "type.googleapis.com/pellevo.GenerateTitleResponse",
            Syntax.PROTO_3,
            null,
            "chat.proto"
        ) {
            override fun encodedSize(value: GenerateTitleResponse): Int {
                var size = value.unknownFields.size
                // Example: a 4-character ASCII title costs 1 key byte (10), 1 length byte and 4
                // data bytes, so 6.
                if (value.new_title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.new_title)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GenerateTitleResponse) {
                if (value.new_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.new_title)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: GenerateTitleResponse) {
                // Unknown fields are written first because the reverse writer prepends, which
                // leaves them after the title in the finished bytes.
                writer.writeBytes(value.unknownFields)
                if (value.new_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.new_title)
            }

            override fun decode(reader: ProtoReader): GenerateTitleResponse {
                var new_title: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 repeats, the last occurrence wins.
                        1 -> new_title = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GenerateTitleResponse(
                    new_title = new_title,
                    unknownFields = unknownFields
                )
            }

            // Keeps the title and removes only the unknown fields.
            override fun redact(value: GenerateTitleResponse): GenerateTitleResponse = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
