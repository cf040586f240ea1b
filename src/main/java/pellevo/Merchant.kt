/*
 * Holds a merchant record of three string fields and converts it to and from the protobuf wire
 * format through the ADAPTER in its companion. The encodedSize, both encode methods and decode all
 * treat an empty string as absent: it is never written, and a missing tag decodes back to an empty
 * string. Tags the decoder doesn't recognise are kept as unknownFields. They are written back
 * after the known fields and are counted by equals and hashCode.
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
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

public class Merchant(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "merchantId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val merchant_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val name: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "iconUrl",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val icon_url: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Merchant, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so changed instances have to be built with copy instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    merchant_id: String = this.merchant_id,
    name: String = this.name,
    icon_url: String = this.icon_url,
    unknownFields: ByteString = this.unknownFields,
  ): Merchant = Merchant(merchant_id, name, icon_url, unknownFields)

  /**
   * Unknown bytes are compared too, so two merchants with equal strings but different unrecognised
   * fields are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Merchant) return false
    if (unknownFields != other.unknownFields) return false
    if (merchant_id != other.merchant_id) return false
    if (name != other.name) return false
    if (icon_url != other.icon_url) return false
    return true
  }

  /**
   * Caches the result in the inherited hashCode field. A computed value of 0 looks uncached, so in
   * that case it is recomputed on every call.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + merchant_id.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + icon_url.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Unlike encoding, this prints all three fields even when they are empty, each passed through
   * sanitize. Unknown fields are left out.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """merchant_id=${sanitize(merchant_id)}"""
    result += """name=${sanitize(name)}"""
    result += """icon_url=${sanitize(icon_url)}"""
    return result.joinToString(prefix = "Merchant{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Merchant> = object : ProtoAdapter<Merchant>(
      FieldEncoding.LENGTH_DELIMITED, 
      Merchant::class, 
      "type.googleapis.com/pellevo.Merchant", 
      PROTO_3, 
      null, 
      "shop.proto"
    ) {
      // Must agree byte for byte with what encode writes. For example, merchant_id "m1" alone
      // costs one key byte, one length byte and two bytes of text, so 4 plus the size of
      // unknownFields.
      public override fun encodedSize(`value`: Merchant): Int {
        var size = value.unknownFields.size
        if (value.merchant_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.merchant_id)
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
        if (value.icon_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.icon_url)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Merchant) {
        if (value.merchant_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.merchant_id)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        if (value.icon_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.icon_url)
        writer.writeBytes(value.unknownFields)
      }

      // Writes back to front so the buffer ends up in the same order as the forward encode: known
      // fields by ascending tag, then the unknown bytes.
      public override fun encode(writer: ReverseProtoWriter, `value`: Merchant) {
        writer.writeBytes(value.unknownFields)
        if (value.icon_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.icon_url)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        if (value.merchant_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.merchant_id)
      }

      public override fun decode(reader: ProtoReader): Merchant {
        var merchant_id: String = ""
        var name: String = ""
        var icon_url: String = ""
        // If a tag repeats, the later value overwrites the earlier one. forEachTag returns the
        // bytes collected by readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> merchant_id = ProtoAdapter.STRING.decode(reader)
            2 -> name = ProtoAdapter.STRING.decode(reader)
            3 -> icon_url = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Merchant(
          merchant_id = merchant_id,
          name = name,
          icon_url = icon_url,
          unknownFields = unknownFields
        )
      }

      // None of the fields is marked redacted, so only the unknown bytes are dropped and all three
      // strings are kept.
      public override fun redact(`value`: Merchant): Merchant = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
