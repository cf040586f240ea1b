/*
 * CalculatorTool is a proto3 message with two plain strings, kind and expression, an optional
 * result string, and any unrecognised wire bytes in unknownFields. The companion ADAPTER measures,
 * encodes and decodes instances, and the Message base class is built with it. kind and expression
 * treat an empty string as absent. result is nullable, so an empty result is still sent and
 * decoded as empty, which is different from a missing one. equals, hashCode and toString all read
 * the three fields plus unknownFields.
 */
package pellevo

import okio.ByteString
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize

class CalculatorTool(
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0, tag = 1)
    val kind: String = "",
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1, tag = 2)
    val expression: String = "",
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 2, tag = 3)
    val result: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CalculatorTool, Nothing>(ADAPTER, unknownFields) {

  @Deprecated(message = "Builders are deprecated")
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    kind: String = this.kind,
    expression: String = this.expression,
    result: String? = this.result,
    unknownFields: ByteString = this.unknownFields,
  ): CalculatorTool = CalculatorTool(kind, expression, result, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CalculatorTool) return false
    // Unknown bytes count toward equality. A null result and an empty result also compare as
    // unequal.
    if (unknownFields != other.unknownFields) return false
    if (kind != other.kind) return false
    if (expression != other.expression) return false
    if (result != other.result) return false
    return true
  }

  public override fun hashCode(): Int {
    // This local named result shadows the result property, which is why the property is read as
    // this.result below. The cached value 0 means not yet computed.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + kind.hashCode()
      result = result * 37 + expression.hashCode()
      result = result * 37 + (this.result?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """kind=${sanitize(kind)}"""
    result += """expression=${sanitize(expression)}"""
    // this.result is needed here as well because the local list is also named result. A null
    // result is left out of the string, while an empty one is printed.
    if (this.result != null) result += """result=${sanitize(this.result)}"""
    return result.joinToString(prefix = "CalculatorTool{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CalculatorTool> = object : ProtoAdapter<CalculatorTool>(
      FieldEncoding.LENGTH_DELIMITED, 
      CalculatorTool::class, 
      "type.googleapis.com/pellevo.CalculatorTool",
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      public override fun encodedSize(value: CalculatorTool): Int {
        var size = value.unknownFields.size
        // Empty kind or expression adds nothing; for example, kind "add" costs 1 key byte, 1
        // length byte and 3 data bytes, 5 bytes in all.
        if (value.kind != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.kind)
        if (value.expression != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.expression)
        // There is no emptiness check for result: null adds 0, but "" still adds 2 bytes, a key
        // byte and a zero length byte.
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.result)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: CalculatorTool) {
        if (value.kind != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.kind)
        if (value.expression != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.expression)
        // A null result writes nothing, and an empty one is written as a zero-length field so that
        // decode can tell it apart from absent.
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.result)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: CalculatorTool) {
        writer.writeBytes(value.unknownFields)
        // Fields are written in reverse order so that the finished bytes match the forward
        // encoder: tags 1, 2 and 3, then the unknown bytes.
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.result)
        if (value.expression != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.expression)
        if (value.kind != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.kind)
      }

      public override fun decode(reader: ProtoReader): CalculatorTool {
        var kind: String = ""
        var expression: String = ""
        // result stays null unless tag 3 appears, and a repeated tag keeps its last value.
        var result: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> kind = ProtoAdapter.STRING.decode(reader)
            2 -> expression = ProtoAdapter.STRING.decode(reader)
            3 -> result = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CalculatorTool(
          kind = kind,
          expression = expression,
          result = result,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped, and kind, expression and result come through
      // unchanged.
      public override fun redact(value: CalculatorTool): CalculatorTool = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
