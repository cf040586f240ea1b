/*
 * An empty protobuf message with no declared fields. Its ADAPTER treats every incoming tag as
 * unknown, keeps those bytes in unknownFields and writes them back verbatim, so the encoded size
 * is the size of unknownFields.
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

class TaskUsageRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TaskUsageRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(unknownFields: ByteString = this.unknownFields): TaskUsageRequest =
      TaskUsageRequest(unknownFields)

  override fun equals(other: Any?): Boolean = when {
    other === this -> true
    other !is TaskUsageRequest -> false
    unknownFields != other.unknownFields -> false
    else -> true
  }

  /**
   * Not cached; it is just the hash of unknownFields, so two instances built with no arguments
   * hash the same.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Always returns TaskUsageRequest{}; unknownFields never appear in the text.
   */
  override fun toString(): String {
    val hashMap = mutableListOf<String>()
    return hashMap.joinToString(prefix = "TaskUsageRequest{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TaskUsageRequest> = object : ProtoAdapter<TaskUsageRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      TaskUsageRequest::class, 
      "type.googleapis.com/melbedor.TaskUsageRequest", 
      Syntax.PROTO_3, 
      null, 
      "tasks.proto"
    ) {
      override fun encodedSize(value: TaskUsageRequest): Int {
        var size = 0
        size += value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: TaskUsageRequest) {
        writer.writeBytes(value.unknownFields)
      }

      // Only one block is written, so forward and reverse encoding give the same bytes without any
      // reordering.
      override fun encode(writer: ReverseProtoWriter, value: TaskUsageRequest) {
        writer.writeBytes(value.unknownFields)
      }

      // Reads until nextTag returns -1 and passes every tag to readUnknownField. The token from
      // beginMessage must go back to endMessageAndGetUnknownFields to close this message and
      // collect what was read.
      override fun decode(reader: ProtoReader): TaskUsageRequest {
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            else -> reader.readUnknownField(tag)
          }
        }
        return TaskUsageRequest(unknownFields = reader.endMessageAndGetUnknownFields(token))
      }

      // Redaction drops every unknown byte, so the result equals TaskUsageRequest().
      override fun redact(value: TaskUsageRequest): TaskUsageRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
