/*
 * Represents a protobuf message carrying one string field, share_link_id, with the companion
 * ADAPTER handling size, encoding, decoding and redaction. Decoding fills share_link_id from tag 1
 * and gathers every other tag into unknownFields. Encoding writes the field only when it differs
 * from its default, then appends unknownFields unchanged. Because equals and hashCode include
 * unknownFields, two messages with the same share_link_id but different unknown bytes are not
 * equal.
 */
package pellevo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import com.squareup.wire.internal.sanitize
import okio.ByteString

class CloneConversationRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = OMIT_IDENTITY,
    jsonName = "shareLinkId",
    schemaIndex = 0,
  )
  val share_link_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CloneConversationRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, and is hidden from Kotlin callers, so instances must come from the constructor
   * or copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Each parameter defaults to the current value, so copy(share_link_id = x) changes only that
   * field and keeps the unknown bytes.
   */
  fun copy(share_link_id: String = this.share_link_id, unknownFields: ByteString =
      this.unknownFields): CloneConversationRequest = CloneConversationRequest(share_link_id,
      unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CloneConversationRequest) return false
    // The unknown bytes are compared before the named field, and any difference in either makes
    // the result false.
    if (unknownFields != other.unknownFields) return false
    if (share_link_id != other.share_link_id) return false
    return true
  }

  override fun hashCode(): Int {
    // A stored 0 means the hash has not been computed yet, so a real hash of 0 is recomputed each
    // time.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Combined as unknownFields hash times 37 plus the field hash; hashes of 3 and 4 give 115.
      result = result * 37 + share_link_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only share_link_id is listed, and it goes through sanitize first, so unknownFields never
    // appear in this text.
    result += """share_link_id=${sanitize(share_link_id)}"""
    return result.joinToString(prefix = "CloneConversationRequest{", separator = ", ", postfix =
        "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CloneConversationRequest> = object :
        ProtoAdapter<CloneConversationRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      CloneConversationRequest::class, 
      "type.googleapis.com/pellevo.CloneConversationRequest", 
      PROTO_3, 
      null, 
      "chat.proto"
    ) {
      override fun encodedSize(`value`: CloneConversationRequest): Int {
        var size = value.unknownFields.size
        // This must agree byte for byte with encode, which also leaves out a default
        // share_link_id.
        if (value.share_link_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.share_link_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CloneConversationRequest) {
        if (value.share_link_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.share_link_id)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: CloneConversationRequest) {
        // The reverse writer fills its output from the end, so unknown bytes go first here to end
        // up after tag 1.
        writer.writeBytes(value.unknownFields)
        if (value.share_link_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.share_link_id)
      }

      override fun decode(reader: ProtoReader): CloneConversationRequest {
        var share_link_id: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 keeps only the last string read.
            1 -> share_link_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CloneConversationRequest(
          share_link_id = share_link_id,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are cleared; share_link_id is kept as is.
      override fun redact(`value`: CloneConversationRequest): CloneConversationRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
