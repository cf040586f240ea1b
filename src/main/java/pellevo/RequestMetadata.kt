/*
 * Describes a request's settings, an optional model name plus a ModelMode and a UiLayout.Effort,
 * as an immutable protocol buffer message in which null means the field is absent. The companion
 * ADAPTER turns it into bytes and back, checking each field against null rather than against a
 * default value. When decoding meets an enum number that the local enum type lacks, the number is
 * kept as an unknown field instead of failing, and encoding writes those bytes back out, so such
 * values survive a round trip. Equality and the cached hash cover all three fields and the unknown
 * bytes.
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
import model_config.ModelMode
import okio.ByteString

class RequestMetadata(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
  )
  val model: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "model_config.ModelMode#ADAPTER",
    schemaIndex = 1,
  )
  val mode: ModelMode? = null,
  @field:WireField(
    tag = 3,
    adapter = "pellevo.UiLayout${'$'}Effort#ADAPTER",
    schemaIndex = 2,
  )
  val effort: UiLayout.Effort? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RequestMetadata, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    model: String? = this.model,
    mode: ModelMode? = this.mode,
    effort: UiLayout.Effort? = this.effort,
    unknownFields: ByteString = this.unknownFields,
  ): RequestMetadata = RequestMetadata(model, mode, effort, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RequestMetadata) return false
    if (unknownFields != other.unknownFields) return false
    if (model != other.model) return false
    if (mode != other.mode) return false
    if (effort != other.effort) return false
    return true
  }

  /**
   * Cached on the base class with 0 as the "not computed" marker; each null field adds 0 before
   * the next multiplication by 37.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (model?.hashCode() ?: 0)
      result = result * 37 + (mode?.hashCode() ?: 0)
      result = result * 37 + (effort?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only model is passed through sanitize; the enums print through their own toString, and
    // absent fields are left out entirely.
    if (model != null) result += """model=${sanitize(model)}"""
    if (mode != null) result += """mode=$mode"""
    if (effort != null) result += """effort=$effort"""
    return result.joinToString(prefix = "RequestMetadata{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RequestMetadata> = object : ProtoAdapter<RequestMetadata>(
      FieldEncoding.LENGTH_DELIMITED, 
      RequestMetadata::class, 
      "type.googleapis.com/pellevo.RequestMetadata", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      override fun encodedSize(value: RequestMetadata): Int {
        var size = value.unknownFields.size
        // Each adapter's encodedSizeWithTag returns 0 for null, so only the fields that are
        // present are counted, and encode below skips the same ones.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.model)
        size += ModelMode.ADAPTER.encodedSizeWithTag(2, value.mode)
        size += UiLayout.Effort.ADAPTER.encodedSizeWithTag(3, value.effort)
        return size
      }

      override fun encode(writer: ProtoWriter, value: RequestMetadata) {
        // Fields are written in tag order, and the unknown bytes go last, so re-encoding a decoded
        // message puts unrecognised enum numbers after the known fields.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.model)
        ModelMode.ADAPTER.encodeWithTag(writer, 2, value.mode)
        UiLayout.Effort.ADAPTER.encodeWithTag(writer, 3, value.effort)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: RequestMetadata) {
        // The reverse encoder prepends, so the steps run from last to first to produce the same
        // byte order as the forward encoder.
        writer.writeBytes(value.unknownFields)
        UiLayout.Effort.ADAPTER.encodeWithTag(writer, 3, value.effort)
        ModelMode.ADAPTER.encodeWithTag(writer, 2, value.mode)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.model)
      }

      override fun decode(reader: ProtoReader): RequestMetadata {
        var model: String? = null
        var mode: ModelMode? = null
        var effort: UiLayout.Effort? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> model = ProtoAdapter.STRING.decode(reader)
            // The enum adapter throws EnumConstantNotFoundException for a number with no matching
            // constant instead of returning a value.
            2 -> try {
              mode = ModelMode.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // e.value is the unmatched number, stored as a VARINT under the same tag; mode keeps
              // whatever it held before, null if this was the only occurrence, so decoding 2 → 99
              // gives mode = null and 99 in unknownFields.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> try {
              // Same handling as for mode: an unmatched number leaves effort unchanged and is
              // recorded under tag 3 as an unknown VARINT.
              effort = UiLayout.Effort.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return RequestMetadata(
          model = model,
          mode = mode,
          effort = effort,
          unknownFields = unknownFields
        )
      }

      // None of the three fields is marked redacted, so redaction keeps them all and drops only
      // the unknown bytes, including any enum numbers kept there during decoding.
      override fun redact(value: RequestMetadata): RequestMetadata = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
