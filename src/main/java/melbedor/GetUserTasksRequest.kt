/*
 * Models a proto3 request message with no declared fields, so its only state is unknownFields, the
 * raw bytes of whatever tags a sender included. The companion ADAPTER sizes, writes and reads
 * exactly those bytes, and equality, hashing and copy all depend on them alone.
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

public class GetUserTasksRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetUserTasksRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(unknownFields: ByteString = this.unknownFields): GetUserTasksRequest = GetUserTasksRequest(unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetUserTasksRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * The hash is not cached, because hashing the byte string is the whole computation.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The list stays empty, so the output is always GetUserTasksRequest{} and never shows the
    // unknown bytes.
    return result.joinToString(prefix = "GetUserTasksRequest{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetUserTasksRequest> = object :
        ProtoAdapter<GetUserTasksRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetUserTasksRequest::class, 
      "type.googleapis.com/melbedor.GetUserTasksRequest", 
      Syntax.PROTO_3, 
      null, 
      "tasks.proto"
    ) {
      public override fun encodedSize(`value`: GetUserTasksRequest): Int {
        // The size equals the unknown byte count, so a default instance encodes to 0 bytes.
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetUserTasksRequest): Unit {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: GetUserTasksRequest): Unit {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): GetUserTasksRequest {
        // Every tag goes to readUnknownField, so all incoming fields are kept as unknown bytes
        // rather than dropped.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return GetUserTasksRequest(
          unknownFields = unknownFields
        )
      }

      // The result is equal to a fresh default instance.
      public override fun redact(`value`: GetUserTasksRequest): GetUserTasksRequest =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
