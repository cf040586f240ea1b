/*
 * Defines a protobuf response whose four Products fields form a oneof named provider, so at most
 * one of google, apple, stripe and x may be set. The companion ADAPTER serialises, parses and
 * redacts it. The init block enforces the oneof on every path that builds an instance, including
 * copy and decode. Unrecognised tags are carried in unknownFields through decode and encode, and
 * hashCode stores its result in the base Message after the first computation.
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
import com.squareup.wire.`internal`.countNonNull
import kotlin.collections.joinToString
import pricing.Products
import okio.ByteString

class GetProductsInfoResponse(
  @field:WireField(
    tag = 1,
    oneofName = "provider",
    adapter = "prod_charger.Products#ADAPTER",
    schemaIndex = 0,
  )
  val google: Products? = null,
  @field:WireField(
    tag = 2,
    oneofName = "provider",
    adapter = "prod_charger.Products#ADAPTER",
    schemaIndex = 1,
  )
  val apple: Products? = null,
  @field:WireField(
    tag = 3,
    oneofName = "provider",
    adapter = "prod_charger.Products#ADAPTER",
    schemaIndex = 2,
  )
  val stripe: Products? = null,
  @field:WireField(
    tag = 4,
    oneofName = "provider",
    adapter = "prod_charger.Products#ADAPTER",
    schemaIndex = 3,
  )
  val x: Products? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetProductsInfoResponse, Nothing>(ADAPTER, unknownFields) {
  init {
    // Throws IllegalArgumentException when two or more fields are non-null. For example, setting
    // both google and apple counts 2 and fails, while setting none of them is allowed.
    require(countNonNull(google, apple, stripe, x) <= 1) {
      "At most one of google, apple, stripe, x may be non-null"
    }
  }

  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing  =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Each argument defaults to the current value. So calling copy(apple = p) on a response that
   * already holds google keeps google as well, and the init check then throws. Pass null for the
   * old field to switch cases.
   */
  fun copy(
    google: Products? = this.google,
    apple: Products? = this.apple,
    stripe: Products? = this.stripe,
    x: Products? = this.x,
    unknownFields: ByteString = this.unknownFields,
  ) = GetProductsInfoResponse(google, apple, stripe, x, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetProductsInfoResponse) return false
    // Unknown bytes take part in equality, so responses with the same provider data but different
    // unrecognised tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (google != other.google) return false
    if (apple != other.apple) return false
    if (stripe != other.stripe) return false
    if (x != other.x) return false
    return true
  }

  override fun hashCode(): Int {
    // A stored value of 0 means the hash has not been computed yet, so a computed hash of 0 is
    // recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running result by 37 and adds one field's hash, with null
      // counting as 0. Because of this, field order affects the result.
      result = result * 37 + (google?.hashCode() ?: 0)
      result = result * 37 + (apple?.hashCode() ?: 0)
      result = result * 37 + (stripe?.hashCode() ?: 0)
      result = result * 37 + (x?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // At most one of these lines runs for a valid response, so the output is
    // GetProductsInfoResponse{} or shows a single field.
    if (google != null) result += """google=$google"""
    if (apple != null) result += """apple=$apple"""
    if (stripe != null) result += """stripe=$stripe"""
    if (x != null) result += """x=$x"""
    return result.joinToString(prefix = "GetProductsInfoResponse{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetProductsInfoResponse> = object : ProtoAdapter<GetProductsInfoResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetProductsInfoResponse::class, 
      "type.googleapis.com/melbedor.GetProductsInfoResponse", 
      Syntax.PROTO_3, 
      null, 
      "subscriptions.proto"
    ) {
      override fun encodedSize(`value`: GetProductsInfoResponse): Int {
        // Null fields add nothing to the size, so the total is the bytes of the one set field plus
        // the unknown bytes.
        var size = value.unknownFields.size
        size += Products.ADAPTER.encodedSizeWithTag(1, value.google)
        size += Products.ADAPTER.encodedSizeWithTag(2, value.apple)
        size += Products.ADAPTER.encodedSizeWithTag(3, value.stripe)
        size += Products.ADAPTER.encodedSizeWithTag(4, value.x)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetProductsInfoResponse) {
        // Set fields are written in tag order from 1 to 4 and null ones are skipped, then the
        // unknown bytes follow.
        Products.ADAPTER.encodeWithTag(writer, 1, value.google)
        Products.ADAPTER.encodeWithTag(writer, 2, value.apple)
        Products.ADAPTER.encodeWithTag(writer, 3, value.stripe)
        Products.ADAPTER.encodeWithTag(writer, 4, value.x)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GetProductsInfoResponse) {
        // The reverse writer builds the output from the end, so writing the unknown bytes first
        // and the tags from 4 down to 1 yields the same layout as the forward encode.
        writer.writeBytes(value.unknownFields)
        Products.ADAPTER.encodeWithTag(writer, 4, value.x)
        Products.ADAPTER.encodeWithTag(writer, 3, value.stripe)
        Products.ADAPTER.encodeWithTag(writer, 2, value.apple)
        Products.ADAPTER.encodeWithTag(writer, 1, value.google)
      }

      override fun decode(reader: ProtoReader): GetProductsInfoResponse {
        var google: Products? = null
        var apple: Products? = null
        var stripe: Products? = null
        var x: Products? = null
        // A repeated tag overwrites the earlier value. If the input holds two different provider
        // tags, both are kept and the constructor call below throws.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> google = Products.ADAPTER.decode(reader)
            2 -> apple = Products.ADAPTER.decode(reader)
            3 -> stripe = Products.ADAPTER.decode(reader)
            4 -> x = Products.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetProductsInfoResponse(
          google = google,
          apple = apple,
          stripe = stripe,
          x = x,
          unknownFields = unknownFields
        )
      }

      // Each nested Products value is redacted through its own adapter and the unknown bytes are
      // dropped. A null field stays null, so the oneof rule still holds.
      override fun redact(`value`: GetProductsInfoResponse): GetProductsInfoResponse = value.copy(
        google = value.google?.let(Products.ADAPTER::redact),
        apple = value.apple?.let(Products.ADAPTER::redact),
        stripe = value.stripe?.let(Products.ADAPTER::redact),
        x = value.x?.let(Products.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
