/*
 * Holds a list of conversation ids for a memory deletion and converts it to and from protobuf
 * through the companion ADAPTER. decode appends each tag-1 string in the order it is read, and the
 * constructor stores the list through immutableCopyOf. encodedSize and both encode methods write
 * one tag-1 record per element. Other tags survive in unknownFields, which equals, hashCode and
 * the encoders all include.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * This parameter is not itself the property: conversation_ids below holds what immutableCopyOf
 * returns for it.
 */
public class DeleteMemoryRequest(
  conversation_ids: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeleteMemoryRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Because the field is REPEATED, an empty list is the default and writes nothing.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "conversationIds",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  public val conversation_ids: List<String> = immutableCopyOf("conversation_ids", conversation_ids)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * The list passed here goes through immutableCopyOf again in the new instance.
   */
  public fun copy(conversation_ids: List<String> = this.conversation_ids, unknownFields: ByteString
      = this.unknownFields): DeleteMemoryRequest = DeleteMemoryRequest(conversation_ids,
      unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeleteMemoryRequest) return false
    if (unknownFields != other.unknownFields) return false
    // Lists are equal only with the same strings in the same order, and duplicates count.
    if (conversation_ids != other.conversation_ids) return false
    return true
  }

  /**
   * A stored 0 means nothing is cached yet, so a hash of exactly 0 is recomputed each time.
   */
  public override fun hashCode(): Int {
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
    // Unlike the single-string messages, an empty list is left out entirely, which gives
    // DeleteMemoryRequest{}.
    if (conversation_ids.isNotEmpty()) result += """conversation_ids=${sanitize(conversation_ids)}"""
    return result.joinToString(prefix = "DeleteMemoryRequest{", separator = ", ", postfix = "}")
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<DeleteMemoryRequest> = object : ProtoAdapter<DeleteMemoryRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeleteMemoryRequest::class, 
      "type.googleapis.com/pellevo.DeleteMemoryRequest", 
      PROTO_3, 
      null, 
      "chat.proto"
    ) {
      public override fun encodedSize(`value`: DeleteMemoryRequest): Int {
        var size = value.unknownFields.size
        // Each element costs its own key byte, length and data. ["a", "bc"] gives (1+1+1)+(1+1+2)
        // = 7 bytes, and an empty list gives 0.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.conversation_ids)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: DeleteMemoryRequest): Unit {
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.conversation_ids)
        writer.writeBytes(value.unknownFields)
      }

      // The calls run in the reverse order of the forward encode because this writer prepends, so
      // the byte layout comes out the same.
      public override fun encode(writer: ReverseProtoWriter, `value`: DeleteMemoryRequest): Unit {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.conversation_ids)
      }

      public override fun decode(reader: ProtoReader): DeleteMemoryRequest {
        // The list stays mutable while tags are read. Duplicate and empty strings are kept as
        // separate entries.
        val conversation_ids = mutableListOf<String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 occurrence appends one string, so the order on the wire becomes the list
            // order.
            1 -> conversation_ids.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return DeleteMemoryRequest(
          conversation_ids = conversation_ids,
          unknownFields = unknownFields
        )
      }

      // Every id is kept, and only unknownFields is dropped.
      public override fun redact(`value`: DeleteMemoryRequest): DeleteMemoryRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
