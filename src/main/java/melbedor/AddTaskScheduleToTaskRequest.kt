/*
 * Defines a proto3 request that attaches a schedule, carried as a nested
 * CreateTaskScheduleRequest, to a task named by task_id, along with its ProtoAdapter. The string
 * id follows the usual proto3 rule: the empty string is not written. The nested schedule instead
 * uses null to mean absent. Nested encoding, sizing, decoding and redaction are all handed to
 * CreateTaskScheduleRequest.ADAPTER. Equality, hashing and toString include the schedule only
 * through its own implementations, with null handled separately.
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
 * schedule is nullable, so "no schedule" (null) differs from an empty schedule: the empty one is
 * still written on the wire.
 */
class AddTaskScheduleToTaskRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "taskId"
  )
  val task_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "melbedor.CreateTaskScheduleRequest#ADAPTER",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY
  )
  val schedule: CreateTaskScheduleRequest? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AddTaskScheduleToTaskRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws an AssertionError. Use copy to change task_id or schedule.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    task_id: String = this.task_id,
    schedule: CreateTaskScheduleRequest? = this.schedule,
    unknownFields: ByteString = this.unknownFields
  ): AddTaskScheduleToTaskRequest = AddTaskScheduleToTaskRequest(task_id, schedule, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AddTaskScheduleToTaskRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (task_id != other.task_id) return false
    // Delegates to the nested message's equals; two nulls compare equal.
    if (schedule != other.schedule) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + task_id.hashCode()
      // A null schedule contributes 0, so the result is u*37*37 + t*37 when schedule is absent.
      // Here u and t are the unknownFields and task_id hashes.
      result = result * 37 + (schedule?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """task_id=${sanitize(task_id)}"""
    // The schedule is printed with its own toString and only when present. task_id is always
    // printed, even when empty.
    if (schedule != null) result += """schedule=$schedule"""
    return result.joinToString(prefix = "AddTaskScheduleToTaskRequest{", separator = ", ", postfix =
        "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AddTaskScheduleToTaskRequest> = object :
        ProtoAdapter<AddTaskScheduleToTaskRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      AddTaskScheduleToTaskRequest::class, 
      "type.googleapis.com/melbedor.AddTaskScheduleToTaskRequest", 
      Syntax.PROTO_3, 
      null, 
      "tasks.proto"
    ) {
      override fun encodedSize(`value`: AddTaskScheduleToTaskRequest): Int {
        var size = value.unknownFields.size
        if (value.task_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.task_id)
        // The nested size covers the key, a length prefix and the nested bytes. A non-null
        // schedule that encodes to 0 bytes still adds 2 bytes: key and zero length.
        if (value.schedule != null) size +=
            CreateTaskScheduleRequest.ADAPTER.encodedSizeWithTag(2, value.schedule)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: AddTaskScheduleToTaskRequest) {
        if (value.task_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.task_id)
        // The test is against null rather than emptiness, so an empty schedule is emitted as a
        // zero-length field.
        if (value.schedule != null) CreateTaskScheduleRequest.ADAPTER.encodeWithTag(writer, 2, value.schedule)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: AddTaskScheduleToTaskRequest) {
        writer.writeBytes(value.unknownFields)
        // Reverse order of the forward encode (unknown bytes, tag 2, tag 1), because this writer
        // prepends. The final bytes come out as tag 1, tag 2, then unknown bytes.
        if (value.schedule != null) CreateTaskScheduleRequest.ADAPTER.encodeWithTag(writer, 2,
            value.schedule)
        if (value.task_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.task_id)
      }

      override fun decode(reader: ProtoReader): AddTaskScheduleToTaskRequest {
        var task_id: String = ""
        var schedule: CreateTaskScheduleRequest? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> task_id = ProtoAdapter.STRING.decode(reader)
            // The nested decoder reads exactly one length-delimited payload. If tag 2 repeats,
            // this assignment keeps only the last schedule rather than merging them.
            2 -> schedule = CreateTaskScheduleRequest.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AddTaskScheduleToTaskRequest(
          task_id = task_id,
          schedule = schedule,
          unknownFields = unknownFields
        )
      }

      // Redacts recursively: the nested schedule goes through its own adapter's redact, and null
      // stays null. task_id is kept and the unknown bytes are dropped.
      override fun redact(`value`: AddTaskScheduleToTaskRequest): AddTaskScheduleToTaskRequest =
          value.copy(
        schedule = value.schedule?.let(CreateTaskScheduleRequest.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
