/*
 * Describes one response, with its id, sender and optional parent and thread-parent ids, as an
 * immutable proto3 message with a Wire ProtoAdapter for sizing, forward and reverse writing,
 * reading and redaction. response_id and sender are plain strings that are left off the wire when
 * empty. The two parent ids are nullable: they are written whenever they are non-null, even if
 * empty, so null and "" stay distinct through a round trip. Unknown tags are kept as raw bytes and
 * re-emitted after the known fields.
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

class ResponseNode(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "responseId", schemaIndex = 0)
    val response_id: String = "",
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val sender: String = "",
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "parentResponseId", schemaIndex = 2)
    val parent_response_id: String? = null,
    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "threadParentId", schemaIndex = 3)
    val thread_parent_id: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ResponseNode, Nothing>(ADAPTER, unknownFields) {
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Unknown bytes take part in equality, and a null parent id is not equal to "".
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ResponseNode) return false
        if (unknownFields != other.unknownFields) return false
        if (response_id != other.response_id) return false
        if (sender != other.sender) return false
        if (parent_response_id != other.parent_response_id) return false
        if (thread_parent_id != other.thread_parent_id) return false
        return true
    }

    /**
     * The hash is cached in the inherited field with 0 as the unset marker, and each step
     * multiplies by 37 before adding the next field.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + response_id.hashCode()
            result = result * 37 + sender.hashCode()
            // A null id adds 0, and "".hashCode() is also 0, so null and "" hash alike even though
            // equals tells them apart.
            result = result * 37 + (parent_response_id?.hashCode() ?: 0)
            result = result * 37 + (thread_parent_id?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The strings are passed through Wire's sanitize before being placed in the text.
        result += """response_id=${sanitize(response_id)}"""
        result += """sender=${sanitize(sender)}"""
        // A nullable id is left out of the text only when it is null; an empty string still
        // appears.
        if (parent_response_id != null) result += """parent_response_id=${sanitize(parent_response_id)}"""
        if (thread_parent_id != null) result += """thread_parent_id=${sanitize(thread_parent_id)}"""
        return result.joinToString(prefix = "ResponseNode{", separator = ", ", postfix = "}")
    }

    fun copy(
        response_id: String = this.response_id,
        sender: String = this.sender,
        parent_response_id: String? = this.parent_response_id,
        thread_parent_id: String? = this.thread_parent_id,
        unknownFields: ByteString = this.unknownFields,
    ): ResponseNode = ResponseNode(response_id, sender, parent_response_id, thread_parent_id, unknownFields)

    companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ResponseNode> = object : ProtoAdapter<ResponseNode>(
            FieldEncoding.LENGTH_DELIMITED, 
            ResponseNode::class, 
            "type.googleapis.com/pellevo.ResponseNode", 
            Syntax.PROTO_3, 
            null, 
            "chat.proto"
        ) {
            // This must match what encode writes. For example, response_id "r1" costs 1 tag byte,
            // 1 length byte and 2 data bytes, which is 4.
            override fun encodedSize(value: ResponseNode): Int {
                var size = value.unknownFields.size
                if (value.response_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.response_id)
                if (value.sender != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.sender)
                // There is no empty-string check here: Wire counts nothing for a null value, but a
                // non-null "" still costs 2 bytes with tag 5.
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.parent_response_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.thread_parent_id)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ResponseNode) {
                // Fields are written in tag order 1, 3, 5, 6; a null id is skipped by
                // encodeWithTag, and the unknown bytes follow last.
                if (value.response_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.response_id)
                if (value.sender != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.sender)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.parent_response_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.thread_parent_id)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds the bytes back to front, so the steps run from the unknown
            // bytes down to tag 1. This produces the same layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: ResponseNode) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.thread_parent_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.parent_response_id)
                if (value.sender != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.sender)
                if (value.response_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.response_id)
            }

            override fun decode(reader: ProtoReader): ResponseNode {
                var response_id: String = ""
                var sender: String = ""
                // Starting at null keeps an absent id null after decoding, unlike the empty-string
                // defaults above.
                var parent_response_id: String? = null
                var thread_parent_id: String? = null
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    // nextTag returns -1 once the message's bytes are used up.
                    if (tag == -1) break
                    // A repeated tag overwrites the earlier value. Tags 2, 4 and any others are
                    // buffered as unknown fields.
                    when (tag) {
                        1 -> response_id = ProtoAdapter.STRING.decode(reader)
                        3 -> sender = ProtoAdapter.STRING.decode(reader)
                        5 -> parent_response_id = ProtoAdapter.STRING.decode(reader)
                        6 -> thread_parent_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The token closes the message opened above and hands back the buffered unknown
                // bytes.
                return ResponseNode(
                    response_id = response_id,
                    sender = sender,
                    parent_response_id = parent_response_id,
                    thread_parent_id = thread_parent_id,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Redaction keeps all fields and only drops the unknown ones.
            override fun redact(value: ResponseNode): ResponseNode = value.copy(
                unknownFields = ByteString.EMPTY,
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
