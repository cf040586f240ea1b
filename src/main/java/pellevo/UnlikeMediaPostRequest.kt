/*
 * Carries a single id string as a protobuf message, encoded and decoded by the companion ADAPTER,
 * which is also passed to Message. An empty id counts as unset: it is skipped when writing, and it
 * is the value produced when tag 1 is absent on read. Unrecognized tags survive a decode and
 * encode round trip in unknownFields.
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

class UnlikeMediaPostRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  val id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UnlikeMediaPostRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Returns a new instance; any argument left out keeps this object's value.
   */
  fun copy(id: String = this.id, unknownFields: ByteString = this.unknownFields):
      UnlikeMediaPostRequest = UnlikeMediaPostRequest(id, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UnlikeMediaPostRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    return true
  }

  /**
   * Cached in Message's hashCode field, with 0 meaning not yet computed: the hash of unknownFields
   * times 37, plus the hash of id.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=${sanitize(id)}"""
    return result.joinToString(prefix = "UnlikeMediaPostRequest{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UnlikeMediaPostRequest> = object :
        ProtoAdapter<UnlikeMediaPostRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      UnlikeMediaPostRequest::class, 
      "type.googleapis.com/pellevo.UnlikeMediaPostRequest", 
      Syntax.PROTO_3, 
      null, 
      "media.proto"
    ) {
      // An empty id with no unknown bytes gives size 0, which matches encode writing nothing in
      // that case.
      override fun encodedSize(value: UnlikeMediaPostRequest): Int {
        var size = value.unknownFields.size
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: UnlikeMediaPostRequest) {
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes are written first because ReverseProtoWriter prepends, which leaves tag 1
      // ahead of them as in the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: UnlikeMediaPostRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
      }

      // If tag 1 repeats, the last value is kept; any other tag is stored as raw bytes in
      // unknownFields.
      override fun decode(reader: ProtoReader): UnlikeMediaPostRequest {
        var id: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UnlikeMediaPostRequest(
          id = id,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared; the id is kept.
      override fun redact(value: UnlikeMediaPostRequest): UnlikeMediaPostRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
