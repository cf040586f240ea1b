/*
 * Wraps a list of TaskTool messages as one proto3 message whose tag 1 repeats once per tool. Its
 * ADAPTER encodes each tool by handing it to TaskTool.ADAPTER as a nested length-delimited record,
 * and decodes each record the same way. Unrecognized bytes are kept so that they survive a decode
 * followed by an encode.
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

public class TaskToolsResults(
  tools: List<TaskTool> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TaskToolsResults, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "melbedor.TaskTool#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Read-only list in wire order; duplicates are kept.
   */
  public val tools: List<TaskTool> = immutableCopyOf("tools", tools)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Arguments left out keep the current list and unknown bytes.
   */
  public fun copy(tools: List<TaskTool> = this.tools, unknownFields: ByteString =
      this.unknownFields): TaskToolsResults = TaskToolsResults(tools, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TaskToolsResults) return false
    if (unknownFields != other.unknownFields) return false
    if (tools != other.tools) return false
    return true
  }

  /**
   * Cached like TaskTool's hash, and a true hash of 0 is recomputed on every call.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + tools.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Each tool prints through TaskTool.toString; an empty list gives just TaskToolsResults{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (tools.isNotEmpty()) result += """tools=$tools"""
    return result.joinToString(prefix = "TaskToolsResults{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TaskToolsResults> = object : ProtoAdapter<TaskToolsResults>(
      FieldEncoding.LENGTH_DELIMITED, 
      TaskToolsResults::class, 
      "type.googleapis.com/melbedor.TaskToolsResults", 
      PROTO_3, 
      null, 
      "tasks.proto"
    ) {
      // Each tool adds its tag, its length prefix and its own TaskTool.encodedSize.
      public override fun encodedSize(value: TaskToolsResults): Int {
        var size = value.unknownFields.size
        size += TaskTool.ADAPTER.asRepeated().encodedSizeWithTag(1, value.tools)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: TaskToolsResults) {
        TaskTool.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.tools)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes come first because the reverse writer builds output from the end, which puts
      // them after the tools in the final bytes.
      public override fun encode(writer: ReverseProtoWriter, value: TaskToolsResults) {
        writer.writeBytes(value.unknownFields)
        TaskTool.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.tools)
      }

      // Every tag-1 record is decoded as one TaskTool and appended, so tool order follows the
      // input; other tags are kept as unknown bytes.
      public override fun decode(reader: ProtoReader): TaskToolsResults {
        val tools: MutableList<TaskTool> = mutableListOf()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> tools.add(TaskTool.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return TaskToolsResults(
          tools = tools,
          unknownFields = unknownFields
        )
      }

      // Redacts each tool through TaskTool.ADAPTER, which clears that tool's unknown bytes, and
      // then clears this message's own unknown bytes.
      public override fun redact(value: TaskToolsResults): TaskToolsResults = value.copy(
        tools = value.tools.redactElements(TaskTool.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
