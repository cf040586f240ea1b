/*
 * Holds six numeric usage and limit readings, two floats and four ints, as an immutable protobuf
 * message, and converts it to and from the proto3 wire format through the companion ADAPTER.
 * Encoding sizes the message with encodedSize, then writes it either forward through ProtoWriter
 * or backward through ReverseProtoWriter. Decoding reads tags until the message ends and builds a
 * new instance. Zero values are never written, so a zero field and an absent field read back the
 * same. Tags the decoder does not know are kept in unknownFields and written back, so they survive
 * a decode and re-encode.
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

/**
 * Every property defaults to zero and unknownFields to empty, so TaskUsage() equals the message
 * decoded from zero bytes.
 */
class TaskUsage(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val usage: Float = 0f,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val limit: Float = 0f,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "frequentUsage",
    schemaIndex = 2,
  )
  val frequent_usage: Int = 0,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "frequentLimit",
    schemaIndex = 3,
  )
  val frequent_limit: Int = 0,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "occasionalUsage",
    schemaIndex = 4,
  )
  val occasional_usage: Int = 0,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "occasionalLimit",
    schemaIndex = 5,
  )
  val occasional_limit: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TaskUsage, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; instances come from the constructor or from copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Returns a new instance with the named fields replaced; the receiver is unchanged, and
   * unknownFields carries over unless passed.
   */
  fun copy(
    usage: Float = this.usage,
    limit: Float = this.limit,
    frequent_usage: Int = this.frequent_usage,
    frequent_limit: Int = this.frequent_limit,
    occasional_usage: Int = this.occasional_usage,
    occasional_limit: Int = this.occasional_limit,
    unknownFields: ByteString = this.unknownFields,
  ): TaskUsage = TaskUsage(usage, limit, frequent_usage, frequent_limit, occasional_usage,
      occasional_limit, unknownFields)

  /**
   * Checks unknownFields first, then each field; the Float fields use ==, so 0f and -0f compare
   * equal here even though encode treats them differently.
   */
  override fun equals(other: Any?): Boolean = when {
    other === this -> true
    other !is TaskUsage -> false
    unknownFields != other.unknownFields -> false
    usage != other.usage -> false
    limit != other.limit -> false
    frequent_usage != other.frequent_usage -> false
    frequent_limit != other.frequent_limit -> false
    occasional_usage != other.occasional_usage -> false
    occasional_limit != other.occasional_limit -> false
    else -> true
  }

  /**
   * Computed once and cached in the inherited hashCode field; a result of exactly 0 looks uncached
   * and is recomputed on each call. With unknownFields hash h and only usage set, the value is
   * h*37^6 + usage.hashCode()*37^5, with Int overflow wrapping.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + usage.hashCode()
      result = result * 37 + limit.hashCode()
      result = result * 37 + frequent_usage.hashCode()
      result = result * 37 + frequent_limit.hashCode()
      result = result * 37 + occasional_usage.hashCode()
      result = result * 37 + occasional_limit.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Lists all six fields, zeros included, but never unknownFields.
   */
  override fun toString(): String {
    val hashMap = mutableListOf<String>()
    hashMap.add("usage=$usage")
    hashMap.add("limit=$limit")
    hashMap.add("frequent_usage=$frequent_usage")
    hashMap.add("frequent_limit=$frequent_limit")
    hashMap.add("occasional_usage=$occasional_usage")
    hashMap.add("occasional_limit=$occasional_limit")
    return hashMap.joinToString(prefix = "TaskUsage{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TaskUsage> = object : ProtoAdapter<TaskUsage>(
      FieldEncoding.LENGTH_DELIMITED, 
      TaskUsage::class, 
      "type.googleapis.com/melbedor.TaskUsage", 
      Syntax.PROTO_3, 
      null, 
      "tasks.proto"
    ) {
      // Adds the raw unknownFields bytes to the tagged sizes of the non-zero fields; it must skip
      // exactly the fields encode skips, or a length written from this value would not match the
      // bytes that follow.
      override fun encodedSize(value: TaskUsage): Int {
        var size = 0
        size += value.unknownFields.size
        // equals tells -0f apart from 0f, so a negative zero counts as set and is written.
        if (!value.usage.equals(0f)) {
          size += FLOAT.encodedSizeWithTag(1, value.usage)
        }
        if (!value.limit.equals(0f)) {
          size += FLOAT.encodedSizeWithTag(2, value.limit)
        }
        if (value.frequent_usage != 0) {
          size += INT32.encodedSizeWithTag(3, value.frequent_usage)
        }
        if (value.frequent_limit != 0) {
          size += INT32.encodedSizeWithTag(4, value.frequent_limit)
        }
        if (value.occasional_usage != 0) {
          size += INT32.encodedSizeWithTag(5, value.occasional_usage)
        }
        if (value.occasional_limit != 0) {
          size += INT32.encodedSizeWithTag(6, value.occasional_limit)
        }
        return size
      }

      // Writes fields in ascending tag order, then appends unknownFields unchanged.
      override fun encode(writer: ProtoWriter, value: TaskUsage) {
        if (!value.usage.equals(0f)) FLOAT.encodeWithTag(writer, 1, value.usage)
        if (!value.limit.equals(0f)) FLOAT.encodeWithTag(writer, 2, value.limit)
        if (value.frequent_usage != 0) INT32.encodeWithTag(writer, 3, value.frequent_usage)
        if (value.frequent_limit != 0) INT32.encodeWithTag(writer, 4, value.frequent_limit)
        if (value.occasional_usage != 0) INT32.encodeWithTag(writer, 5, value.occasional_usage)
        if (value.occasional_limit != 0) INT32.encodeWithTag(writer, 6, value.occasional_limit)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so these steps run in the opposite order
      // to the forward encode and yield the same bytes.
      override fun encode(writer: ReverseProtoWriter, value: TaskUsage) {
        writer.writeBytes(value.unknownFields)
        if (value.occasional_limit != 0) INT32.encodeWithTag(writer, 6, value.occasional_limit)
        if (value.occasional_usage != 0) INT32.encodeWithTag(writer, 5, value.occasional_usage)
        if (value.frequent_limit != 0) INT32.encodeWithTag(writer, 4, value.frequent_limit)
        if (value.frequent_usage != 0) INT32.encodeWithTag(writer, 3, value.frequent_usage)
        if (!value.limit.equals(0f)) FLOAT.encodeWithTag(writer, 2, value.limit)
        if (!value.usage.equals(0f)) FLOAT.encodeWithTag(writer, 1, value.usage)
      }

      // Each field starts at zero and is overwritten for each matching tag, so an absent tag
      // decodes as zero and a repeated tag keeps its last value.
      override fun decode(reader: ProtoReader): TaskUsage {
        var usage = 0f
        var limit = 0f
        var frequent_usage = 0
        var frequent_limit = 0
        var occasional_usage = 0
        var occasional_limit = 0
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> usage = FLOAT.decode(reader)
            2 -> limit = FLOAT.decode(reader)
            3 -> frequent_usage = INT32.decode(reader)
            4 -> frequent_limit = INT32.decode(reader)
            5 -> occasional_usage = INT32.decode(reader)
            6 -> occasional_limit = INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // endMessageAndGetUnknownFields closes the scope opened by beginMessage with the same
        // token and returns the bytes gathered by readUnknownField.
        return TaskUsage(
          usage = usage, 
          limit = limit, 
          frequent_usage = frequent_usage, 
          frequent_limit = frequent_limit, 
          occasional_usage = occasional_usage, 
          occasional_limit = occasional_limit, 
          unknownFields = reader.endMessageAndGetUnknownFields(token))
      }

      // No field is marked redacted, so only unknownFields is cleared and the numbers stay.
      override fun redact(value: TaskUsage): TaskUsage = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
