/*
 * Brand is a protobuf message with two proto3 string fields, name and icon_url, and it keeps any
 * unrecognised wire bytes in unknownFields. The companion ADAPTER does all the wire work:
 * encodedSize measures a value, the two encode overloads write it forwards or in reverse, and
 * decode rebuilds an instance tag by tag. The Message base class is given this adapter. equals,
 * hashCode and toString all read the same two fields plus unknownFields.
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

class Brand(
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0, tag = 1)
    val name: String = "",
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "iconUrl", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1, tag = 2)
    val icon_url: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Brand, Nothing>(ADAPTER, unknownFields) {

  /**
   * Every call throws AssertionError, so use copy with named arguments to get a changed instance.
   */
  @Deprecated(message = "Builders are deprecated")
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    name: String = this.name,
    icon_url: String = this.icon_url,
    unknownFields: ByteString = this.unknownFields,
  ): Brand = Brand(name, icon_url, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Brand) return false
    // Unknown bytes count toward equality, so two instances with the same name and icon_url but
    // different unrecognised fields are unequal.
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (icon_url != other.icon_url) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class and 0 means not yet computed, so a hash that really is
    // 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + icon_url.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """name=${sanitize(name)}"""
    result += """icon_url=${sanitize(icon_url)}"""
    return result.joinToString(prefix = "Brand{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Brand> = object : ProtoAdapter<Brand>(
      FieldEncoding.LENGTH_DELIMITED, 
      Brand::class, 
      "type.googleapis.com/pellevo.Brand",
      Syntax.PROTO_3, 
      null, 
      "shop.proto"
    ) {
      public override fun encodedSize(value: Brand): Int {
        var size = value.unknownFields.size
        // An empty string is the proto3 default and is left out entirely; for example, name "abc"
        // adds 1 key byte, 1 length byte and 3 data bytes, 5 bytes in all.
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        if (value.icon_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.icon_url)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: Brand) {
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        if (value.icon_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.icon_url)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields are written last-to-first to
      // give the same byte order as the forward encoder: tag 1, then tag 2, then the unknown
      // bytes.
      public override fun encode(writer: ReverseProtoWriter, value: Brand) {
        writer.writeBytes(value.unknownFields)
        if (value.icon_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.icon_url)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
      }

      public override fun decode(reader: ProtoReader): Brand {
        var name: String = ""
        var icon_url: String = ""
        // When a tag repeats, the later value overwrites the earlier one. Any other tag is read
        // and collected into the returned unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> name = ProtoAdapter.STRING.decode(reader)
            2 -> icon_url = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Brand(
          name = name,
          icon_url = icon_url,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped, and name and icon_url come through unchanged.
      public override fun redact(value: Brand): Brand = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
