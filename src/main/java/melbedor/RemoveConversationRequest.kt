/*
 * Models a proto3 request naming a workspace and a conversation by string ids, with a companion
 * ProtoAdapter that converts it to and from bytes. The encoders and encodedSize apply the same
 * rule: an id is written with its tag only when non-empty, and unknown bytes from an earlier
 * decode are appended unchanged. Decode inverts this by starting both ids empty and reading
 * whatever tags appear, in any order. equals and hashCode cover the ids and the unknown bytes
 * alike.
 */
package melbedor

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

/**
 * Field tags 1 and 2 fix the wire layout; renaming a property leaves it intact, but changing a tag
 * does not.
 */
class RemoveConversationRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "workspaceId",
        schemaIndex = 0,
    )
    val workspace_id: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "conversationId",
        schemaIndex = 1,
    )
    val conversation_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<RemoveConversationRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Throws unconditionally; builders are not offered for this class.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Returns a new request; this one is never modified.
     */
    fun copy(
        workspace_id: String = this.workspace_id,
        conversation_id: String = this.conversation_id,
        unknownFields: ByteString = this.unknownFields,
    ): RemoveConversationRequest = RemoveConversationRequest(workspace_id, conversation_id, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RemoveConversationRequest) return false
        // Differing unknown bytes alone make two requests unequal.
        if (unknownFields != other.unknownFields) return false
        if (workspace_id != other.workspace_id) return false
        if (conversation_id != other.conversation_id) return false
        return true
    }

    override fun hashCode(): Int {
        // A nonzero cached value is returned without recomputing; any value that truly hashes to 0
        // is computed again each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + workspace_id.hashCode()
            result = result * 37 + conversation_id.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """workspace_id=${sanitize(workspace_id)}"""
        // Each id is passed through sanitize; the output lists both even when empty.
        result += """conversation_id=${sanitize(conversation_id)}"""
        return result.joinToString(prefix = "RemoveConversationRequest{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RemoveConversationRequest> = object : ProtoAdapter<RemoveConversationRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            RemoveConversationRequest::class,
            "type.googleapis.com/melbedor.RemoveConversationRequest",
            Syntax.PROTO_3,
            null,
            "workspace.proto"
        ) {
            override fun encodedSize(value: RemoveConversationRequest): Int {
                // Example: empty workspace_id adds nothing; conversation_id "c-42" adds 1 key
                // byte, 1 length byte and 4 data bytes, 6; an id of 200 characters needs a 2-byte
                // length, costing 203.
                var size = value.unknownFields.size
                if (value.workspace_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.workspace_id)
                if (value.conversation_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.conversation_id)
                return size
            }

            override fun encode(writer: ProtoWriter, value: RemoveConversationRequest) {
                if (value.workspace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.workspace_id)
                if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.conversation_id)
                // Unknown bytes come last, after tags 1 and 2.
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: RemoveConversationRequest) {
                // Reverse writing puts this output last, so the unknown bytes still end the
                // message and the field order matches the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.conversation_id)
                if (value.workspace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.workspace_id)
            }

            override fun decode(reader: ProtoReader): RemoveConversationRequest {
                var workspace_id: String = ""
                var conversation_id: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> workspace_id = ProtoAdapter.STRING.decode(reader)
                        // Tags may arrive in any order; each assignment replaces an earlier one.
                        2 -> conversation_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Ids missing from the input stay empty.
                return RemoveConversationRequest(
                    workspace_id = workspace_id,
                    conversation_id = conversation_id,
                    unknownFields = unknownFields
                )
            }

            // The ids are not redacted; only unknown bytes are cleared.
            override fun redact(value: RemoveConversationRequest): RemoveConversationRequest =
                value.copy(unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
