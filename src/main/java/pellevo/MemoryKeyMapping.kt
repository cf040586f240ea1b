/*
 * Holds four proto3 string fields as an immutable message and moves it to and from protobuf bytes
 * through the companion's ADAPTER. Empty strings are never written, so after a round trip an empty
 * field and an absent one look the same. Bytes under unrecognized tags are kept in unknownFields,
 * re-emitted after the known fields, and counted by equals and hashCode.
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

/**
 * Constructing with no arguments gives the same message as decoding zero bytes, since every
 * default is the proto3 empty value.
 */
public class MemoryKeyMapping(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "xUserId",
    schemaIndex = 0,
  )
  public val x_user_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "xConversationId",
    schemaIndex = 1,
  )
  public val x_conversation_id: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "xaiUserId",
    schemaIndex = 2,
  )
  public val xai_user_id: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "xaiConversationId",
    schemaIndex = 3,
  )
  public val xai_conversation_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<MemoryKeyMapping, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so no builder can be obtained here; build changed instances with copy instead.
   */
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Omitted parameters keep this instance's values, unknownFields included, so changing one string
   * still re-emits the same unknown bytes.
   */
  public fun copy(
    x_user_id: String = this.x_user_id,
    x_conversation_id: String = this.x_conversation_id,
    xai_user_id: String = this.xai_user_id,
    xai_conversation_id: String = this.xai_conversation_id,
    unknownFields: ByteString = this.unknownFields,
  ): MemoryKeyMapping = MemoryKeyMapping(x_user_id, x_conversation_id, xai_user_id,
      xai_conversation_id, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MemoryKeyMapping) return false
    if (unknownFields != other.unknownFields) return false
    if (x_user_id != other.x_user_id) return false
    if (x_conversation_id != other.x_conversation_id) return false
    if (xai_user_id != other.xai_user_id) return false
    if (xai_conversation_id != other.xai_conversation_id) return false
    return true
  }

  /**
   * The result is cached in the superclass field, with zero meaning not yet computed; a hash that
   * really comes out as zero is just recomputed on every call, giving the same value each time.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + x_user_id.hashCode()
      result = result * 37 + x_conversation_id.hashCode()
      result = result * 37 + xai_user_id.hashCode()
      result = result * 37 + xai_conversation_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * All four fields are listed even when empty, in the form MemoryKeyMapping{x_user_id=...,
   * x_conversation_id=..., xai_user_id=..., xai_conversation_id=...}, with each value passed
   * through sanitize first.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """x_user_id=${sanitize(x_user_id)}"""
    result += """x_conversation_id=${sanitize(x_conversation_id)}"""
    result += """xai_user_id=${sanitize(xai_user_id)}"""
    result += """xai_conversation_id=${sanitize(xai_conversation_id)}"""
    return result.joinToString(prefix = "MemoryKeyMapping{", separator = ", ", postfix = "}")
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * Passed to the Message superclass in the constructor, so every encode and decode of this type
     * runs through it.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<MemoryKeyMapping> = object : ProtoAdapter<MemoryKeyMapping>(
      FieldEncoding.LENGTH_DELIMITED, 
      MemoryKeyMapping::class, 
      "type.googleapis.com/pellevo.MemoryKeyMapping", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      // Sum of the preserved unknown bytes plus each non-empty field's key, length prefix and
      // UTF-8 data; for example x_user_id = "abc" alone adds 1 key byte, 1 length byte and 3 data
      // bytes, so 5.
      public override fun encodedSize(`value`: MemoryKeyMapping): Int {
        var size = value.unknownFields.size
        if (value.x_user_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.x_user_id)
        if (value.x_conversation_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.x_conversation_id)
        if (value.xai_user_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.xai_user_id)
        if (value.xai_conversation_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.xai_conversation_id)
        return size
      }

      // Tags go out in ascending order with unknown bytes last; the empty-string checks match
      // encodedSize, so the computed size equals what is written.
      public override fun encode(writer: ProtoWriter, `value`: MemoryKeyMapping): Unit {
        if (value.x_user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.x_user_id)
        if (value.x_conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.x_conversation_id)
        if (value.xai_user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.xai_user_id)
        if (value.xai_conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.xai_conversation_id)
        writer.writeBytes(value.unknownFields)
      }

      // This writer fills its buffer from the end backwards, so steps run opposite to the forward
      // encode: unknown bytes first, then tag 4 down to tag 1, which yields the same byte
      // sequence.
      public override fun encode(writer: ReverseProtoWriter, `value`: MemoryKeyMapping): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.xai_conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.xai_conversation_id)
        if (value.xai_user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.xai_user_id)
        if (value.x_conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.x_conversation_id)
        if (value.x_user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.x_user_id)
      }

      // Fields start empty and are overwritten as tags arrive, so a tag seen twice keeps its later
      // value and fields missing from the input stay empty. Unrecognized tags go through
      // readUnknownField, and forEachTag returns them as the unknownFields bytes.
      public override fun decode(reader: ProtoReader): MemoryKeyMapping {
        var x_user_id: String = ""
        var x_conversation_id: String = ""
        var xai_user_id: String = ""
        var xai_conversation_id: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> x_user_id = ProtoAdapter.STRING.decode(reader)
            2 -> x_conversation_id = ProtoAdapter.STRING.decode(reader)
            3 -> xai_user_id = ProtoAdapter.STRING.decode(reader)
            4 -> xai_conversation_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MemoryKeyMapping(
          x_user_id = x_user_id,
          x_conversation_id = x_conversation_id,
          xai_user_id = xai_user_id,
          xai_conversation_id = xai_conversation_id,
          unknownFields = unknownFields
        )
      }

      // Only the preserved unknown bytes are dropped; none of the four strings is marked for
      // redaction, so their values pass through unchanged.
      public override fun redact(`value`: MemoryKeyMapping): MemoryKeyMapping = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
