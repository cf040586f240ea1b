/*
 * Defines a request message that identifies a conversation and one of its responses by string IDs,
 * together with the Wire adapter that serializes it as proto3. For both fields the empty string is
 * the default: it is never written, and decode yields it when a tag is absent. encodedSize, both
 * encode variants and decode must agree on tags 1 and 2, and any other tag travels through
 * unknownFields. Instances are immutable, and copy is the way to change them because newBuilder
 * always throws.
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

class GenerateTitleRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "conversationId",
        schemaIndex = 0
    )
    val conversation_id: String = "",

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "leafResponseId",
        schemaIndex = 1
    )
    val leaf_response_id: String = "",

    unknownFields: ByteString = ByteString.EMPTY
) : Message<GenerateTitleRequest, Nothing>(
    adapter = ADAPTER,
    unknownFields = unknownFields
) {

    override fun newBuilder(): Nothing {
        throw AssertionError(
            "Builders are deprecated and only available in a javaInterop build; " +
                    "see https://square.github.io/wire/wire_compiler/#kotlin"
        )
    }

    fun copy(
        conversation_id: String = this.conversation_id,
        leaf_response_id: String = this.leaf_response_id,
        unknownFields: ByteString = this.unknownFields
    ): GenerateTitleRequest = GenerateTitleRequest(conversation_id, leaf_response_id, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GenerateTitleRequest) return false
        // Unknown fields take part in equality, so two requests with the same IDs but different
        // carried-over bytes are unequal.
        if (unknownFields != other.unknownFields) return false
        if (conversation_id != other.conversation_id) return false
        if (leaf_response_id != other.leaf_response_id) return false
        return true
    }

    override fun hashCode(): Int {
        // Reads the hash cached in the Message base class, where zero means it has not been
        // computed yet.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each field is folded in with multiplier 37, in the same order as equals compares
            // them.
            result = result * 37 + conversation_id.hashCode()
            result = result * 37 + leaf_response_id.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """conversation_id=${sanitize(conversation_id)}"""
        result += """leaf_response_id=${sanitize(leaf_response_id)}"""
        return result.joinToString(prefix = "GenerateTitleRequest{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GenerateTitleRequest> = object : ProtoAdapter<GenerateTitleRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            GenerateTitleRequest::class,
            "type.googleapis.com/pellevo.GenerateTitleRequest",
            Syntax.PROTO_3,
            null,
            "chat.proto"
        ) {
            override fun encodedSize(value: GenerateTitleRequest): Int {
                var size = value.unknownFields.size
                // Example: conversation_id "abc" costs 1 key byte (tag 1 with length-delimited
                // type gives 10), 1 length byte and 3 data bytes, so 5.
                if (value.conversation_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.conversation_id)
                if (value.leaf_response_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.leaf_response_id)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GenerateTitleRequest) {
                if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id)
                if (value.leaf_response_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.leaf_response_id)
                // Unknown fields go after the known ones, the same place decode collected them
                // from.
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: GenerateTitleRequest) {
                writer.writeBytes(value.unknownFields)
                // Fields are written in reverse tag order because the reverse writer prepends, so
                // the finished bytes read tag 1, then tag 2, then unknown fields, as in the
                // forward encode.
                if (value.leaf_response_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.leaf_response_id)
                if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id)
            }

            override fun decode(reader: ProtoReader): GenerateTitleRequest {
                var conversation_id: String = ""
                var leaf_response_id: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If a tag repeats in the input, the later value overwrites the earlier
                        // one.
                        1 -> conversation_id = ProtoAdapter.STRING.decode(reader)
                        2 -> leaf_response_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GenerateTitleRequest(
                    conversation_id = conversation_id,
                    leaf_response_id = leaf_response_id,
                    unknownFields = unknownFields
                )
            }

            // Keeps both IDs and removes only the unknown fields.
            override fun redact(value: GenerateTitleRequest): GenerateTitleRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
