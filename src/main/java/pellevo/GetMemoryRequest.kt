/*
 * Carries a list of conversation id strings and converts it to and from protobuf bytes through the
 * companion ADAPTER. The constructor stores its own copy of the list, so the message does not
 * change after it is built, and copy, decode and redact all rebuild through that constructor. Each
 * id is written as a separate tag-1 entry, and the retained unknownFields bytes follow the known
 * field. encodedSize must add up exactly what the two encode methods write, or a length-prefixed
 * message holding this one would be misframed. hashCode is cached in the base Message after its
 * first computation.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

class GetMemoryRequest(
  conversation_ids: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetMemoryRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "conversationIds",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Copies the constructor argument, so later changes to the caller's list do not reach the
   * message.
   */
  public val conversation_ids: List<String> = immutableCopyOf("conversation_ids", conversation_ids)

  @Suppress("DEPRECATION")
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError and is hidden from Kotlin callers, so new values come from copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(conversation_ids: List<String> = this.conversation_ids,
      unknownFields: ByteString = this.unknownFields): GetMemoryRequest =
      GetMemoryRequest(conversation_ids, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetMemoryRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (conversation_ids != other.conversation_ids) return false
    return true
  }

  public override fun hashCode(): Int {
    // A cached 0 counts as "not yet computed"; list hashCode depends on element order, so the same
    // ids in a different order hash differently.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + conversation_ids.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is skipped and prints as GetMemoryRequest{}; otherwise the ids are passed
    // through sanitize before printing.
    if (conversation_ids.isNotEmpty()) result += """conversation_ids=${sanitize(conversation_ids)}"""
    return result.joinToString(prefix = "GetMemoryRequest{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetMemoryRequest> = object :
        ProtoAdapter<GetMemoryRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetMemoryRequest::class, 
      "type.googleapis.com/pellevo.GetMemoryRequest", 
      PROTO_3, 
      null, 
      "chat.proto"
    ) {
      public override fun encodedSize(`value`: GetMemoryRequest): Int {
        var size = value.unknownFields.size
        // Each id is counted with its own tag and length prefix, and an empty list adds nothing;
        // for ["ab"] that is 1 tag byte + 1 length byte + 2 data bytes = 4.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.conversation_ids)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetMemoryRequest) {
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.conversation_ids)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so unknown bytes go in first to come out
      // last, matching the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetMemoryRequest) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.conversation_ids)
      }

      public override fun decode(reader: ProtoReader): GetMemoryRequest {
        val conversation_ids = mutableListOf<String>()
        val unknownFields = reader.forEachTag { tag ->
            when (tag) {
            // Each tag-1 entry appends one id, so input order is kept and duplicate ids are not
            // merged.
            1 -> conversation_ids.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetMemoryRequest(
          conversation_ids = conversation_ids,
          unknownFields = unknownFields
        )
      }

      // The ids are kept as they are; only the retained unknown bytes are removed.
      public override fun redact(`value`: GetMemoryRequest): GetMemoryRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
