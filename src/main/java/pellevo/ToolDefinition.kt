/*
 * Holds the name of one tool as a proto3 message, with an ADAPTER for protobuf bytes. The name is
 * tag 1; it is left off the wire when empty and comes back as empty when absent, so an empty name
 * and a missing one cannot be told apart. Unrecognised tags are kept as raw bytes and written
 * after the name, and equality, hashing and copy all carry them along.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * A tool the model may call, by name.
 */
public class ToolDefinition(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val name: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ToolDefinition, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ToolDefinition) return false
    if (unknownFields != other.unknownFields) return false
    // Unknown fields take part in equality, so two tools with the same name but different extra
    // bytes are not equal.
    if (name != other.name) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Folds the name's hash into the hash of the unknown bytes as u*37 + name.hashCode(), and
      // the result is cached after the first call.
      result = result * 37 + name.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // sanitize escapes delimiter characters in the name so the braces-and-commas layout stays
    // readable.
    result += """name=${sanitize(name)}"""
    return result.joinToString(prefix = "ToolDefinition{", separator = ", ", postfix = "}")
  }

  public fun copy(
    name: String = this.name,
    unknownFields: ByteString = this.unknownFields,
  ): ToolDefinition = ToolDefinition(name, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ToolDefinition> = object : ProtoAdapter<ToolDefinition>(
      FieldEncoding.LENGTH_DELIMITED,
      ToolDefinition::class,
      "type.googleapis.com/pellevo.ToolDefinition",
      Syntax.PROTO_3,
      null,
      "chat.proto"
    ) {
      public override fun encodedSize(`value`: ToolDefinition): Int {
        var size = value.unknownFields.size
        // Worked size: the name "search" takes 1 key byte, 1 length byte and 6 text bytes, 8 in
        // all.
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ToolDefinition) {
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: ToolDefinition) {
        writer.writeBytes(value.unknownFields)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
      }

      public override fun decode(reader: ProtoReader): ToolDefinition {
        var name: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // The last tag 1 wins; any other tag goes to the unknown fields.
            1 -> name = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ToolDefinition(
          name = name,
          unknownFields = unknownFields
        )
      }

      // Keeps the name and drops only the unknown fields.
      public override fun redact(`value`: ToolDefinition): ToolDefinition = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
