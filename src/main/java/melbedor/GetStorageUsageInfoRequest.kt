/*
 * Defines a protobuf request with no fields of its own, which the companion ADAPTER reads from and
 * writes to bytes. Anything present on the wire is held as unknownFields and written back
 * unchanged. As a result, the encoded size equals the length of those bytes, and two instances are
 * equal exactly when those bytes match.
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

class GetStorageUsageInfoRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetStorageUsageInfoRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so Kotlin callers build instances through the constructor or copy.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing  =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(unknownFields: ByteString = this.unknownFields) = GetStorageUsageInfoRequest(unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetStorageUsageInfoRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * The hash is derived from the unknown bytes on every call, and nothing is stored in the base
   * Message.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The text never shows unknown bytes, so it is the same for every instance.
   */
  override fun toString(): String = "GetStorageUsageInfoRequest{}"

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetStorageUsageInfoRequest> = object : ProtoAdapter<GetStorageUsageInfoRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetStorageUsageInfoRequest::class, 
      "type.googleapis.com/melbedor.GetStorageUsageInfoRequest", 
      Syntax.PROTO_3, 
      null, 
      "asset.proto"
    ) {
      override fun encodedSize(`value`: GetStorageUsageInfoRequest): Int {
        // ByteString.EMPTY has size 0, so a default instance encodes to an empty byte sequence.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetStorageUsageInfoRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GetStorageUsageInfoRequest) {
        // Only one write happens, so the output matches the forward encode byte for byte.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GetStorageUsageInfoRequest {
        // Every tag goes through readUnknownField, and the collected bytes become the new
        // instance's unknownFields.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return GetStorageUsageInfoRequest(
          unknownFields = unknownFields
        )
      }

      // Dropping the unknown bytes leaves an instance equal to GetStorageUsageInfoRequest().
      override fun redact(`value`: GetStorageUsageInfoRequest): GetStorageUsageInfoRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
