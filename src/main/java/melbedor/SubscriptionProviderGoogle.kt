/*
 * Holds a subscription's product id and purchase token as two proto3 string fields, tags 1 and 2,
 * and moves them to and from the wire through ADAPTER. An empty string is the default and is never
 * written, so encodedSize, both encode overloads and decode keep that rule together: a field left
 * out on the wire comes back as "". Bytes under any other tag are kept in unknownFields and
 * re-emitted after the known fields, and equals, hashCode and copy include them.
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

/**
 * Google Play details of a subscription.
 */
public class SubscriptionProviderGoogle(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val product_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val purchase_token: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SubscriptionProviderGoogle, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SubscriptionProviderGoogle) return false
    if (unknownFields != other.unknownFields) return false
    if (product_id != other.product_id) return false
    if (purchase_token != other.purchase_token) return false
    return true
  }

  /**
   * Folds unknownFields, product_id and purchase_token together with multiplier 37 and caches the
   * result in super.hashCode; 0 marks it as not yet computed.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + product_id.hashCode()
      result = result * 37 + purchase_token.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Each string passes through Wire's sanitize, which escapes characters such as commas and
    // braces that would blur the field boundaries in the printed text.
    result += """product_id=${sanitize(product_id)}"""
    result += """purchase_token=${sanitize(purchase_token)}"""
    return result.joinToString(prefix = "SubscriptionProviderGoogle{", separator = ", ", postfix = "}")
  }

  public fun copy(
    product_id: String = this.product_id,
    purchase_token: String = this.purchase_token,
    unknownFields: ByteString = this.unknownFields,
  ): SubscriptionProviderGoogle = SubscriptionProviderGoogle(product_id, purchase_token, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SubscriptionProviderGoogle> = object : ProtoAdapter<SubscriptionProviderGoogle>(
      FieldEncoding.LENGTH_DELIMITED,
      SubscriptionProviderGoogle::class,
      "type.googleapis.com/melbedor.SubscriptionProviderGoogle",
      Syntax.PROTO_3,
      null,
      "subscriptions.proto"
    ) {
      public override fun encodedSize(`value`: SubscriptionProviderGoogle): Int {
        var size = value.unknownFields.size
        // Each non-empty string costs one tag byte, a length varint and its UTF-8 bytes:
        // product_id "abc" gives 1 + 1 + 3 = 5, an empty purchase_token adds 0, and unknownFields
        // add their own size.
        if (value.product_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.product_id)
        if (value.purchase_token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.purchase_token)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: SubscriptionProviderGoogle) {
        if (value.product_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.product_id)
        if (value.purchase_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.purchase_token)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so fields go in last-to-first: unknown
      // bytes, then tag 2, then tag 1, giving the same forward order as the other overload.
      public override fun encode(writer: ReverseProtoWriter, `value`: SubscriptionProviderGoogle) {
        writer.writeBytes(value.unknownFields)
        if (value.purchase_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.purchase_token)
        if (value.product_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.product_id)
      }

      public override fun decode(reader: ProtoReader): SubscriptionProviderGoogle {
        var product_id: String = ""
        var purchase_token: String = ""
        // A tag seen twice leaves the last value; any other tag is copied into the unknownFields
        // that forEachTag returns.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> product_id = ProtoAdapter.STRING.decode(reader)
            2 -> purchase_token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SubscriptionProviderGoogle(
          product_id = product_id,
          purchase_token = purchase_token,
          unknownFields = unknownFields
        )
      }

      // Clears only unknownFields; product_id and purchase_token are copied over as they are.
      public override fun redact(`value`: SubscriptionProviderGoogle): SubscriptionProviderGoogle = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
