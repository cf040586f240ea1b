/*
 * Holds a conversation_id and a summary string as an immutable proto3 message and converts it to
 * and from protobuf bytes through the companion's ADAPTER. Empty strings are left out when
 * encoding and come back as empty when decoding, and bytes under unrecognized tags are carried in
 * unknownFields so they are written back out.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

public class MemoryReference(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "conversationId",
    schemaIndex = 0,
  )
  public val conversation_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val summary: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<MemoryReference, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; copy is the way to derive a changed instance.
   */
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(conversation_id: String = this.conversation_id, summary: String =
      this.summary, unknownFields: ByteString = this.unknownFields): MemoryReference =
      MemoryReference(conversation_id, summary, unknownFields)

  /**
   * unknownFields takes part, so equal strings with different preserved bytes compare unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MemoryReference) return false
    if (unknownFields != other.unknownFields) return false
    if (conversation_id != other.conversation_id) return false
    if (summary != other.summary) return false
    return true
  }

  /**
   * Cached in the superclass field; zero means not computed yet, so a true zero hash is recomputed
   * on each call.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + conversation_id.hashCode()
      result = result * 37 + summary.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Both fields appear even when empty, unlike the list field in MemoryReferences, which is
   * omitted when empty.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """conversation_id=${sanitize(conversation_id)}"""
    result += """summary=${sanitize(summary)}"""
    return result.joinToString(prefix = "MemoryReference{", separator = ", ", postfix = "}")
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<MemoryReference> = object : ProtoAdapter<MemoryReference>(
      FieldEncoding.LENGTH_DELIMITED, 
      MemoryReference::class, 
      "type.googleapis.com/pellevo.MemoryReference", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      // Example: conversation_id = "ab" with an empty summary and no unknown bytes gives 1 key
      // byte + 1 length byte + 2 data bytes = 4.
      public override fun encodedSize(`value`: MemoryReference): Int {
        var size = value.unknownFields.size
        if (value.conversation_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.conversation_id)
        if (value.summary != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.summary)
        return size
      }

      // Unknown bytes follow the known fields, and the empty checks match encodedSize.
      public override fun encode(writer: ProtoWriter, `value`: MemoryReference): Unit {
        if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.conversation_id)
        if (value.summary != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.summary)
        writer.writeBytes(value.unknownFields)
      }

      // Runs in reverse order because this writer prepends; the resulting bytes match the forward
      // encode, with tag 1 before tag 2 and unknown bytes at the end.
      public override fun encode(writer: ReverseProtoWriter, `value`: MemoryReference): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.summary != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.summary)
        if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.conversation_id)
      }

      // A repeated tag overwrites the earlier value; any other tag number goes to
      // readUnknownField, and forEachTag hands those bytes back for the new message.
      public override fun decode(reader: ProtoReader): MemoryReference {
        var conversation_id: String = ""
        var summary: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> conversation_id = ProtoAdapter.STRING.decode(reader)
            2 -> summary = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MemoryReference(
          conversation_id = conversation_id,
          summary = summary,
          unknownFields = unknownFields
        )
      }

      // Keeps both strings and drops only the preserved unknown bytes.
      public override fun redact(`value`: MemoryReference): MemoryReference = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
