/*
 * Holds a proto3 request with a conversation identifier string and an include-threads flag, and
 * turns it into protobuf bytes and back through the Wire library. The companion ADAPTER does all
 * encoding and decoding, and the Message base class calls it. The class methods give Wire's value
 * semantics: equality field by field, a cached hash, a copy that keeps unknown fields, and a
 * string form. Fields whose tags the adapter does not know are kept as raw bytes in unknownFields,
 * so decoding and then encoding writes them back.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Both fields use proto3 implicit presence (OMIT_IDENTITY), so an empty conversation_id and a
 * false include_threads are never written. After decoding, these defaults cannot be told apart
 * from absent fields.
 */
@Suppress("MemberVisibilityCanBePrivate")
class ListResponsesRequest(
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
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "includeThreads",
        schemaIndex = 1
    )
    val include_threads: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ListResponsesRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * The HIDDEN level hides this from Kotlin, and any other call throws AssertionError. Build
     * instances with the constructor or copy.
     */
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ListResponsesRequest) return false
        // Unknown fields count toward equality. Two requests with the same conversation_id and
        // flag but different unrecognized bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (conversation_id != other.conversation_id) return false
        if (include_threads != other.include_threads) return false
        return true
    }

    public override fun hashCode(): Int {
        // The base class field caches the hash, and zero means it has not been computed yet. A
        // hash that really comes out as zero is therefore computed again on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + conversation_id.hashCode()
            result = result * 37 + include_threads.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // Unlike the encoder, this lists both fields even at their defaults, so
        // include_threads=false still appears.
        result += """conversation_id=${sanitize(conversation_id)}"""
        result += """include_threads=$include_threads"""
        return result.joinToString(prefix = "ListResponsesRequest{", separator = ", ", postfix = "}")
    }

    fun copy(
        conversation_id: String = this.conversation_id,
        include_threads: Boolean = this.include_threads,
        unknownFields: ByteString = this.unknownFields
    ): ListResponsesRequest = ListResponsesRequest(conversation_id, include_threads, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ListResponsesRequest> = object : ProtoAdapter<ListResponsesRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            ListResponsesRequest::class,
            "type.googleapis.com/pellevo.ListResponsesRequest",
            Syntax.PROTO_3,
            null,
            "chat.proto"
        ) {
            public override fun encodedSize(value: ListResponsesRequest): Int {
                var size = value.unknownFields.size
                // These checks mirror encode so the size matches the bytes written. For example,
                // conversation_id "abc" costs 1 key byte, 1 length byte and 3 data bytes, which is
                // 5. A true flag adds 1 key byte and 1 value byte, for 7 plus the unknown bytes.
                if (value.conversation_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.conversation_id)
                if (value.include_threads != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.include_threads)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: ListResponsesRequest) {
                if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id)
                if (value.include_threads != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.include_threads)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end toward the start. The calls
            // therefore run in the opposite order from encode above, which gives the same layout:
            // tag 1, then tag 2, then the unknown bytes.
            public override fun encode(writer: ReverseProtoWriter, `value`: ListResponsesRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.include_threads != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.include_threads)
                if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id)
            }

            public override fun decode(reader: ProtoReader): ListResponsesRequest {
                // Each field starts at its proto3 default, so a field missing from the input
                // decodes to an empty string or false. If a tag appears more than once, the last
                // value read wins.
                var conversation_id: String = ""
                var include_threads: Boolean = false
                // forEachTag returns the bytes of each field sent to readUnknownField, and these
                // become the new message's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> conversation_id = ProtoAdapter.STRING.decode(reader)
                        2 -> include_threads = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ListResponsesRequest(
                    conversation_id = conversation_id,
                    include_threads = include_threads,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped. Neither field is marked for redaction, so
            // conversation_id and include_threads are copied unchanged.
            public override fun redact(`value`: ListResponsesRequest): ListResponsesRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
