/*
 * OfferingActionLink holds one url string plus preserved unknown bytes, and its companion ADAPTER
 * moves it to and from the proto3 wire form. The empty string is the url default and is never
 * written, so an instance with an empty url and no unknown fields encodes to zero bytes and
 * decodes back to an equal one.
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
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class OfferingActionLink(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
    label = OMIT_IDENTITY,
  )
  public val url: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<OfferingActionLink, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(url: String = this.url, unknownFields: ByteString = this.unknownFields):
      OfferingActionLink = OfferingActionLink(url, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OfferingActionLink) return false
    // unknownFields are compared before url, so equal urls with different extra bytes are unequal.
    if (unknownFields != other.unknownFields) return false
    if (url != other.url) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached with 0 as the not-computed marker; the result is u*37 + hash(url), where
    // u is the unknown-fields hash.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + url.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // url is always shown, even when empty, after passing through sanitize.
    result += """url=${sanitize(url)}"""
    return result.joinToString(prefix = "OfferingActionLink{", separator = ", ", postfix = "}")
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<OfferingActionLink> = object :
        ProtoAdapter<OfferingActionLink>(
      FieldEncoding.LENGTH_DELIMITED, 
      OfferingActionLink::class, 
      "type.googleapis.com/pellevo.OfferingActionLink", 
      PROTO_3,
      null, 
      "shop.proto"
    ) {
      public override fun encodedSize(`value`: OfferingActionLink): Int {
        var size = value.unknownFields.size
        // Same empty-string check as both encode methods, so the size equals the bytes written.
        if (value.url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: OfferingActionLink) {
        if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: OfferingActionLink) {
        writer.writeBytes(value.unknownFields)
        // Unknown bytes are written first so that, with the reverse writer, they end up after the
        // url in the output.
        if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
      }

      public override fun decode(reader: ProtoReader): OfferingActionLink {
        // Starts at the empty default: a missing tag 1 leaves it empty, and a repeated one keeps
        // the last value.
        var url: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> url = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return OfferingActionLink(
          url = url,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are cleared; the url itself is kept unchanged.
      public override fun redact(`value`: OfferingActionLink): OfferingActionLink =
          value.copy(unknownFields = ByteString.EMPTY)
    }
  }
}
