/*
 * Carries a conversation id and a flag for including threads, and serializes them as a proto3
 * message through ADAPTER. Both fields use identity omission: an empty id or a false flag is left
 * out of the bytes entirely, and decode restores those same defaults when a tag is absent.
 * encodedSize and both encode methods apply the same omission checks, which keeps the computed
 * size equal to what is written. Unrecognized tags are kept as raw bytes and written back after
 * the known fields.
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

class ListResponseNodesRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "conversationId",
        schemaIndex = 0,
    )
    val conversation_id: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "includeThreads",
        schemaIndex = 1,
    )
    val include_threads: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListResponseNodesRequest, Nothing>(ADAPTER, unknownFields) {

    /**
     * This always throws, so copy with named arguments is the way to change a field.
     */
    @Deprecated("Builders are not available for this message")
    override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(
        conversation_id: String = this.conversation_id,
        include_threads: Boolean = this.include_threads,
        unknownFields: ByteString = this.unknownFields,
    ): ListResponseNodesRequest = ListResponseNodesRequest(conversation_id, include_threads,
            unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ListResponseNodesRequest) return false
        // Unknown bytes count toward equality alongside the two declared fields.
        return unknownFields == other.unknownFields &&
            conversation_id == other.conversation_id &&
            include_threads == other.include_threads
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            // Fields are folded in a fixed order with a multiplier of 37: (unknown hash * 37 + id
            // hash) * 37 + flag hash. The result is then cached in the base class field, where
            // zero means not yet computed.
            result = unknownFields.hashCode() * 37 + conversation_id.hashCode()
            result = result * 37 + include_threads.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Both fields are printed even at their defaults, and the id passes through sanitize
        // before it goes into the text.
        result += """conversation_id=${sanitize(conversation_id)}"""
        result += """include_threads=$include_threads"""
        return result.joinToString(", ", "ListResponseNodesRequest{", "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ListResponseNodesRequest> = object :
                ProtoAdapter<ListResponseNodesRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            ListResponseNodesRequest::class,
            "type.googleapis.com/pellevo.ListResponseNodesRequest",
            Syntax.PROTO_3,
            null,
            "chat.proto"
        ) {
            override fun encodedSize(value: ListResponseNodesRequest): Int {
                var size = value.unknownFields.size
                // Example: the id "abc" costs one key byte, one length byte and three content
                // bytes, five in all. A true flag adds a key byte and a value byte, giving seven
                // plus any unknown bytes.
                if (value.conversation_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                        value.conversation_id)
                if (value.include_threads != false) size +=
                        ProtoAdapter.BOOL.encodedSizeWithTag(2, value.include_threads)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ListResponseNodesRequest) {
                if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                        value.conversation_id)
                if (value.include_threads != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
                        value.include_threads)
                writer.writeBytes(value.unknownFields)
            }

            // Fields go in descending tag order because the reverse writer prepends. The finished
            // bytes therefore read tag 1, tag 2 and then the unknown fields, as the forward encode
            // produces.
            override fun encode(writer: ReverseProtoWriter, value: ListResponseNodesRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.include_threads != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
                        value.include_threads)
                if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                        value.conversation_id)
            }

            override fun decode(reader: ProtoReader): ListResponseNodesRequest {
                // These start at the proto3 defaults, so input with no tags at all decodes to an
                // empty id and false.
                var conversation_id: String = ""
                var include_threads: Boolean = false
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 occurs more than once, each read overwrites the previous one,
                        // so the last value wins.
                        1 -> conversation_id = ProtoAdapter.STRING.decode(reader)
                        2 -> include_threads = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ListResponseNodesRequest(
                    conversation_id = conversation_id,
                    include_threads = include_threads,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are cleared; the id and the flag pass through redaction
            // unchanged.
            override fun redact(value: ListResponseNodesRequest): ListResponseNodesRequest =
                    value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
