/*
 * Describes a partial change to one conversation as a proto3 message. conversation_id follows
 * proto3 defaults and is skipped when empty. title and starred are nullable: null means the field
 * is absent from the bytes, and any non-null value is written, even an empty title or false. The
 * ADAPTER keeps that distinction both ways, since decode leaves a field null unless its tag
 * appears. Unknown tags pass through as raw bytes that equals, hashCode and copy preserve.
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

/**
 * Changes one conversation: its title or its starred flag; an unset field is left as it is.
 */
public class UpdateConversationRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val conversation_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
  )
  public val title: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 2,
  )
  public val starred: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateConversationRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateConversationRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (conversation_id != other.conversation_id) return false
    // null and "" differ here, so a request that sets the title to empty is not equal to one that
    // leaves it unset.
    if (title != other.title) return false
    if (starred != other.starred) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + conversation_id.hashCode()
      // An absent field adds 0 to the mix, and "".hashCode() is also 0, so title="" and title=null
      // hash alike while still being unequal.
      result = result * 37 + (title?.hashCode() ?: 0)
      result = result * 37 + (starred?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """conversation_id=${sanitize(conversation_id)}"""
    // Only the optional fields that are present get listed; conversation_id is always shown, even
    // when empty.
    if (title != null) result += """title=${sanitize(title)}"""
    if (starred != null) result += """starred=$starred"""
    return result.joinToString(prefix = "UpdateConversationRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    conversation_id: String = this.conversation_id,
    title: String? = this.title,
    starred: Boolean? = this.starred,
    unknownFields: ByteString = this.unknownFields,
  ): UpdateConversationRequest = UpdateConversationRequest(conversation_id, title, starred, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UpdateConversationRequest> = object : ProtoAdapter<UpdateConversationRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      UpdateConversationRequest::class,
      "type.googleapis.com/pellevo.UpdateConversationRequest",
      Syntax.PROTO_3,
      null,
      "chat.proto"
    ) {
      public override fun encodedSize(`value`: UpdateConversationRequest): Int {
        var size = value.unknownFields.size
        if (value.conversation_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.conversation_id)
        // There is no presence check because the adapter counts 0 bytes for null. A set title
        // costs a key, a length and the text, so "" costs 2 bytes.
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
        // starred=false and starred=true each add 2 bytes: one key byte for tag 3 and one varint
        // byte.
        size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.starred)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: UpdateConversationRequest) {
        if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id)
        // Null values write nothing, so the present fields go out in ascending tag order, followed
        // by the unknown bytes.
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.starred)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: UpdateConversationRequest) {
        writer.writeBytes(value.unknownFields)
        // The tags are written in descending order because the reverse writer prepends, so the
        // final bytes match the forward encode.
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.starred)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
        if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id)
      }

      public override fun decode(reader: ProtoReader): UpdateConversationRequest {
        var conversation_id: String = ""
        var title: String? = null
        // Starting from null means a field the input never carried stays absent, unlike
        // conversation_id, which falls back to empty.
        var starred: Boolean? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> conversation_id = ProtoAdapter.STRING.decode(reader)
            2 -> title = ProtoAdapter.STRING.decode(reader)
            // A tag 3 that is present with value false yields starred=false, not null.
            3 -> starred = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateConversationRequest(
          conversation_id = conversation_id,
          title = title,
          starred = starred,
          unknownFields = unknownFields
        )
      }

      // All three fields survive; only the unknown fields are dropped.
      public override fun redact(`value`: UpdateConversationRequest): UpdateConversationRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
