/*
 * Holds a proto3 request made of a task id, a schedule id and an optional nested
 * CreateTaskRequest, and converts it to and from protobuf bytes via the companion ADAPTER. All
 * three fields are left off the wire when they hold their default of an empty string or null.
 * Decoding restores those defaults for any missing tag. equals and hashCode cover every field plus
 * unknownFields, and redaction hands the nested message to CreateTaskRequest's own adapter.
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

/**
 * No field is required, and an instance built with no arguments encodes to nothing beyond its
 * unknownFields.
 */
class UpdateTaskRequest(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "taskId", schemaIndex = 0)
    val task_id: String = "",
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "scheduleId", schemaIndex = 1)
    val schedule_id: String = "",
    @field:WireField(tag = 3, adapter = "melbedor.CreateTaskRequest#ADAPTER", label = WireField.Label.OMIT_IDENTITY, jsonName = "updatedTask", schemaIndex = 2)
    val updated_task: CreateTaskRequest? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateTaskRequest, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws, so use copy to derive a changed instance instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Each argument left out keeps this instance's value; the nested message is shared with the
     * original, not duplicated.
     */
    fun copy(
        task_id: String = this.task_id,
        schedule_id: String = this.schedule_id,
        updated_task: CreateTaskRequest? = this.updated_task,
        unknownFields: ByteString = this.unknownFields,
    ): UpdateTaskRequest =
        UpdateTaskRequest(task_id = task_id, schedule_id = schedule_id, updated_task = updated_task, unknownFields = unknownFields)

    /**
     * The nested message is compared through its own equals, and unknown bytes must match as well.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UpdateTaskRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (task_id != other.task_id) return false
        if (schedule_id != other.schedule_id) return false
        if (updated_task != other.updated_task) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, and a combined value of 0 is
     * recomputed on each call. A null nested task contributes 0 before the final multiply.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + task_id.hashCode()
            result = result * 37 + schedule_id.hashCode()
            result = result * 37 + (updated_task?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Both ids are always printed, even when empty, and the nested message appears only when
     * present, rendered by its own toString.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """task_id=${sanitize(task_id)}"""
        result += """schedule_id=${sanitize(schedule_id)}"""
        if (updated_task != null) result += """updated_task=$updated_task"""
        return result.joinToString(prefix = "UpdateTaskRequest{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UpdateTaskRequest> = object : ProtoAdapter<UpdateTaskRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            UpdateTaskRequest::class,
            "type.googleapis.com/melbedor.UpdateTaskRequest",
            Syntax.PROTO_3,
            null,
            "tasks.proto"
        ) {
            // Must agree with encode. For ids "t1" and "s2" with no nested task the size is 8
            // bytes, since each string costs a tag byte, a length byte and two characters.
            override fun encodedSize(value: UpdateTaskRequest): Int {
                var size = value.unknownFields.size
                if (value.task_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.task_id)
                if (value.schedule_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.schedule_id)
                if (value.updated_task != null) size += CreateTaskRequest.ADAPTER.encodedSizeWithTag(3, value.updated_task)
                return size
            }

            // Writes known tags in ascending order, then appends the preserved unknown bytes.
            override fun encode(writer: ProtoWriter, value: UpdateTaskRequest) {
                if (value.task_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.task_id)
                if (value.schedule_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.schedule_id)
                if (value.updated_task != null) CreateTaskRequest.ADAPTER.encodeWithTag(writer, 3, value.updated_task)
                writer.writeBytes(value.unknownFields)
            }

            // Mirrors the forward encode in reverse field order, because this writer builds its
            // output from the end.
            override fun encode(writer: ReverseProtoWriter, value: UpdateTaskRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.updated_task != null) CreateTaskRequest.ADAPTER.encodeWithTag(writer, 3, value.updated_task)
                if (value.schedule_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.schedule_id)
                if (value.task_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.task_id)
            }

            // Each field starts at its default, so a message missing tag 3 decodes with
            // updated_task null.
            override fun decode(reader: ProtoReader): UpdateTaskRequest {
                var task_id: String = ""
                var schedule_id: String = ""
                var updated_task: CreateTaskRequest? = null
                // Tags other than 1 to 3 are skipped by readUnknownField, and the bytes collected
                // this way become unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> task_id = ProtoAdapter.STRING.decode(reader)
                        2 -> schedule_id = ProtoAdapter.STRING.decode(reader)
                        // A repeated tag 3 replaces the earlier nested message instead of merging
                        // with it.
                        3 -> updated_task = CreateTaskRequest.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return UpdateTaskRequest(
                    task_id = task_id,
                    schedule_id = schedule_id,
                    updated_task = updated_task,
                    unknownFields = unknownFields
                )
            }

            // Only the nested task is redacted, through its own adapter when present, and unknown
            // bytes are dropped; both ids pass through unchanged.
            override fun redact(value: UpdateTaskRequest): UpdateTaskRequest = value.copy(
                updated_task = value.updated_task?.let(CreateTaskRequest.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
        /**
         * Fixed version number for Java serialization of this message class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
