/*
 * Carries a single string identifier as a proto3 message and converts it to and from the protobuf
 * wire format. The companion ADAPTER does all sizing, encoding, decoding and redaction, and the
 * Message base class relies on it for serialization. The class itself adds value equality, a
 * cached hash and a readable string form. Bytes for tags this class does not declare are kept in
 * unknownFields on decode and written back on encode, so data from senders with extra fields
 * survives a round trip.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Get task with result by task ID
 */
public class GetTaskWithResultsRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "taskId",
    schemaIndex = 0,
  )
  public val task_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetTaskWithResultsRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(task_id: String = this.task_id, unknownFields: ByteString = this.unknownFields): GetTaskWithResultsRequest = GetTaskWithResultsRequest(task_id, unknownFields)

  /**
   * Two messages with the same task_id but different preserved unknown bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetTaskWithResultsRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (task_id != other.task_id) return false
    return true
  }

  /**
   * The hash is cached in the base class's hashCode field, where 0 means not yet computed, so a
   * message whose hash really is 0 recomputes it on every call.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + task_id.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """task_id=${sanitize(task_id)}"""
    return result.joinToString(prefix = "GetTaskWithResultsRequest{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetTaskWithResultsRequest> = object :
        ProtoAdapter<GetTaskWithResultsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetTaskWithResultsRequest::class, 
      "type.googleapis.com/melbedor.GetTaskWithResultsRequest", 
      Syntax.PROTO_3, 
      null, 
      "tasks.proto"
    ) {
      public override fun encodedSize(`value`: GetTaskWithResultsRequest): Int {
        var size = value.unknownFields.size
        // Proto3 omits an empty string, so it adds nothing to the size. For "abc" it adds 1 tag
        // byte, 1 length byte and 3 data bytes, which is 5.
        if (value.task_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.task_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetTaskWithResultsRequest): Unit {
        if (value.task_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.task_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its output from the end, so writing unknownFields first places
      // them after task_id, which gives the same layout as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetTaskWithResultsRequest): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.task_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.task_id)
      }

      public override fun decode(reader: ProtoReader): GetTaskWithResultsRequest {
        var task_id: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once the last value wins, and an absent tag leaves the
            // default "".
            1 -> task_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetTaskWithResultsRequest(
          task_id = task_id,
          unknownFields = unknownFields
        )
      }

      // task_id is kept because it is not marked redacted; only the preserved unknown bytes are
      // dropped.
      public override fun redact(`value`: GetTaskWithResultsRequest): GetTaskWithResultsRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
