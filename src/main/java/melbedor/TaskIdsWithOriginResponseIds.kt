/*
 * Holds a proto3 message that wraps a repeated list of TaskIdWithOriginResponseId under tag 1,
 * together with unrecognized bytes. The constructor stores its own copy of the list. The companion
 * ADAPTER delegates each element to TaskIdWithOriginResponseId.ADAPTER through asRepeated, so
 * every entry is written as its own length-delimited record in list order and read back by
 * appending in wire order. Redaction recurses into every element.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

public class TaskIdsWithOriginResponseIds(
    task_id_with_response_ids: List<TaskIdWithOriginResponseId> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TaskIdsWithOriginResponseIds, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "melbedor.TaskIdWithOriginResponseId#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "taskIdWithResponseIds",
        schemaIndex = 0,
    )
    /**
     * The passed list is copied into an immutable one, so later changes to the caller's list, such
     * as the mutable list decode fills, do not alter the message.
     */
    public val task_id_with_response_ids: List<TaskIdWithOriginResponseId> =
            immutableCopyOf("task_id_with_response_ids", task_id_with_response_ids)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(task_id_with_response_ids: List<TaskIdWithOriginResponseId> =
            this.task_id_with_response_ids, unknownFields: ByteString = this.unknownFields):
            TaskIdsWithOriginResponseIds =
            TaskIdsWithOriginResponseIds(task_id_with_response_ids, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TaskIdsWithOriginResponseIds) return false
        if (unknownFields != other.unknownFields) return false
        // List equality is element by element and depends on order, so the same entries in another
        // order are unequal.
        if (task_id_with_response_ids != other.task_id_with_response_ids) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + task_id_with_response_ids.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is omitted, so an empty message prints as TaskIdsWithOriginResponseIds{}.
        if (task_id_with_response_ids.isNotEmpty()) result +=
                """task_id_with_response_ids=$task_id_with_response_ids"""
        return result.joinToString(prefix = "TaskIdsWithOriginResponseIds{", separator = ", ", postfix
        = "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<TaskIdsWithOriginResponseIds> = object :
            ProtoAdapter<TaskIdsWithOriginResponseIds>(
            FieldEncoding.LENGTH_DELIMITED, 
            TaskIdsWithOriginResponseIds::class, 
            "type.googleapis.com/melbedor.TaskIdsWithOriginResponseIds", 
            Syntax.PROTO_3, 
            null, 
            "tasks.proto"
        ) {
            override fun encodedSize(`value`: TaskIdsWithOriginResponseIds): Int {
                var size = value.unknownFields.size
                // asRepeated adds a tag and length prefix per element and nothing for an empty
                // list; one element whose inner size is 3 costs 1 + 1 + 3 = 5 bytes.
                size += TaskIdWithOriginResponseId.ADAPTER.asRepeated().encodedSizeWithTag(1,
                        value.task_id_with_response_ids)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: TaskIdsWithOriginResponseIds): Unit {
                TaskIdWithOriginResponseId.ADAPTER.asRepeated().encodeWithTag(writer, 1,
                        value.task_id_with_response_ids)
                // Elements are written first, then the retained unknown bytes.
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: TaskIdsWithOriginResponseIds):
                    Unit {
                // Reverse writing starts from the end, so unknown bytes are written first here and
                // elements after them, giving the same final layout as the forward encode.
                writer.writeBytes(value.unknownFields)
                TaskIdWithOriginResponseId.ADAPTER.asRepeated().encodeWithTag(writer, 1,
                        value.task_id_with_response_ids)
            }

            override fun decode(reader: ProtoReader): TaskIdsWithOriginResponseIds {
                val task_id_with_response_ids = mutableListOf<TaskIdWithOriginResponseId>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag-1 record decodes one nested element and appends it, so repeated
                        // entries keep their wire order; other tags are gathered into
                        // unknownFields.
                        1 -> task_id_with_response_ids.add(TaskIdWithOriginResponseId.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TaskIdsWithOriginResponseIds(
                    task_id_with_response_ids = task_id_with_response_ids,
                    unknownFields = unknownFields
                )
            }

            // Every element is replaced by its own redacted form, which drops its unknown bytes,
            // and this message's unknownFields is cleared as well.
            override fun redact(`value`: TaskIdsWithOriginResponseIds): TaskIdsWithOriginResponseIds =
                    value.copy(task_id_with_response_ids =
                        value.task_id_with_response_ids.redactElements(TaskIdWithOriginResponseId.ADAPTER),
                    unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
