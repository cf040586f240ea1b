/*
 * Carries an optional subscription provider and an optional status as a proto3 message, with the
 * companion ADAPTER handling size, encoding and decoding. Both fields are nullable enums where
 * null means unset; they are passed straight to the enum adapters, which write nothing and count
 * no bytes for null. On decode, an enum number that the local enum does not define is neither
 * dropped nor fatal. It is stored into unknownFields as a varint so that it survives re-encoding,
 * and the field itself stays null.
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
import okio.ByteString

public class GetSubscriptionsRequest(
  provider: SubscriptionProvider? = null,
  status: SubscriptionStatus? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetSubscriptionsRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * No label is given, so the field is optional and is absent from the output when it is null.
   */
  @WireField(
    tag = 1,
    adapter = "melbedor.SubscriptionProvider#ADAPTER",
    schemaIndex = 0,
  )
  public val provider: SubscriptionProvider? = provider

  @WireField(
    tag = 2,
    adapter = "melbedor.SubscriptionStatus#ADAPTER",
    schemaIndex = 1,
  )
  public val status: SubscriptionStatus? = status

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * A null field equals only null, and unknownFields must also match.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetSubscriptionsRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (provider != other.provider) return false
    if (status != other.status) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null field adds 0, so a message with both fields null hashes to u*37*37, where u is the
      // unknownFields hash.
      result = result * 37 + (provider?.hashCode() ?: 0)
      result = result * 37 + (status?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so an empty request prints GetSubscriptionsRequest{}.
    if (provider != null) result += """provider=$provider"""
    if (status != null) result += """status=$status"""
    return result.joinToString(prefix = "GetSubscriptionsRequest{", separator = ", ", postfix =
        "}")
  }

  public fun copy(
    provider: SubscriptionProvider? = this.provider,
    status: SubscriptionStatus? = this.status,
    unknownFields: ByteString = this.unknownFields,
  ): GetSubscriptionsRequest = GetSubscriptionsRequest(provider, status, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<GetSubscriptionsRequest> = object :
        ProtoAdapter<GetSubscriptionsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetSubscriptionsRequest::class, 
      "type.googleapis.com/melbedor.GetSubscriptionsRequest", 
      Syntax.PROTO_3, 
      null, 
      "subscriptions.proto"
    ) {
      override fun encodedSize(`value`: GetSubscriptionsRequest): Int {
        var size = value.unknownFields.size
        // A null value counts 0 bytes here, matching encode, which writes nothing for it.
        size += SubscriptionProvider.ADAPTER.encodedSizeWithTag(1, value.provider)
        size += SubscriptionStatus.ADAPTER.encodedSizeWithTag(2, value.status)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetSubscriptionsRequest) {
        SubscriptionProvider.ADAPTER.encodeWithTag(writer, 1, value.provider)
        SubscriptionStatus.ADAPTER.encodeWithTag(writer, 2, value.status)
        writer.writeBytes(value.unknownFields)
      }

      // Reverse of the forward order, because ReverseProtoWriter builds the output from the end.
      override fun encode(writer: ReverseProtoWriter, `value`: GetSubscriptionsRequest) {
        writer.writeBytes(value.unknownFields)
        SubscriptionStatus.ADAPTER.encodeWithTag(writer, 2, value.status)
        SubscriptionProvider.ADAPTER.encodeWithTag(writer, 1, value.provider)
      }

      override fun decode(reader: ProtoReader): GetSubscriptionsRequest {
        var provider: SubscriptionProvider? = null
        var status: SubscriptionStatus? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If the number on the wire has no SubscriptionProvider constant, the exception
            // carries that number and it is kept as an unknown varint under tag 1. provider then
            // stays null, or keeps a value read from an earlier tag 1.
            1 -> try {
              provider = SubscriptionProvider.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Same handling as tag 1: an undefined status number is kept in unknownFields under
            // tag 2.
            2 -> try {
              status = SubscriptionStatus.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return GetSubscriptionsRequest(
          provider = provider,
          status = status,
          unknownFields = unknownFields
        )
      }

      // Clears unknownFields, including any enum numbers that decode preserved there; provider and
      // status are kept.
      override fun redact(`value`: GetSubscriptionsRequest): GetSubscriptionsRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
