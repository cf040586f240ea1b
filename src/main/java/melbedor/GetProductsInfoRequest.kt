/*
 * Defines an immutable protobuf request that holds one optional SubscriptionProvider, together
 * with a ProtoAdapter that sizes, writes, reads and redacts it. Callers build instances with the
 * constructor or copy. ADAPTER turns an instance into bytes under tag 1 and back again. Tags it
 * does not recognise are kept in unknownFields, so they survive a decode followed by an encode.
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
import kotlin.collections.joinToString
import okio.ByteString

class GetProductsInfoRequest(
  @field:WireField(
    tag = 1,
    adapter = "melbedor.SubscriptionProvider#ADAPTER",
    schemaIndex = 0,
  )
  val provider: SubscriptionProvider? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetProductsInfoRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so Kotlin callers must use the constructor or copy instead of a builder.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing  =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(provider: SubscriptionProvider? = this.provider, unknownFields: ByteString = this.unknownFields) =
      GetProductsInfoRequest(provider, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetProductsInfoRequest) return false
    // unknownFields is compared first, so two requests with the same provider but different
    // unrecognised bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (provider != other.provider) return false
    return true
  }

  override fun hashCode(): Int {
    // The base Message keeps 0 here until the hash is first computed, so a hash that happens to
    // come out as 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The running result is multiplied by 37 and the provider's hash is added, with a null
      // provider counting as 0.
      result = result * 37 + (provider?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields are printed, so an empty request prints GetProductsInfoRequest{}, and
    // one with provider P prints GetProductsInfoRequest{provider=P}.
    if (provider != null) result += """provider=$provider"""
    return result.joinToString(prefix = "GetProductsInfoRequest{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetProductsInfoRequest> = object : ProtoAdapter<GetProductsInfoRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetProductsInfoRequest::class, 
      "type.googleapis.com/melbedor.GetProductsInfoRequest", 
      Syntax.PROTO_3, 
      null, 
      "subscriptions.proto"
    ) {
      override fun encodedSize(`value`: GetProductsInfoRequest): Int {
        var size = value.unknownFields.size
        // encodedSizeWithTag gives 0 for a null provider, so an empty request's size is just the
        // length of its unknown bytes.
        size += SubscriptionProvider.ADAPTER.encodedSizeWithTag(1, value.provider)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetProductsInfoRequest) {
        SubscriptionProvider.ADAPTER.encodeWithTag(writer, 1, value.provider)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end, so the steps run opposite to the forward
      // encode and the bytes come out in the same order.
      override fun encode(writer: ReverseProtoWriter, `value`: GetProductsInfoRequest) {
        writer.writeBytes(value.unknownFields)
        SubscriptionProvider.ADAPTER.encodeWithTag(writer, 1, value.provider)
      }

      override fun decode(reader: ProtoReader): GetProductsInfoRequest {
        var provider: SubscriptionProvider? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A provider number this enum does not define raises EnumConstantNotFoundException. In
            // that case the raw number is kept as a varint unknown field under tag 1, and provider
            // stays null.
            1 -> try {
              provider = SubscriptionProvider.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return GetProductsInfoRequest(
          provider = provider,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped, and the provider value is kept as it is.
      override fun redact(`value`: GetProductsInfoRequest): GetProductsInfoRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
