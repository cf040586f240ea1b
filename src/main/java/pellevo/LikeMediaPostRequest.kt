/*
 * Wraps one id string as a proto3 request message with a companion ADAPTER for protobuf encoding.
 * An empty id counts as absent: encoding skips it and decoding defaults to it, so an empty id and
 * a missing tag give equal messages. Unrecognized tags are collected into unknownFields on decode
 * and appended after id on encode, so they pass through a decode-encode round trip.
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
import okio.ByteString

public class LikeMediaPostRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LikeMediaPostRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin callers and always throws; use copy to change a value.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Any argument left out keeps this instance's value.
   */
  public fun copy(id: String = this.id, unknownFields: ByteString = this.unknownFields):
      LikeMediaPostRequest = LikeMediaPostRequest(id, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LikeMediaPostRequest) return false
    // Differing unknown bytes make two requests with the same id unequal.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in Message's hashCode field; with an empty id the id term is 0, so the result is the
    // unknownFields hash times 37.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=${sanitize(id)}"""
    return result.joinToString(prefix = "LikeMediaPostRequest{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LikeMediaPostRequest> =
        object : ProtoAdapter<LikeMediaPostRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      LikeMediaPostRequest::class, 
      "type.googleapis.com/pellevo.LikeMediaPostRequest", 
      Syntax.PROTO_3, 
      null, 
      "media.proto"
    ) {
      // Counts the same bytes encode writes: the unknown bytes plus the tag, length and text of a
      // non-empty id.
      override fun encodedSize(`value`: LikeMediaPostRequest): Int {
        var size = value.unknownFields.size
        if (value.id != "") size += STRING.encodedSizeWithTag(1, value.id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: LikeMediaPostRequest) {
        if (value.id != "") STRING.encodeWithTag(writer, 1, value.id)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: LikeMediaPostRequest) {
        // The reverse writer fills from the end, so unknown bytes are written first here to land
        // after id in the output.
        writer.writeBytes(value.unknownFields)
        if (value.id != "") STRING.encodeWithTag(writer, 1, value.id)
      }

      override fun decode(reader: ProtoReader): LikeMediaPostRequest {
        var id: String = ""
        // A later tag 1 overwrites an earlier one; every other tag is kept as unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LikeMediaPostRequest(
          id = id,
          unknownFields = unknownFields
        )
      }

      // Redaction drops the unknown bytes and keeps id as it is.
      override fun redact(`value`: LikeMediaPostRequest): LikeMediaPostRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
