/*
 * Wraps a single nested BillingInfo message as the request for creating a customer record,
 * together with the proto3 adapter that sizes, encodes, decodes and redacts it. billing_info is
 * nullable, and null stands for not set: size, both encode paths and toString skip it, and decode
 * leaves it null when tag 1 never appears. Unknown tags are kept as raw bytes so re-encoding does
 * not lose them. Redaction empties those bytes and redacts the nested message through
 * BillingInfo's adapter.
 */
package melbedor

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import okio.ByteString
import pricing.BillingInfo

public class CreateStripeCustomerRequest(
  @field:WireField(
    tag = 1,
    adapter = "prod_charger.BillingInfo#ADAPTER",
    jsonName = "billingInfo",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val billing_info: BillingInfo? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateStripeCustomerRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateStripeCustomerRequest) return false
    // Unknown bytes are compared too, so requests that are otherwise identical but carry different
    // retained extras are not equal.
    return unknownFields == other.unknownFields
        && billing_info == other.billing_info
  }

  public override fun hashCode(): Int {
    // Cached in the inherited field, where 0 means not yet computed; a null billing_info
    // contributes 0.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + billing_info.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // A request with no billing_info prints as the class name followed by empty braces.
    if (billing_info != null) result += """billing_info=$billing_info"""
    return result.joinToString(", ", "CreateStripeCustomerRequest{", "}")
  }

  public fun copy(billing_info: BillingInfo? = this.billing_info,
      unknownFields: ByteString = this.unknownFields): CreateStripeCustomerRequest =
      CreateStripeCustomerRequest(billing_info, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CreateStripeCustomerRequest> = object :
        ProtoAdapter<CreateStripeCustomerRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      CreateStripeCustomerRequest::class,
      "type.googleapis.com/melbedor.CreateStripeCustomerRequest", 
      PROTO_3, 
      null, 
      "subscriptions.proto"
    ) {
      public override fun encodedSize(`value`: CreateStripeCustomerRequest): Int  {
        var size = value.unknownFields.size
        // This null guard mirrors the one in both encode paths, and all three must agree or the
        // declared size will not match the bytes written.
        if (value.billing_info != null) size += BillingInfo.ADAPTER.encodedSizeWithTag(1,
            value.billing_info)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: CreateStripeCustomerRequest): Unit  {
        if (value.billing_info != null) BillingInfo.ADAPTER.encodeWithTag(writer, 1,
            value.billing_info)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter,
          `value`: CreateStripeCustomerRequest): Unit  {
        writer.writeBytes(value.unknownFields)
        // The reverse writer fills from the end backward, so the unknown bytes are written before
        // the field in order to end up after it.
        if (value.billing_info != null) BillingInfo.ADAPTER.encodeWithTag(writer, 1,
            value.billing_info)
      }

      public override fun decode(reader: ProtoReader): CreateStripeCustomerRequest  {
        var billing_info: BillingInfo? = null
        // Each occurrence of tag 1 decodes a whole BillingInfo and replaces the previous one
        // rather than merging with it; all other tags are collected into unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> billing_info = BillingInfo.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateStripeCustomerRequest(
          billing_info = billing_info,
          unknownFields = unknownFields
        )
      }

      // The nested message is redacted by its own adapter, which decides which of its parts to
      // clear; a null billing_info stays null, and the unknown bytes are emptied.
      public override fun redact(`value`: CreateStripeCustomerRequest):
          CreateStripeCustomerRequest = value.copy(
        billing_info = value.billing_info?.let(BillingInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
