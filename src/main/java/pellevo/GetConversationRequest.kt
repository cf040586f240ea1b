/*
 * Describes a request for one conversation by identifier as a proto3 message, with two flags
 * asking for workspaces and task results to be included. Field values and any unrecognised bytes
 * live on the immutable instance, and the companion ADAPTER turns it into bytes and back using
 * tags 1, 2 and 3. encodedSize and both encode overloads skip any field left at its default, so a
 * request with only an id set carries just tag 1. New variants are made with copy, since
 * newBuilder always throws.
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

class GetConversationRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "conversationId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val conversation_id: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "includeWorkspaces",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val include_workspaces: Boolean = false,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "includeTaskResult",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val include_task_result: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetConversationRequest, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Builders are not available",
        level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetConversationRequest) return false
        // Every field and the preserved unknown bytes must match. The identity and type checks
        // above run first as shortcuts.
        if (unknownFields != other.unknownFields) return false
        if (conversation_id != other.conversation_id) return false
        if (include_workspaces != other.include_workspaces) return false
        if (include_task_result != other.include_task_result) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // Folds the unknown bytes and then the three fields in declaration order with multiplier
        // 37. A computed value of 0 is not distinguishable from "not cached", so it is recomputed
        // on each call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + conversation_id.hashCode()
            result = result * 37 + include_workspaces.hashCode()
            result = result * 37 + include_task_result.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The id passes through sanitize, while the two flags are appended as plain true or false.
        result += ("conversation_id=" + sanitize(conversation_id))
        result += ("include_workspaces=" + include_workspaces)
        result += ("include_task_result=" + include_task_result)
        return result.joinToString(prefix = "GetConversationRequest{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps this instance's value, so copy(include_workspaces = true)
     * changes only that flag and keeps the unknown bytes.
     */
    fun copy(
        conversation_id: String = this.conversation_id,
        include_workspaces: Boolean = this.include_workspaces,
        include_task_result: Boolean = this.include_task_result,
        unknownFields: ByteString = this.unknownFields,
    ): GetConversationRequest = GetConversationRequest(conversation_id, include_workspaces, include_task_result,
        unknownFields)

    companion object {
        // Static for Java callers through JvmField. The arguments name the type URL used inside
        // Any, proto3 syntax and the schema file the message comes from.
        @JvmField
        val ADAPTER: ProtoAdapter<GetConversationRequest> = object :
            ProtoAdapter<GetConversationRequest>(
                FieldEncoding.LENGTH_DELIMITED, 
                GetConversationRequest::class, 
                "type.googleapis.com/pellevo.GetConversationRequest", 
                Syntax.PROTO_3, 
                null, 
                "chat.proto"
            ) {
            override fun encodedSize(`value`: GetConversationRequest): Int {
                var size = value.unknownFields.size
                // Must add up to what encode writes. With id "abc" and both flags true, the total
                // is 5 + 2 + 2 = 9 bytes plus any unknown bytes, since each flag's key (16 or 24)
                // and value fit in one byte each. A false flag adds 0.
                if (value.conversation_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.conversation_id)
                if (value.include_workspaces) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.include_workspaces)
                if (value.include_task_result) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.include_task_result)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: GetConversationRequest) {
                if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id)
                if (value.include_workspaces) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.include_workspaces)
                if (value.include_task_result) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.include_task_result)
                writer.writeBytes(value.unknownFields)
            }

            // Fields go in descending tag order because this writer builds from the end. The
            // resulting bytes read tag 1, 2, 3 and then the unknown fields, the same as the
            // forward encoder.
            override fun encode(writer: ReverseProtoWriter, `value`: GetConversationRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.include_task_result) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.include_task_result)
                if (value.include_workspaces) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.include_workspaces)
                if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id)
            }

            override fun decode(reader: ProtoReader): GetConversationRequest {
                var conversation_id: String = ""
                var include_workspaces: Boolean = false
                var include_task_result: Boolean = false
                // Fields may arrive in any order and are matched by tag. A missing tag leaves its
                // default, a repeated one keeps the last value read, and unmatched tags are
                // collected into unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> conversation_id = ProtoAdapter.STRING.decode(reader)
                        2 -> include_workspaces = ProtoAdapter.BOOL.decode(reader)
                        3 -> include_task_result = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetConversationRequest(
                    conversation_id = conversation_id,
                    include_workspaces = include_workspaces,
                    include_task_result = include_task_result,
                    unknownFields = unknownFields,
                )
            }

            // Only the unknown bytes are removed; the id and both flags are kept unchanged.
            override fun redact(`value`: GetConversationRequest): GetConversationRequest = value.copy(
                unknownFields = ByteString.EMPTY,
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
