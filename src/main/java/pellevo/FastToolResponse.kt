/*
 * Carries title, subtitle and body strings plus at most one tool payload, either a calculator tool
 * or a unit conversion tool, as an immutable proto3 message. The companion ADAPTER sizes, encodes
 * and decodes each field by tag, hands the two tool payloads to their own adapters, and keeps
 * unrecognized tags in unknownFields for re-encoding. The constructor enforces the one-tool rule,
 * so every path that builds an instance, including decode and copy, passes that check. Redaction
 * drops unknown bytes and runs each present tool through its own redact.
 */
package pellevo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.countNonNull
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class FastToolResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
  )
  val title: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
  )
  val subtitle: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 2,
  )
  val body: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "pellevo.CalculatorTool#ADAPTER",
    oneofName = "tool",
    jsonName = "calculatorTool",
    schemaIndex = 3,
  )
  val calculator_tool: CalculatorTool? = null,
  @field:WireField(
    tag = 5,
    adapter = "pellevo.UnitConversionTool#ADAPTER",
    oneofName = "tool",
    jsonName = "unitConversionTool",
    schemaIndex = 4,
  )
  val unit_conversion_tool: UnitConversionTool? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FastToolResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * The two tool fields form the oneof named tool; countNonNull counts the set ones, and two set
   * values make require throw IllegalArgumentException.
   */
  init {
    require(countNonNull(calculator_tool, unit_conversion_tool) <= 1) {
      "At most one of calculator_tool, unit_conversion_tool may be non-null"
    }
  }

  @Deprecated(
    message = "Builders are deprecated",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * The call always throws AssertionError and is hidden from Kotlin callers; use copy instead.
   */
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown fields are compared as well, so responses with the same visible fields but different
   * retained bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FastToolResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (subtitle != other.subtitle) return false
    if (body != other.body) return false
    if (calculator_tool != other.calculator_tool) return false
    if (unit_conversion_tool != other.unit_conversion_tool) return false
    return true
  }

  /**
   * The cached hash sits in the base Message field with 0 meaning not computed; each null field
   * adds 0 through Kotlin's nullable hashCode, and a total that itself equals 0 is recomputed on
   * every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + subtitle.hashCode()
      result = result * 37 + body.hashCode()
      result = result * 37 + calculator_tool.hashCode()
      result = result * 37 + unit_conversion_tool.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields appear; strings pass through sanitize while tool payloads use their own
   * toString, so a response with just title "x" prints FastToolResponse{title=x}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (title != null) result += """title=${sanitize(title)}"""
    if (subtitle != null) result += """subtitle=${sanitize(subtitle)}"""
    if (body != null) result += """body=${sanitize(body)}"""
    if (calculator_tool != null) result += """calculator_tool=$calculator_tool"""
    if (unit_conversion_tool != null) result += """unit_conversion_tool=$unit_conversion_tool"""
    return result.joinToString(prefix = "FastToolResponse{", separator = ", ", postfix = "}")
  }

  /**
   * Because copy calls the constructor, setting one tool on an instance that already holds the
   * other throws; pass null for the other tool in the same call.
   */
  public fun copy(
    title: String? = this.title,
    subtitle: String? = this.subtitle,
    body: String? = this.body,
    calculator_tool: CalculatorTool? = this.calculator_tool,
    unit_conversion_tool: UnitConversionTool? = this.unit_conversion_tool,
    unknownFields: ByteString = this.unknownFields,
  ): FastToolResponse = FastToolResponse(title, subtitle, body, calculator_tool, unit_conversion_tool,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FastToolResponse> = object : ProtoAdapter<FastToolResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      FastToolResponse::class, 
      "type.googleapis.com/pellevo.FastToolResponse", 
      PROTO_3, 
      null, 
      "chat.proto"
    ) {
      // All fields use nullable presence, so a null field adds 0 bytes while an empty title still
      // costs a key byte and a zero length byte; given the constructor check, at most one of the
      // two tool sizes is non-zero.
      public override fun encodedSize(value: FastToolResponse): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.subtitle)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.body)
        size += CalculatorTool.ADAPTER.encodedSizeWithTag(4, value.calculator_tool)
        size += UnitConversionTool.ADAPTER.encodedSizeWithTag(5, value.unit_conversion_tool)
        return size
      }

      // Fields go out in ascending tag order, with the retained unknown bytes appended after the
      // known ones.
      public override fun encode(writer: ProtoWriter, value: FastToolResponse) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subtitle)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.body)
        CalculatorTool.ADAPTER.encodeWithTag(writer, 4, value.calculator_tool)
        UnitConversionTool.ADAPTER.encodeWithTag(writer, 5, value.unit_conversion_tool)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds the output from the end, so this order mirrors the forward
      // encoder and yields identical bytes.
      public override fun encode(writer: ReverseProtoWriter, value: FastToolResponse) {
        writer.writeBytes(value.unknownFields)
        UnitConversionTool.ADAPTER.encodeWithTag(writer, 5, value.unit_conversion_tool)
        CalculatorTool.ADAPTER.encodeWithTag(writer, 4, value.calculator_tool)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.body)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subtitle)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
      }

      public override fun decode(reader: ProtoReader): FastToolResponse {
        var title: String? = null
        var subtitle: String? = null
        var body: String? = null
        var calculator_tool: CalculatorTool? = null
        var unit_conversion_tool: UnitConversionTool? = null
        // Each tag assigns its whole value, so for a repeated tag the last occurrence wins and
        // tool sub-messages are replaced, not merged.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> title = ProtoAdapter.STRING.decode(reader)
            2 -> subtitle = ProtoAdapter.STRING.decode(reader)
            3 -> body = ProtoAdapter.STRING.decode(reader)
            4 -> calculator_tool = CalculatorTool.ADAPTER.decode(reader)
            5 -> unit_conversion_tool = UnitConversionTool.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The oneof check runs in this constructor call, so a stream holding both tag 4 and tag 5
        // ends in IllegalArgumentException instead of a message.
        return FastToolResponse(
          title = title,
          subtitle = subtitle,
          body = body,
          calculator_tool = calculator_tool,
          unit_conversion_tool = unit_conversion_tool,
          unknownFields = unknownFields
        )
      }

      // Strings are kept; a present tool is swapped for its adapter's redacted form and unknown
      // bytes are dropped, and since a null tool stays null the one-tool rule still holds.
      public override fun redact(value: FastToolResponse): FastToolResponse = value.copy(
        calculator_tool = value.calculator_tool?.let(CalculatorTool.ADAPTER::redact),
        unit_conversion_tool = value.unit_conversion_tool?.let(UnitConversionTool.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed Java serialization version for the message class.
    private const val serialVersionUID: Long = 0L
  }
}
