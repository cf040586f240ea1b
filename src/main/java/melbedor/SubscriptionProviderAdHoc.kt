/*
 * Wraps a single product_id string as a proto3 message and moves it to and from the wire format
 * through the companion ADAPTER. The empty string is the field's default: encodedSize and both
 * encode methods skip it, and decode starts from it. As a result, an empty product_id and an
 * absent one look the same on the wire. Unrecognised tags are kept as unknownFields bytes and
 * written again after the known field, and equality, hashing and copy cover both values.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class SubscriptionProviderAdHoc(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "productId",
    schemaIndex = 0,
  )
  public val product_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SubscriptionProviderAdHoc, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * The defaults keep the current values, so naming one argument replaces only that field.
   */
  public fun copy(product_id: String = this.product_id, unknownFields: ByteString =
      this.unknownFields): SubscriptionProviderAdHoc = SubscriptionProviderAdHoc(product_id,
      unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SubscriptionProviderAdHoc) return false
    // Unknown bytes count, so equal product_id values with different preserved bytes still compare
    // unequal.
    if (unknownFields != other.unknownFields) return false
    if (product_id != other.product_id) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    // The result is the unknownFields hash times 37 plus the string hash. It is cached in
    // hashCode, but only when it is not 0, because 0 means not yet computed.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + product_id.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // product_id is always printed, even when empty, after passing through sanitize.
    result += """product_id=${sanitize(product_id)}"""
    return result.joinToString(prefix = "SubscriptionProviderAdHoc{", separator = ", ", postfix =
        "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SubscriptionProviderAdHoc> = object :
        ProtoAdapter<SubscriptionProviderAdHoc>(
      FieldEncoding.LENGTH_DELIMITED, 
      SubscriptionProviderAdHoc::class, 
      "type.googleapis.com/melbedor.SubscriptionProviderAdHoc", 
      Syntax.PROTO_3, 
      null, 
      "subscriptions.proto"
    ) {
      public override fun encodedSize(value: SubscriptionProviderAdHoc): Int {
        var size = value.unknownFields.size
        // For product_id "ab" this adds one tag byte, one length byte and two content bytes, 4 in
        // all.
        if (value.product_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.product_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: SubscriptionProviderAdHoc): Unit {
        if (value.product_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.product_id)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: SubscriptionProviderAdHoc):
          Unit {
        // The reverse writer fills from the end, so the unknown bytes written first end up after
        // the product_id record.
        writer.writeBytes(value.unknownFields)
        if (value.product_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.product_id)
      }

      public override fun decode(reader: ProtoReader): SubscriptionProviderAdHoc {
        var product_id: String = ""
        // A repeated tag 1 overwrites the earlier value, so the last product_id read wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Reading is not guarded by emptiness, so a present but empty string decodes to the
            // same default.
            1 -> product_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SubscriptionProviderAdHoc(
          product_id = product_id,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared, and product_id stays because its WireField annotation
      // does not mark it as redacted.
      public override fun redact(value: SubscriptionProviderAdHoc): SubscriptionProviderAdHoc =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
