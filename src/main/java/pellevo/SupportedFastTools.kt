/*
 * Holds a proto3 message with two optional string fields at tags 1 and 2, and serializes it
 * through the companion ADAPTER. The fields are stored as nullable strings, so an unset field
 * (null) stays distinct from an empty one. Values are built by the constructor, copy or decode and
 * never changed. Equals, hashCode and the encoders all include the unknown bytes retained from
 * decoding. The JSON names in the field annotations are camelCase forms of the property names.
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

public class SupportedFastTools(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "calculatorTool",
    schemaIndex = 0,
  )
  public val calculator_tool: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "unitConversionTool",
    schemaIndex = 1,
  )
  public val unit_conversion_tool: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SupportedFastTools, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR,
  )
  /**
   * Always throws an AssertionError; use copy instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop " +
          "build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(calculator_tool: String? = this.calculator_tool, unit_conversion_tool: String? =
      this.unit_conversion_tool, unknownFields: ByteString = this.unknownFields):
      SupportedFastTools = SupportedFastTools(calculator_tool, unit_conversion_tool, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SupportedFastTools) return false
    if (unknownFields != other.unknownFields) return false
    if (calculator_tool != other.calculator_tool) return false
    if (unit_conversion_tool != other.unit_conversion_tool) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    // A nonzero hash cached in the base class field is returned as is; zero means it must be
    // computed now.
    if (result != 0) return result

    result = unknownFields.hashCode()
    // Kotlin's hashCode on a null String gives 0, so an unset field adds 0 after the multiply by
    // 37.
    result = result * 37 + calculator_tool.hashCode()
    result = result * 37 + unit_conversion_tool.hashCode()
    return result.also { super.hashCode = it }
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Unset fields are left out, so an instance with both fields null prints as
    // SupportedFastTools{}.
    if (calculator_tool != null) result += """calculator_tool=${sanitize(calculator_tool)}"""
    if (unit_conversion_tool != null) result +=
        """unit_conversion_tool=${sanitize(unit_conversion_tool)}"""
    return result.joinToString(prefix = "SupportedFastTools{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SupportedFastTools> = object : ProtoAdapter<SupportedFastTools>(
      FieldEncoding.LENGTH_DELIMITED, 
      SupportedFastTools::class, 
      "type.googleapis.com/pellevo.SupportedFastTools", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      // There is no emptiness check here. The STRING adapter counts a null value as zero bytes,
      // while an empty string still costs two bytes, a key byte and a zero length byte. This lets
      // a set-but-empty field survive a round trip.
      public override fun encodedSize(`value`: SupportedFastTools): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.calculator_tool)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.unit_conversion_tool)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: SupportedFastTools) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.calculator_tool)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.unit_conversion_tool)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer works from the end backward, so tag 2 goes before tag 1 to produce the
      // same byte order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: SupportedFastTools) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.unit_conversion_tool)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.calculator_tool)
      }

      public override fun decode(reader: ProtoReader): SupportedFastTools {
        // Both fields start as null, so a tag absent from the input decodes as unset. A repeated
        // tag keeps its last value.
        var calculator_tool: String? = null
        var unit_conversion_tool: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> calculator_tool = ProtoAdapter.STRING.decode(reader)
            2 -> unit_conversion_tool = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SupportedFastTools(
          calculator_tool = calculator_tool,
          unit_conversion_tool = unit_conversion_tool,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared; both tool strings are kept.
      public override fun redact(`value`: SupportedFastTools): SupportedFastTools = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
