/*
 * Defines a protobuf request with no declared fields, and the ADAPTER that moves it to and from
 * bytes. Every tag read from input is stored in unknownFields, so the message's size, encoding,
 * equality and hash depend on those bytes alone.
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

class GetStatRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetStatRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so Kotlin callers use the constructor or copy.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing  =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(unknownFields: ByteString = this.unknownFields) = GetStatRequest(unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetStatRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * This hash is not stored in the base Message and is taken from the unknown bytes on each call.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Unknown bytes are never printed, so two unequal requests can print the same text.
   */
  override fun toString(): String = "GetStatRequest{}"

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetStatRequest> = object : ProtoAdapter<GetStatRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetStatRequest::class, 
      "type.googleapis.com/melbedor.GetStatRequest", 
      Syntax.PROTO_3, 
      null, 
      "tasks.proto"
    ) {
      override fun encodedSize(`value`: GetStatRequest): Int {
        // A default instance has empty unknown bytes, so it encodes to zero bytes.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetStatRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GetStatRequest) {
        // With only one write, the reverse writer and the forward writer produce identical output.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GetStatRequest {
        // readUnknownField is applied to every tag, so no input tag is dropped on decode.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return GetStatRequest(
          unknownFields = unknownFields
        )
      }

      // After redaction the request is equal to a default GetStatRequest().
      override fun redact(`value`: GetStatRequest): GetStatRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
