/*
 * Carries a list of UserMemory messages and converts it to and from protobuf bytes through the
 * companion ADAPTER. The constructor stores its own copy of the list, and copy, decode and redact
 * all build new instances through it. Each memory is written as its own length-delimited tag-1
 * entry whose contents come from UserMemory.ADAPTER, followed by the retained unknownFields bytes.
 * Sizing, encoding, decoding and redaction all go through that same nested adapter, so changes to
 * how a UserMemory is encoded show up here without edits.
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
import okio.ByteString

class GetMemoryResponse(
  memories: List<UserMemory> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetMemoryResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "pellevo.UserMemory#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Copies the constructor argument, so changes to the caller's list afterwards do not reach the
   * message.
   */
  public val memories: List<UserMemory> = immutableCopyOf("memories", memories)

  @Suppress("DEPRECATION")
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError and is hidden from Kotlin callers; copy is the way to derive a
   * changed message.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(memories: List<UserMemory> = this.memories, unknownFields: ByteString =
      this.unknownFields): GetMemoryResponse = GetMemoryResponse(memories, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetMemoryResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (memories != other.memories) return false
    return true
  }

  public override fun hashCode(): Int {
    // A cached 0 means "not yet computed"; after the first call the stored value is reused.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + memories.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out and prints as GetMemoryResponse{}; a non-empty list prints using
    // each memory's own toString.
    if (memories.isNotEmpty()) result += """memories=$memories"""
    return result.joinToString(prefix = "GetMemoryResponse{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetMemoryResponse> = object :
        ProtoAdapter<GetMemoryResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetMemoryResponse::class, 
      "type.googleapis.com/pellevo.GetMemoryResponse", 
      PROTO_3, 
      null, 
      "chat.proto"
    ) {
      public override fun encodedSize(`value`: GetMemoryResponse): Int {
        var size = value.unknownFields.size
        // Each memory is sized with its tag and a length prefix around its nested encoding, and an
        // empty list adds nothing.
        size += UserMemory.ADAPTER.asRepeated().encodedSizeWithTag(1, value.memories)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetMemoryResponse) {
        UserMemory.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.memories)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: GetMemoryResponse) {
        // Written in reverse order because this writer fills its buffer from the end, giving the
        // same byte layout as the forward encode.
        writer.writeBytes(value.unknownFields)
        UserMemory.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.memories)
      }

      public override fun decode(reader: ProtoReader): GetMemoryResponse {
        val memories = mutableListOf<UserMemory>()
        val unknownFields = reader.forEachTag { tag ->
            when (tag) {
            // Every tag-1 entry is decoded as a whole nested message and appended, so input order
            // and duplicates are kept.
            1 -> memories.add(UserMemory.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetMemoryResponse(
          memories = memories,
          unknownFields = unknownFields
        )
      }

      // Each memory is redacted through UserMemory's adapter, and the unknown bytes are dropped
      // since they cannot be redacted field by field.
      public override fun redact(`value`: GetMemoryResponse): GetMemoryResponse = value.copy(
        memories = value.memories.redactElements(UserMemory.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
