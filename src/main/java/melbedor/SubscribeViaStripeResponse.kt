/*
 * Holds a proto3 message with a client secret, an optional URL and a list of subscription
 * providers, plus any unknown fields, and turns it to and from protobuf bytes through the Wire
 * library. The constructor stores the values, and equals, hashCode and toString are built from
 * them. The companion ADAPTER does the encoding, decoding and redaction. Both encoders and the
 * decoder treat an empty client_secret as absent, so a secret of "" is never written and reads
 * back as "".
 */
package melbedor

import okio.ByteString
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize

class SubscribeViaStripeResponse(
    client_secret: String = "",
    url: String? = null,
    ignored_due_to_active_subscriptions: List<SubscriptionProvider> = listOf(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SubscribeViaStripeResponse, Nothing>(ADAPTER, unknownFields) {
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "clientSecret",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
  )
  /**
   * An OMIT_IDENTITY label means the empty string is the default and is skipped on the wire, so
   * empty and missing cannot be told apart.
   */
  val client_secret: String = client_secret

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 1,
  )
  val url: String? = url

  @WireField(
      tag = 3,
      adapter = "melbedor.SubscriptionProvider#ADAPTER",
      jsonName = "ignoredDueToActiveSubscriptions",
      label = WireField.Label.REPEATED,
      schemaIndex = 2,
  )
  val ignored_due_to_active_subscriptions: List<SubscriptionProvider> =
      immutableCopyOf("ignored_due_to_active_subscriptions", ignored_due_to_active_subscriptions)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin callers and always throws, so copy is the way to derive a changed message.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Each argument defaults to the current value, so copy(url = null) keeps the secret, the list
   * and the unknown fields.
   */
  fun copy(
    client_secret: String = this.client_secret,
    url: String? = this.url,
    ignored_due_to_active_subscriptions: List<SubscriptionProvider> =
        this.ignored_due_to_active_subscriptions,
    unknownFields: ByteString = this.unknownFields,
  ): SubscribeViaStripeResponse = SubscribeViaStripeResponse(client_secret, url,
      ignored_due_to_active_subscriptions, unknownFields)

  /**
   * Unknown fields count, so two messages with equal known fields but different unknown bytes are
   * not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SubscribeViaStripeResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (client_secret != other.client_secret) return false
    if (url != other.url) return false
    if (ignored_due_to_active_subscriptions != other.ignored_due_to_active_subscriptions) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached value of 0 means not yet computed, so a message whose hash really is 0 recomputes
    // it on every call.
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + client_secret.hashCode()
    // A null url adds 0 here, because Kotlin's hashCode on a null value returns 0.
    result = result * 37 + url.hashCode()
    result = result * 37 + ignored_due_to_active_subscriptions.hashCode()
    hashCode = result
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // client_secret is always shown, even when empty, while url and the list appear only when set,
    // e.g. SubscribeViaStripeResponse{client_secret=abc}.
    result += """client_secret=${sanitize(client_secret)}"""
    if (url != null) result += """url=${sanitize(url)}"""
    if (ignored_due_to_active_subscriptions.isNotEmpty())
        result +=
        """ignored_due_to_active_subscriptions=$ignored_due_to_active_subscriptions"""
    return result.joinToString(prefix = "SubscribeViaStripeResponse{", separator = ", ", postfix =
        "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SubscribeViaStripeResponse> =
        object : ProtoAdapter<SubscribeViaStripeResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      SubscribeViaStripeResponse::class, 
      "type.googleapis.com/melbedor.SubscribeViaStripeResponse",
      PROTO_3, 
      null, 
      "subscriptions.proto"
    ) {
      override fun encodedSize(`value`: SubscribeViaStripeResponse): Int {
        // e() is the byte length of the unknown fields
        var size = value.unknownFields.size
        // Both the size count and the encoders skip an empty secret, so the size matches the bytes
        // that are written.
        if (value.client_secret != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.client_secret)
        // Wire writes nothing for a null value, so a null url adds no bytes.
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.url)
        size += SubscriptionProvider.ADAPTER.asRepeated().encodedSizeWithTag(3,
            value.ignored_due_to_active_subscriptions)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: SubscribeViaStripeResponse) {
        if (value.client_secret != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.client_secret)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.url)
        SubscriptionProvider.ADAPTER.asRepeated().encodeWithTag(writer, 3,
            value.ignored_due_to_active_subscriptions)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills the buffer from the end, so the fields go in reverse tag order
      // and the unknown fields still come last in the output.
      override fun encode(writer: ReverseProtoWriter, `value`: SubscribeViaStripeResponse) {
        writer.writeBytes(value.unknownFields)
        SubscriptionProvider.ADAPTER.asRepeated().encodeWithTag(writer, 3,
            value.ignored_due_to_active_subscriptions)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.url)
        if (value.client_secret != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.client_secret)
      }

      override fun decode(reader: ProtoReader): SubscribeViaStripeResponse {
        var client_secret: String = ""
        var url: String? = null
        val ignored_due_to_active_subscriptions = mutableListOf<SubscriptionProvider>()
        // forEachTag returns the bytes of each tag passed to readUnknownField or addUnknownField,
        // and these become the new message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears more than once, the last value read wins.
            1 -> client_secret = ProtoAdapter.STRING.decode(reader)
            2 -> url = ProtoAdapter.STRING.decode(reader)
            3 -> try {
              SubscriptionProvider.ADAPTER.tryDecode(reader, ignored_due_to_active_subscriptions)
            } catch (e: EnumConstantNotFoundException) {
              // An enum number with no matching constant is kept as an unknown varint field, so
              // re-encoding still writes it, but after the known fields.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return SubscribeViaStripeResponse(
          client_secret = client_secret,
          url = url,
          ignored_due_to_active_subscriptions = ignored_due_to_active_subscriptions,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are cleared; client_secret and url are kept because no field here
      // is marked as redacted.
      override fun redact(`value`: SubscribeViaStripeResponse): SubscribeViaStripeResponse =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
