/*
 * Pairs an optional Task with a list of TaskSchedule entries as a protobuf message. It encodes,
 * decodes and redacts the message by handing each nested value to Task.ADAPTER and
 * TaskSchedule.ADAPTER. The task uses tag 1 and is written only when non-null. The schedules use
 * tag 3, with one tagged record per element, in list order. Decoding gathers the elements into a
 * mutable list that the constructor stores through immutableCopyOf; any other tag, tag 2 included,
 * ends up in unknownFields.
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

class TaskWithSchedule(
  @field:WireField(
    tag = 1,
    adapter = "melbedor.Task#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val task: Task? = null,
  schedules: List<TaskSchedule> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TaskWithSchedule, Nothing>(ADAPTER, unknownFields) {
  /**
   * Declared in the body rather than as a constructor property, so the argument can pass through
   * immutableCopyOf before it is stored.
   */
  @field:WireField(
    tag = 3,
    adapter = "melbedor.TaskSchedule#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  val schedules: List<TaskSchedule> = immutableCopyOf("schedules", schedules)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    task: Task? = this.task,
    schedules: List<TaskSchedule> = this.schedules,
    unknownFields: ByteString = this.unknownFields,
  ): TaskWithSchedule = TaskWithSchedule(task, schedules, unknownFields)

  /**
   * The task and the schedule lists are compared with their own equals; the lists must match
   * element by element, in order.
   */
  override fun equals(other: Any?): Boolean = when {
    other === this -> true
    other !is TaskWithSchedule -> false
    unknownFields != other.unknownFields -> false
    task != other.task -> false
    schedules != other.schedules -> false
    else -> true
  }

  /**
   * Cached like TaskUsage's hash. A null task adds 0, and an empty schedules list adds 1 under the
   * List hashCode rule.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (task?.hashCode() ?: 0)
      result = result * 37 + schedules.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Leaves out unset parts: a null task and an empty list are skipped, so TaskWithSchedule()
   * prints as TaskWithSchedule{}.
   */
  override fun toString(): String {
    val hashMap = mutableListOf<String>()
    if (task != null) hashMap.add("task=$task")
    if (schedules.isNotEmpty()) hashMap.add("schedules=$schedules")
    return hashMap.joinToString(prefix = "TaskWithSchedule{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TaskWithSchedule> = object : ProtoAdapter<TaskWithSchedule>(
      FieldEncoding.LENGTH_DELIMITED, 
      TaskWithSchedule::class, 
      "type.googleapis.com/melbedor.TaskWithSchedule", 
      Syntax.PROTO_3, 
      null, 
      "tasks.proto"
    ) {
      override fun encodedSize(value: TaskWithSchedule): Int {
        var size = 0
        size += value.unknownFields.size
        if (value.task != null) {
          size += Task.ADAPTER.encodedSizeWithTag(1, value.task)
        }
        // asRepeated sizes each element with its own tag and length, and gives 0 for an empty
        // list.
        size += TaskSchedule.ADAPTER.asRepeated().encodedSizeWithTag(3, value.schedules)
        return size
      }

      override fun encode(writer: ProtoWriter, value: TaskWithSchedule) {
        if (value.task != null) Task.ADAPTER.encodeWithTag(writer, 1, value.task)
        TaskSchedule.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.schedules)
        writer.writeBytes(value.unknownFields)
      }

      // Runs in the opposite order to the forward encode, so the finished bytes put the task
      // first, then the schedules, then unknownFields.
      override fun encode(writer: ReverseProtoWriter, value: TaskWithSchedule) {
        writer.writeBytes(value.unknownFields)
        TaskSchedule.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.schedules)
        if (value.task != null) Task.ADAPTER.encodeWithTag(writer, 1, value.task)
      }

      override fun decode(reader: ProtoReader): TaskWithSchedule {
        var task: Task? = null
        val schedules = mutableListOf<TaskSchedule>()
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            // A second tag 1 replaces the earlier task instead of merging into it.
            1 -> task = Task.ADAPTER.decode(reader)
            // Each tag 3 appends one element, so the schedule order follows the order on the wire.
            3 -> schedules.add(TaskSchedule.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return TaskWithSchedule(
          task = task, 
          schedules = schedules, 
          unknownFields = reader.endMessageAndGetUnknownFields(token))
      }

      // Redacts the nested task and every schedule with their own adapters and clears
      // unknownFields; a null task stays null.
      override fun redact(value: TaskWithSchedule): TaskWithSchedule = value.copy(
        task = value.task?.let(Task.ADAPTER::redact),
        schedules = value.schedules.redactElements(TaskSchedule.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
