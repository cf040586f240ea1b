/*
 * Models a proto3 message that holds a repeated list of Subscription messages under field tag 1,
 * and supplies the ADAPTER that sizes, encodes, decodes and redacts it. Decoding collects each
 * tag-1 entry in wire order and keeps every other tag as raw unknownFields bytes. Encoding writes
 * those bytes back after the list, so unrecognized data survives a round trip. equals and hashCode
 * cover both the list and the unknown bytes, and hashCode caches its result in the Message base.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

public class GetSubscriptionsResponse(
  subscriptions: List<Subscription> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetSubscriptionsResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "melbedor.Subscription#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Held as returned by immutableCopyOf. An empty list encodes to zero bytes and decodes back to
   * an empty list.
   */
  public val subscriptions: List<Subscription> = immutableCopyOf("subscriptions", subscriptions)

  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError. Instances are changed through copy instead, and the hidden
   * deprecation level keeps Kotlin callers from reaching this method.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(subscriptions: List<Subscription> = this.subscriptions, unknownFields: ByteString = this.unknownFields): GetSubscriptionsResponse = GetSubscriptionsResponse(subscriptions, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetSubscriptionsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (subscriptions != other.subscriptions) return false
    return true
  }

  public override fun hashCode(): Int {
    // super.hashCode stays 0 until the hash is first computed and is cached there afterwards. A
    // hash that itself works out to 0 is therefore recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + subscriptions.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out entirely, so an empty message prints as just the prefix and
    // postfix.
    if (subscriptions.isNotEmpty()) result += """subscriptions=$subscriptions"""
    return result.joinToString(prefix = "GetSubscriptionsResponse{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetSubscriptionsResponse> = object : ProtoAdapter<GetSubscriptionsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetSubscriptionsResponse::class, 
      "type.googleapis.com/melbedor.GetSubscriptionsResponse", 
      PROTO_3, 
      null, 
      "subscriptions.proto"
    ) {
      public override fun encodedSize(`value`: GetSubscriptionsResponse): Int {
        var size = value.unknownFields.size
        // Each element costs one key byte, a length varint and its body. For example, two
        // subscriptions of 10 bytes each add 2 × (1 + 1 + 10) = 24 bytes, and an empty list adds
        // nothing.
        size += Subscription.ADAPTER.asRepeated().encodedSizeWithTag(1, value.subscriptions)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetSubscriptionsResponse) {
        Subscription.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.subscriptions)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: GetSubscriptionsResponse) {
        // The reverse writer fills its buffer from the end, so the unknown bytes are written first
        // here to land after the list, matching the forward encode above.
        writer.writeBytes(value.unknownFields)
        Subscription.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.subscriptions)
      }

      public override fun decode(reader: ProtoReader): GetSubscriptionsResponse {
        val subscriptions = mutableListOf<Subscription>()
        val unknownFields = reader.forEachTag { tag -> when (tag) {
          // Every tag-1 occurrence appends rather than replaces, so entries keep their wire order
          // and a list split across the input is merged.
          1 -> subscriptions.add(Subscription.ADAPTER.decode(reader))
          else -> reader.readUnknownField(tag)
        }
        }
        return GetSubscriptionsResponse(
          subscriptions = subscriptions,
          unknownFields = unknownFields
        )
      }

      // Runs Subscription's own redact on each element and drops all unknown bytes, whose contents
      // no field rule covers.
      public override fun redact(`value`: GetSubscriptionsResponse): GetSubscriptionsResponse = value.copy(
        subscriptions = value.subscriptions.redactElements(Subscription.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed version id used when the message goes through Java serialization.
     */
    private const val serialVersionUID: Long = 0L
  }
}
