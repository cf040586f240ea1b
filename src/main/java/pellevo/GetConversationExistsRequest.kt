/*
 * Holds one conversation identifier as a proto3 message and converts it to and from protobuf
 * bytes. The instance keeps the decoded value and any unrecognised bytes read with it. Its
 * companion ADAPTER does all reading and writing, and encodedSize, both encode overloads and
 * decode agree on tag 1 as a length-delimited string. Instances are immutable, so a changed value
 * is built through copy.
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

class GetConversationExistsRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "conversationId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val conversation_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetConversationExistsRequest, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Builders are not available",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Hidden from Kotlin callers and always throws AssertionError, so use copy to change a
     * message.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetConversationExistsRequest) return false
        // Unknown fields count toward equality, so two requests with the same conversation_id but
        // different preserved bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (conversation_id != other.conversation_id) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited field, where 0 means not yet computed, so a result
        // that happens to be 0 is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + conversation_id.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += ("conversation_id=" + sanitize(conversation_id))
        return result.joinToString(prefix = "GetConversationExistsRequest{", separator = ", ", postfix = "}")
    }

    fun copy(
        conversation_id: String = this.conversation_id,
        unknownFields: ByteString = this.unknownFields,
    ): GetConversationExistsRequest = GetConversationExistsRequest(conversation_id, unknownFields)

    companion object {
        // JvmField exposes ADAPTER to Java callers as a static field. The constructor arguments
        // give the type URL used inside Any, proto3 syntax and the schema file.
        @JvmField
        val ADAPTER: ProtoAdapter<GetConversationExistsRequest> = object :
            ProtoAdapter<GetConversationExistsRequest>(
                FieldEncoding.LENGTH_DELIMITED, 
                GetConversationExistsRequest::class, 
                "type.googleapis.com/pellevo.GetConversationExistsRequest", 
                Syntax.PROTO_3, 
                null, 
                "chat.proto"
            ) {
            override fun encodedSize(`value`: GetConversationExistsRequest): Int {
                var size = value.unknownFields.size
                // Must count exactly the bytes that encode writes. An empty id adds nothing, and
                // "abc" adds 5 bytes: the tag key, the length 3 and three characters.
                if (value.conversation_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.conversation_id)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: GetConversationExistsRequest) {
                if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so writing the unknown fields
            // first places them after field 1 in the final bytes, matching the forward encoder.
            override fun encode(writer: ReverseProtoWriter, `value`: GetConversationExistsRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id)
            }

            override fun decode(reader: ProtoReader): GetConversationExistsRequest {
                var conversation_id: String = ""
                // Reads until the message ends. A repeated tag 1 overwrites the earlier value, and
                // any other tag is kept as raw bytes in the returned unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> conversation_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetConversationExistsRequest(
                    conversation_id = conversation_id,
                    unknownFields = unknownFields,
                )
            }

            // Only the preserved unknown bytes are dropped; conversation_id is kept as is.
            override fun redact(`value`: GetConversationExistsRequest): GetConversationExistsRequest = value.copy(
                unknownFields = ByteString.EMPTY,
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
