/*
 * Holds a proto3 message that pairs a task id with an origin response id, both strings that
 * default to empty, and keeps any bytes it did not recognize in unknownFields. The companion
 * ADAPTER sizes, encodes (forward or reverse), decodes and redacts instances, and a field equal to
 * "" is left out of the encoded bytes. Instances are immutable, so copy is the way to derive a
 * changed one, and equality and the cached hash cover both ids plus unknownFields.
 */
package melbedor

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

class TaskIdWithOriginResponseId(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "taskId",
        schemaIndex = 0,
    )
    public val task_id: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "originResponseId",
        schemaIndex = 1,
    )
    public val origin_response_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TaskIdWithOriginResponseId, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Hidden from Kotlin callers and throws if reached; copy takes the place of a builder.
     */
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(
        task_id: String = this.task_id,
        origin_response_id: String = this.origin_response_id,
        unknownFields: ByteString = this.unknownFields,
    ): TaskIdWithOriginResponseId = TaskIdWithOriginResponseId(task_id, origin_response_id,
        unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TaskIdWithOriginResponseId) return false
        // unknownFields is compared too, so two messages with the same ids but different retained
        // unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (task_id != other.task_id) return false
        if (origin_response_id != other.origin_response_id) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base Message field, with 0 meaning not yet computed, so a
        // message whose hash really is 0 recomputes it on every call; the parts are folded as
        // ((unknown * 37) + task_id) * 37 + origin_response_id.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + task_id.hashCode()
            result = result * 37 + origin_response_id.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // Both fields are printed even when empty, each passed through sanitize before joining.
        result += """task_id=${sanitize(task_id)}"""
        result += """origin_response_id=${sanitize(origin_response_id)}"""
        return result.joinToString(prefix = "TaskIdWithOriginResponseId{", separator = ", ", postfix
        = "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<TaskIdWithOriginResponseId> = object :
            ProtoAdapter<TaskIdWithOriginResponseId>(
            FieldEncoding.LENGTH_DELIMITED, 
            TaskIdWithOriginResponseId::class, 
            "type.googleapis.com/melbedor.TaskIdWithOriginResponseId", 
            Syntax.PROTO_3, 
            null, 
            "tasks.proto"
        ) {
            // Must equal the byte count encode produces, so it checks for empty strings exactly as
            // encode does; for example task_id "a" alone gives 1 tag byte + 1 length byte + 1 data
            // byte = 3.
            override fun encodedSize(`value`: TaskIdWithOriginResponseId): Int {
                var size = value.unknownFields.size
                if (value.task_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.task_id)
                if (value.origin_response_id != "") size +=
                        ProtoAdapter.STRING.encodedSizeWithTag(2, value.origin_response_id)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: TaskIdWithOriginResponseId): Unit {
                if (value.task_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.task_id)
                if (value.origin_response_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                        value.origin_response_id)
                // Unknown bytes go last, after the known fields, in the forward writer.
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: TaskIdWithOriginResponseId):
                    Unit {
                // The reverse writer fills its buffer from the end, so steps run in the opposite
                // order to encode above and still yield tag 1, tag 2, then unknown bytes.
                writer.writeBytes(value.unknownFields)
                if (value.origin_response_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                        value.origin_response_id)
                if (value.task_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.task_id)
            }

            override fun decode(reader: ProtoReader): TaskIdWithOriginResponseId {
                // Locals start at the proto3 defaults, so an absent field decodes as an empty
                // string; if a tag appears twice, the later value wins.
                var task_id: String = ""
                var origin_response_id: String = ""
                // forEachTag returns the unknown fields collected by readUnknownField for any tag
                // other than 1 or 2.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> task_id = ProtoAdapter.STRING.decode(reader)
                        2 -> origin_response_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TaskIdWithOriginResponseId(
                    task_id = task_id,
                    origin_response_id = origin_response_id,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields is dropped; neither id is marked redacted, so both survive
            // redaction.
            override fun redact(`value`: TaskIdWithOriginResponseId): TaskIdWithOriginResponseId =
                    value.copy(unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
