/*
 * Wraps a list of TaskWithSchedule messages and converts it to and from the protobuf wire format.
 * The constructor passes tasks through immutableCopyOf before storing them, and copy builds a new
 * instance instead of changing this one. The companion ADAPTER writes each task under tag 1, reads
 * them back in wire order, and keeps unrecognized tags in unknownFields so they survive a decode
 * and encode round trip.
 */
package melbedor

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

public class UserTasks(
  tasks: List<TaskWithSchedule> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UserTasks, Nothing>(ADAPTER, unknownFields) {
  /**
   * Each list element is written as its own tag-1 entry, so an empty list writes no bytes for this
   * field.
   */
  @field:WireField(
    tag = 1,
    adapter = "melbedor.TaskWithSchedule#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  @JvmField
  public val tasks: List<TaskWithSchedule> = immutableCopyOf("tasks", tasks)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    tasks: List<TaskWithSchedule> = this.tasks,
    unknownFields: ByteString = this.unknownFields,
  ): UserTasks = UserTasks(tasks, unknownFields)

  /**
   * List equality compares element by element, so the same tasks in a different order are not
   * equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserTasks) return false
    if (unknownFields != other.unknownFields) return false
    if (tasks != other.tasks) return false
    return true
  }

  /**
   * Caches the hash in the base class slot, where 0 means not yet computed; a real hash of 0 is
   * therefore recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + tasks.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out of the output entirely, so an empty instance prints as
    // UserTasks{}.
    if (tasks.isNotEmpty()) result += """tasks=$tasks"""
    return result.joinToString(prefix = "UserTasks{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UserTasks> = object : ProtoAdapter<UserTasks>(
      FieldEncoding.LENGTH_DELIMITED, 
      UserTasks::class, 
      "type.googleapis.com/melbedor.UserTasks", 
      PROTO_3, 
      null, 
      "tasks.proto"
    ) {
      // The result is the unknown bytes plus every tagged element, and it must match exactly what
      // either encode writes.
      override fun encodedSize(`value`: UserTasks): Int {
        var size = value.unknownFields.size
        size += TaskWithSchedule.ADAPTER.asRepeated().encodedSizeWithTag(1, value.tasks)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: UserTasks) {
        TaskWithSchedule.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.tasks)
        writer.writeBytes(value.unknownFields)
      }

      // The unknown bytes are written first here because the reverse writer builds from the end,
      // so they land last, as in the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: UserTasks) {
        writer.writeBytes(value.unknownFields)
        TaskWithSchedule.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.tasks)
      }

      override fun decode(reader: ProtoReader): UserTasks {
        // Each tag-1 occurrence is appended, so the tasks keep their wire order even when other
        // tags are interleaved between them.
        val tasks = mutableListOf<TaskWithSchedule>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> tasks.add(TaskWithSchedule.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return UserTasks(
          tasks = tasks,
          unknownFields = unknownFields
        )
      }

      // Each task is redacted through TaskWithSchedule's own adapter, so what a task keeps depends
      // on that adapter; the unknown bytes are always dropped.
      override fun redact(`value`: UserTasks): UserTasks = value.copy(
        tasks = value.tasks.redactElements(TaskWithSchedule.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
