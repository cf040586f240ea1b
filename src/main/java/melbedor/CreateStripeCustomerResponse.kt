/*
 * Defines a protobuf message that declares no fields, so its only state is unknownFields, which
 * holds the raw bytes of any fields read from the wire. ADAPTER's decode stores every tag it reads
 * in those bytes, and both encode methods write them back unchanged, so reading and then writing
 * keeps the payload. Equality, hashing and redaction all work on those bytes alone.
 */
package melbedor

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

public class CreateStripeCustomerResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateStripeCustomerResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, and Kotlin callers cannot see it; use copy to make a changed instance instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(unknownFields: ByteString = this.unknownFields):
      CreateStripeCustomerResponse = CreateStripeCustomerResponse(unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateStripeCustomerResponse) return false
    // Only the retained unknown bytes are compared, so two instances are equal exactly when those
    // bytes match.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Prints no content, so unknown bytes never reach logs through this method.
   */
  override fun toString(): String = "CreateStripeCustomerResponse{}"

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CreateStripeCustomerResponse> = object :
        ProtoAdapter<CreateStripeCustomerResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      CreateStripeCustomerResponse::class, 
      "type.googleapis.com/melbedor.CreateStripeCustomerResponse", 
      Syntax.PROTO_3, 
      null, 
      "subscriptions.proto"
    ) {
      // The size is just the retained byte count, so a message with no unknown fields encodes to
      // zero bytes.
      override fun encodedSize(`value`: CreateStripeCustomerResponse): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CreateStripeCustomerResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: CreateStripeCustomerResponse) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): CreateStripeCustomerResponse {
        val token = reader.beginMessage()
        while (true) {
          // Every tag up to the -1 end marker is kept as an unknown field, because this message
          // declares none.
          when (val tag = reader.nextTag()) {
            -1 -> break
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateStripeCustomerResponse(
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Redaction discards all unknown bytes and leaves an empty message.
      override fun redact(`value`: CreateStripeCustomerResponse): CreateStripeCustomerResponse =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
