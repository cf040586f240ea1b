/*
 * Models a oneof that carries either a text string or an AssetMetadata value, never both, and maps
 * it to and from proto3 bytes. The init block enforces the oneof rule at construction, so every
 * path that builds a Content, including copy and decode, is checked. The companion ADAPTER sizes,
 * writes and reads the two tags, and hands the nested message to AssetMetadata.ADAPTER.
 * Unrecognized fields are kept so they survive a decode followed by a re-encode.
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

class Content(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    oneofName = "content",
    schemaIndex = 0,
  )
  val text: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "melbedor.AssetMetadata#ADAPTER",
    oneofName = "content",
    schemaIndex = 1,
  )
  val asset: AssetMetadata? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Content, Nothing>(ADAPTER, unknownFields) {
  /**
   * countNonNull counts the non-null arguments, so (null, null) or one set value passes, while
   * both set throws IllegalArgumentException. Because decode calls this constructor, input bytes
   * carrying both tag 1 and tag 2 make decoding fail rather than keeping one of them.
   */
  init {
    require(countNonNull(text, asset) <= 1) {
      "At most one of text, asset may be non-null"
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
    if (other !is Content) return false
    if (unknownFields != other.unknownFields) return false
    if (text != other.text) return false
    if (asset != other.asset) return false
    return true
  }

  /**
   * Null fields hash to 0 through Kotlin's nullable hashCode. For example, Content(text = "a")
   * hashes as ((u * 37) + "a".hashCode()) * 37 + 0, where u is the unknown-field hash.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + text.hashCode()
      result = result * 37 + asset.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (text != null) result += """text=${sanitize(text)}"""
    if (asset != null) result += """asset=$asset"""
    return result.joinToString(prefix = "Content{", separator = ", ", postfix = "}")
  }

  public fun copy(
    text: String? = this.text,
    asset: AssetMetadata? = this.asset,
    unknownFields: ByteString = this.unknownFields,
  ): Content = Content(text, asset, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<Content> = object : ProtoAdapter<Content>(
      FieldEncoding.LENGTH_DELIMITED, 
      Content::class, 
      "type.googleapis.com/melbedor.Content", 
      Syntax.PROTO_3, 
      null, 
      "system_prompt.proto"
    ) {
      // These oneof fields are sized and written with no empty-value check. A null adds no bytes,
      // but an empty non-null text is still written, so a oneof set to "" survives a round trip.
      public override fun encodedSize(`value`: Content): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
        size += AssetMetadata.ADAPTER.encodedSizeWithTag(2, value.asset)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Content) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
        AssetMetadata.ADAPTER.encodeWithTag(writer, 2, value.asset)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: Content) {
        writer.writeBytes(value.unknownFields)
        AssetMetadata.ADAPTER.encodeWithTag(writer, 2, value.asset)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
      }

      public override fun decode(reader: ProtoReader): Content {
        var text: String? = null
        var asset: AssetMetadata? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> text = ProtoAdapter.STRING.decode(reader)
            2 -> asset = AssetMetadata.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Content(
          text = text,
          asset = asset,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into the nested asset through its adapter and drops unknown bytes; text
      // is kept as is.
      public override fun redact(`value`: Content): Content = value.copy(
        asset = value.asset?.let(AssetMetadata.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
