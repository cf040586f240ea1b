/*
 * Defines an immutable proto3 message holding a list of TaskResult entries and a next-page number,
 * together with the Wire ProtoAdapter that sizes, encodes, decodes and redacts it. Instances come
 * from the constructor or copy, and TaskResult.ADAPTER handles each list element. Field 2 is
 * written only when it is nonzero, so a page number of 0 is left off the wire and decodes back to
 * 0. Tags the decoder does not recognize are kept in unknownFields and written back out on encode.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class TaskResults(
  results: List<TaskResult> = listOf(),
  next_page: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TaskResults, Nothing>(ADAPTER, unknownFields) {
  @WireField(
    tag = 1,
    adapter = "melbedor.TaskResult#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0
  )
  /**
   * The list is copied into an immutable list, so later changes to the caller's list do not alter
   * the message.
   */
  val results: List<TaskResult> = immutableCopyOf("results", results)

  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "nextPage"
  )
  val next_page: Int = next_page

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * This always throws, so new values have to come from copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    results: List<TaskResult> = this.results,
    next_page: Int = this.next_page,
    unknownFields: ByteString = this.unknownFields
  ): TaskResults = TaskResults(results, next_page, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TaskResults) return false
    // Retained unknown bytes count toward equality, so two messages with the same results and page
    // but different unknown fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (results != other.results) return false
    if (next_page != other.next_page) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in super.hashCode, and 0 means it has not been computed yet; a message
    // whose hash really is 0 recomputes it on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + results.hashCode()
      result = result * 37 + next_page.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty results list is left out of the text, while next_page always appears, e.g.
    // TaskResults{next_page=0}.
    if (results.isNotEmpty()) result += """results=$results"""
    result += """next_page=$next_page"""
    return result.joinToString(prefix = "TaskResults{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TaskResults> = object : ProtoAdapter<TaskResults>(
      FieldEncoding.LENGTH_DELIMITED, 
      TaskResults::class, 
      "type.googleapis.com/melbedor.TaskResults", 
      Syntax.PROTO_3, 
      null, 
      "tasks.proto"
    ) {
      override fun encodedSize(`value`: TaskResults): Int {
        var size = value.unknownFields.size
        // Each element is sized with its own tag 1 and length prefix, so an empty list adds 0
        // bytes.
        size += TaskResult.ADAPTER.asRepeated().encodedSizeWithTag(1, value.results)
        if (value.next_page != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.next_page)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: TaskResults) {
        TaskResult.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.results)
        if (value.next_page != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.next_page)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so fields are written in the opposite
      // order to the forward encode, which yields the same byte layout.
      override fun encode(writer: ReverseProtoWriter, `value`: TaskResults) {
        writer.writeBytes(value.unknownFields)
        if (value.next_page != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.next_page)
        TaskResult.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.results)
      }

      override fun decode(reader: ProtoReader): TaskResults {
        val results = mutableListOf<TaskResult>()
        var next_page: Int = 0
        // Reading continues until the message ends; if tag 2 appears more than once, the last
        // value wins, and each tag 1 appends one result.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> results.add(TaskResult.ADAPTER.decode(reader))
            2 -> next_page = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TaskResults(
          results = results,
          next_page = next_page,
          unknownFields = unknownFields
        )
      }

      // Unknown fields are dropped and each result is redacted through TaskResult.ADAPTER, while
      // next_page is kept unchanged.
      override fun redact(`value`: TaskResults): TaskResults = value.copy(
        results = value.results.redactElements(TaskResult.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
