/*
 * Carries a request whose content is either inline text or a reference to an asset by its string
 * id, and converts it to and from proto3 bytes. Both choices share one oneof, so the init check
 * rejects an instance with both set, and decode reaches that check through the constructor.
 * Sizing, both encode paths and decode all use ProtoAdapter.STRING for the two tags, and unknown
 * fields are placed after the known ones.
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
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.sanitize
import okio.ByteString

class ContentRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    oneofName = "content",
    schemaIndex = 0,
  )
  val text: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "assetId",
    oneofName = "content",
    schemaIndex = 1,
  )
  val asset_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ContentRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * With text = "hi" and asset_id = "a1", countNonNull returns 2 and require throws
   * IllegalArgumentException. With both null it returns 0, so an empty oneof is allowed.
   */
  init {
    require(countNonNull(text, asset_id) <= 1) {
      "At most one of text, asset_id may be non-null"
    }
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ContentRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (text != other.text) return false
    if (asset_id != other.asset_id) return false
    return true
  }

  /**
   * The hash is cached in the base-class field, with 0 meaning not yet computed. Null fields
   * contribute 0, so a request with neither choice set hashes as unknownFields.hashCode() * 37 *
   * 37.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + text.hashCode()
      result = result * 37 + asset_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (text != null) result += """text=${sanitize(text)}"""
    if (asset_id != null) result += """asset_id=${sanitize(asset_id)}"""
    return result.joinToString(prefix = "ContentRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    text: String? = this.text,
    asset_id: String? = this.asset_id,
    unknownFields: ByteString = this.unknownFields,
  ): ContentRequest = ContentRequest(text, asset_id, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<ContentRequest> = object : ProtoAdapter<ContentRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ContentRequest::class, 
      "type.googleapis.com/melbedor.ContentRequest", 
      Syntax.PROTO_3, 
      null, 
      "system_prompt.proto"
    ) {
      public override fun encodedSize(`value`: ContentRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.asset_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ContentRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.asset_id)
        writer.writeBytes(value.unknownFields)
      }

      // Fields go in reverse tag order with the unknown bytes first, because the reverse writer
      // prepends. The finished bytes read tag 1, then tag 2, then unknown fields, the same as the
      // forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: ContentRequest) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.asset_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
      }

      // If a tag repeats in the input, each later value overwrites the earlier one. A message with
      // both tag 1 and tag 2 present fails in the constructor instead of picking one.
      public override fun decode(reader: ProtoReader): ContentRequest {
        var text: String? = null
        var asset_id: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> text = ProtoAdapter.STRING.decode(reader)
            2 -> asset_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ContentRequest(
          text = text,
          asset_id = asset_id,
          unknownFields = unknownFields
        )
      }

      // Both strings, including asset_id, are kept; only the unknown bytes are dropped.
      public override fun redact(`value`: ContentRequest): ContentRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
