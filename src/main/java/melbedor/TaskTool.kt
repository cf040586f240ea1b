/*
 * Holds one task tool as a proto3 message with three string fields (id, label, icon) and two
 * repeated string lists (tool_ids, connector_ids), plus any unrecognized wire bytes. The companion
 * ADAPTER converts between this class and its binary form. encodedSize, the two encode methods and
 * decode must all agree on the tag numbers 1 to 5. Instances are read-only, so changed values are
 * made through copy, and the hash is computed on first use and then cached.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

public class TaskTool(
  id: String = "",
  label: String = "",
  icon: String = "",
  tool_ids: List<String> = listOf(),
  connector_ids: List<String> = listOf(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TaskTool, Nothing>(ADAPTER, unknownFields) {
  /**
   * Tag 1 on the wire; OMIT_IDENTITY means an empty id is left out of the encoded bytes, matching
   * the empty-string checks in the adapter.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val id: String = id

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val label: String = label

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val icon: String = icon

  /**
   * REPEATED: each element goes out as its own tag-4 entry, and JSON uses the name toolIds.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "toolIds",
    label = WireField.Label.REPEATED,
    schemaIndex = 3,
  )
  /**
   * Stored through immutableCopyOf, so the field is a read-only list whatever kind of list the
   * caller passed.
   */
  public val tool_ids: List<String> = immutableCopyOf("tool_ids", tool_ids)

  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "connectorIds",
    label = WireField.Label.REPEATED,
    schemaIndex = 4,
  )
  public val connector_ids: List<String> = immutableCopyOf("connector_ids", connector_ids)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so new values must come from copy or the constructor.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Any argument left out keeps the current value, including unknownFields, so copies keep
   * unrecognized bytes unless they are replaced.
   */
  public fun copy(
    id: String = this.id,
    label: String = this.label,
    icon: String = this.icon,
    tool_ids: List<String> = this.tool_ids,
    connector_ids: List<String> = this.connector_ids,
    unknownFields: ByteString = this.unknownFields,
  ): TaskTool = TaskTool(id, label, icon, tool_ids, connector_ids, unknownFields)

  /**
   * Two messages are equal only if their unknown bytes match as well as every declared field; the
   * lists are compared element by element in order.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TaskTool) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (label != other.label) return false
    if (icon != other.icon) return false
    if (tool_ids != other.tool_ids) return false
    if (connector_ids != other.connector_ids) return false
    return true
  }

  /**
   * super.hashCode holds the cached hash, and 0 means not yet computed, so a hash that really
   * works out to 0 is recomputed on every call.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + label.hashCode()
      result = result * 37 + icon.hashCode()
      result = result * 37 + tool_ids.hashCode()
      result = result * 37 + connector_ids.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * The three strings always appear, and the lists only when non-empty; for example, id "a", label
   * "b" and icon "c" with empty lists gives TaskTool{id=a, label=b, icon=c}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=${sanitize(id)}"""
    result += """label=${sanitize(label)}"""
    result += """icon=${sanitize(icon)}"""
    if (tool_ids.isNotEmpty()) result += """tool_ids=${sanitize(tool_ids)}"""
    if (connector_ids.isNotEmpty()) result += """connector_ids=${sanitize(connector_ids)}"""
    return result.joinToString(prefix = "TaskTool{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TaskTool> = object : ProtoAdapter<TaskTool>(
      FieldEncoding.LENGTH_DELIMITED, 
      TaskTool::class, 
      "type.googleapis.com/melbedor.TaskTool", 
      PROTO_3, 
      null, 
      "tasks.proto"
    ) {
      // Must count exactly the bytes that encode writes: the unknown bytes plus each non-empty
      // string and each list element, each with its tag and length prefix.
      public override fun encodedSize(value: TaskTool): Int {
        var size = value.unknownFields.size
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        if (value.label != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.label)
        if (value.icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.icon)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.tool_ids)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, value.connector_ids)
        return size
      }

      // Writes fields in tag order 1 to 5 and then appends the unknown bytes unchanged.
      public override fun encode(writer: ProtoWriter, value: TaskTool) {
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.label)
        if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.icon)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.tool_ids)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.connector_ids)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields go in the opposite order here
      // to give the same byte layout as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, value: TaskTool) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.connector_ids)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.tool_ids)
        if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.icon)
        if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.label)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
      }

      // Fields start at their proto3 defaults. A repeated tag 1 to 3 overwrites the earlier value,
      // while each tag 4 or 5 appends one element. Unrecognized tags are collected into
      // unknownFields.
      public override fun decode(reader: ProtoReader): TaskTool {
        var id: String = ""
        var label: String = ""
        var icon: String = ""
        val tool_ids: MutableList<String> = mutableListOf()
        val connector_ids: MutableList<String> = mutableListOf()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> label = ProtoAdapter.STRING.decode(reader)
            3 -> icon = ProtoAdapter.STRING.decode(reader)
            4 -> tool_ids.add(ProtoAdapter.STRING.decode(reader))
            5 -> connector_ids.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return TaskTool(
          id = id,
          label = label,
          icon = icon,
          tool_ids = tool_ids,
          connector_ids = connector_ids,
          unknownFields = unknownFields
        )
      }

      // Clears only the unknown bytes, because none of the declared fields is marked for
      // redaction.
      public override fun redact(value: TaskTool): TaskTool = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
