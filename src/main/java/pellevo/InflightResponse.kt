/*
 * Holds one in-flight response record as an immutable proto3 message and converts it to and from
 * protobuf bytes through the companion ADAPTER. Encoding skips any field equal to its proto3
 * default (empty string, RESPONSE_STATUS_UNKNOWN, null time), except thread_parent_id, which is
 * written whenever it is non-null, so an empty string stays distinct from absent. Decoding starts
 * from those same defaults and overwrites them tag by tag. Unrecognized tags and unknown status
 * numbers are kept as raw unknownFields bytes and written back on re-encode.
 */
package pellevo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import java.time.Instant
import okio.ByteString

/**
 * Fields 1 to 4 carry OMIT_IDENTITY, so their default value means absent on the wire, while field
 * 5 has no such label and uses null for absent. The unknownFields bytes passed in are kept for
 * re-encoding and take part in equality.
 */
public class InflightResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "responseId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val response_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "pellevo.ResponseStatus#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val status: ResponseStatus = ResponseStatus.RESPONSE_STATUS_UNKNOWN,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    jsonName = "createTime",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val create_time: Instant? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "parentResponseId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val parent_response_id: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "threadParentId",
    schemaIndex = 4,
  )
  public val thread_parent_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<InflightResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin callers and always throws an AssertionError; build changed instances with
   * copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Returns a new instance in which each argument left out keeps this instance's value,
   * unknownFields included.
   */
  public fun copy(
    response_id: String = this.response_id,
    status: ResponseStatus = this.status,
    create_time: Instant? = this.create_time,
    parent_response_id: String = this.parent_response_id,
    thread_parent_id: String? = this.thread_parent_id,
    unknownFields: ByteString = this.unknownFields,
  ): InflightResponse = InflightResponse(response_id, status, create_time, parent_response_id,
      thread_parent_id, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is InflightResponse) return false
    // Unknown bytes count toward equality, so two messages with the same five fields but different
    // unrecognized tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (response_id != other.response_id) return false
    if (status != other.status) return false
    if (create_time != other.create_time) return false
    if (parent_response_id != other.parent_response_id) return false
    if (thread_parent_id != other.thread_parent_id) return false
    return true
  }

  override fun hashCode(): Int {
    // The cached value lives in Message's hashCode field, where 0 means not yet computed, so a
    // message whose hash comes out as 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running total by 37 before adding the next field; an empty
      // response_id adds 0, since the hash of an empty String is 0.
      result = result * 37 + response_id.hashCode()
      result = result * 37 + status.hashCode()
      // Null optional fields contribute 0 to the hash.
      result = result * 37 + (create_time?.hashCode() ?: 0)
      result = result * 37 + parent_response_id.hashCode()
      result = result * 37 + (thread_parent_id?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // String values pass through sanitize before joining; create_time and thread_parent_id are
    // left out when null, while empty strings are still printed.
    result += """response_id=${sanitize(response_id)}"""
    result += """status=$status"""
    if (create_time != null) result += """create_time=$create_time"""
    result += """parent_response_id=${sanitize(parent_response_id)}"""
    if (thread_parent_id != null) result += """thread_parent_id=${sanitize(thread_parent_id)}"""
    return result.joinToString(prefix = "InflightResponse{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<InflightResponse> =
        object : ProtoAdapter<InflightResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      InflightResponse::class, 
      "type.googleapis.com/pellevo.InflightResponse", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      // Must count exactly the bytes encode writes, with the same skip conditions, or a length
      // prefix written for this message when nested would be wrong.
      override fun encodedSize(`value`: InflightResponse): Int {
        var size = value.unknownFields.size
        if (value.response_id != "") size += STRING.encodedSizeWithTag(1, value.response_id)
        if (value.status != ResponseStatus.RESPONSE_STATUS_UNKNOWN) size +=
            ResponseStatus.ADAPTER.encodedSizeWithTag(2, value.status)
        if (value.create_time != null) size += INSTANT.encodedSizeWithTag(3, value.create_time)
        if (value.parent_response_id != "") size += STRING.encodedSizeWithTag(4,
            value.parent_response_id)
        // No default check here: a null thread_parent_id adds nothing, but an empty string still
        // costs its tag and a zero length.
        size += STRING.encodedSizeWithTag(5, value.thread_parent_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: InflightResponse) {
        if (value.response_id != "") STRING.encodeWithTag(writer, 1, value.response_id)
        if (value.status != ResponseStatus.RESPONSE_STATUS_UNKNOWN)
            ResponseStatus.ADAPTER.encodeWithTag(writer, 2, value.status)
        if (value.create_time != null) INSTANT.encodeWithTag(writer, 3, value.create_time)
        if (value.parent_response_id != "") STRING.encodeWithTag(writer, 4,
            value.parent_response_id)
        STRING.encodeWithTag(writer, 5, value.thread_parent_id)
        // Unknown fields are appended after all known fields.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: InflightResponse) {
        // ReverseProtoWriter fills its buffer from the end, so the steps run in reverse field
        // order to produce the same byte layout as the forward encode.
        writer.writeBytes(value.unknownFields)
        STRING.encodeWithTag(writer, 5, value.thread_parent_id)
        if (value.parent_response_id != "") STRING.encodeWithTag(writer, 4,
            value.parent_response_id)
        if (value.create_time != null) INSTANT.encodeWithTag(writer, 3, value.create_time)
        if (value.status != ResponseStatus.RESPONSE_STATUS_UNKNOWN)
            ResponseStatus.ADAPTER.encodeWithTag(writer, 2, value.status)
        if (value.response_id != "") STRING.encodeWithTag(writer, 1, value.response_id)
      }

      override fun decode(reader: ProtoReader): InflightResponse {
        var response_id: String = ""
        var status: ResponseStatus = ResponseStatus.RESPONSE_STATUS_UNKNOWN
        var create_time: Instant? = null
        var parent_response_id: String = ""
        var thread_parent_id: String? = null
        // forEachTag returns the bytes of every tag handed to readUnknownField or addUnknownField;
        // a known tag seen twice keeps its last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> response_id = STRING.decode(reader)
            // A status number with no ResponseStatus constant is stored as a varint unknown field
            // under tag 2 and status keeps its prior value, so the raw number survives
            // re-encoding.
            2 -> try {
              status = ResponseStatus.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> create_time = INSTANT.decode(reader)
            4 -> parent_response_id = STRING.decode(reader)
            5 -> thread_parent_id = STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Tags missing from the input leave the proto3 defaults set above.
        return InflightResponse(
          response_id = response_id,
          status = status,
          create_time = create_time,
          parent_response_id = parent_response_id,
          thread_parent_id = thread_parent_id,
          unknownFields = unknownFields
        )
      }

      // Strips unknownFields and passes create_time through INSTANT.redact; the strings and status
      // are copied unchanged.
      override fun redact(`value`: InflightResponse): InflightResponse = value.copy(
        create_time = value.create_time?.let(INSTANT::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed version id used by Java serialization of this message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
