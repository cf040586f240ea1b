/*
 * Carries a list of MigratedConversation messages and serialises it as repeated protobuf field 1
 * through the ADAPTER in its companion, handing each element to MigratedConversation.ADAPTER.
 * Decoding appends one element per occurrence of tag 1 and keeps any other tag as unknownFields,
 * which equals, hashCode and both encoders carry along. The constructor parameter is not stored
 * directly but passed through immutableCopyOf into the conversations property.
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
import com.squareup.wire.internal.redactElements
import kotlin.jvm.JvmField
import okio.ByteString

public class MigrateConversationsRequest(
  conversations: List<MigratedConversation> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<MigrateConversationsRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "pellevo.MigratedConversation#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Set from immutableCopyOf rather than from the argument itself, so later changes to the
   * caller's list do not reach this message.
   */
  public val conversations: List<MigratedConversation> = immutableCopyOf("conversations",
      conversations)

  /**
   * Always throws, so copy is the way to derive a changed request.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(conversations: List<MigratedConversation> = this.conversations,
      unknownFields: ByteString = this.unknownFields):
      MigrateConversationsRequest = MigrateConversationsRequest(conversations, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MigrateConversationsRequest) return false
    if (unknownFields != other.unknownFields) return false
    // List equality goes element by element in order, using MigratedConversation equality.
    if (conversations != other.conversations) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + conversations.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, which gives just MigrateConversationsRequest{}.
    if (conversations.isNotEmpty()) result += """conversations=$conversations"""
    return result.joinToString(prefix = "MigrateConversationsRequest{", separator = ", ", postfix =
        "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MigrateConversationsRequest> = object :
        ProtoAdapter<MigrateConversationsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      MigrateConversationsRequest::class, 
      "type.googleapis.com/pellevo.MigrateConversationsRequest", 
      PROTO_3, 
      null, 
      "chat.proto"
    ) {
      public override fun encodedSize(`value`: MigrateConversationsRequest): Int {
        var size = value.unknownFields.size
        // asRepeated sizes each element as its own tag-1 record with a length prefix, so an empty
        // list adds nothing beyond the unknown bytes.
        size += MigratedConversation.ADAPTER.asRepeated().encodedSizeWithTag(1, value.conversations)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: MigrateConversationsRequest) {
        MigratedConversation.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.conversations)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes go in first because the reverse writer prepends, which places them after the
      // conversations in the final output.
      public override fun encode(writer: ReverseProtoWriter, `value`: MigrateConversationsRequest) {
        writer.writeBytes(value.unknownFields)
        MigratedConversation.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.conversations)
      }

      public override fun decode(reader: ProtoReader): MigrateConversationsRequest {
        val conversations = mutableListOf<MigratedConversation>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record decodes one conversation and is appended, which keeps wire order.
            // Duplicates are kept.
            1 -> conversations.add(MigratedConversation.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return MigrateConversationsRequest(
          conversations = conversations,
          unknownFields = unknownFields
        )
      }

      // Redacts every element with MigratedConversation.ADAPTER and drops this message's own
      // unknown bytes.
      public override fun redact(`value`: MigrateConversationsRequest): MigrateConversationsRequest
          = value.copy(
        conversations = value.conversations.redactElements(MigratedConversation.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
