/*
 * Holds a conversation id as a proto3 message and pairs it with the adapter that writes it to and
 * reads it from the wire. Instances are immutable: copy makes new ones, and equals, hashCode and
 * toString all cover conversation_id plus any unknown fields kept from decoding. Serialization
 * runs through the companion ADAPTER, whose encodedSize must agree byte for byte with encode.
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
 * @property conversation_id conversation id
 */
public class GetAllArtifactsMetadataRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "conversationId",
    schemaIndex = 0,
  )
  public val conversation_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetAllArtifactsMetadataRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see " +
      "https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(conversation_id: String = this.conversation_id, unknownFields: ByteString =
      this.unknownFields): GetAllArtifactsMetadataRequest =
      GetAllArtifactsMetadataRequest(conversation_id, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetAllArtifactsMetadataRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (conversation_id != other.conversation_id) return false
    return true
  }

  /**
   * The hash is cached in the base class's hashCode field, where 0 means not yet computed, so a
   * value whose real hash is 0 is recomputed on each call.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + conversation_id.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """conversation_id=${sanitize(conversation_id)}"""
    return result.joinToString(prefix = "GetAllArtifactsMetadataRequest{", separator = ", ", 
        postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetAllArtifactsMetadataRequest> = object :
        ProtoAdapter<GetAllArtifactsMetadataRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetAllArtifactsMetadataRequest::class, 
      "type.googleapis.com/pellevo.GetAllArtifactsMetadataRequest", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      // An empty id is skipped here exactly as in encode. For conversation_id "abc" the field
      // costs one key byte, one length byte and three data bytes, 5 in all, which is added to the
      // raw length of unknownFields.
      public override fun encodedSize(`value`: GetAllArtifactsMetadataRequest): Int {
        var size = value.unknownFields.size
        if (value.conversation_id != "") size += STRING.encodedSizeWithTag(1, value.conversation_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetAllArtifactsMetadataRequest):
          Unit {
        if (value.conversation_id != "") STRING.encodeWithTag(writer, 1, value.conversation_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so unknown fields are written first here
      // to land after field 1, which gives the same byte order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetAllArtifactsMetadataRequest):
          Unit {
        writer.writeBytes(value.unknownFields)
        if (value.conversation_id != "") STRING.encodeWithTag(writer, 1, value.conversation_id)
      }

      public override fun decode(reader: ProtoReader): GetAllArtifactsMetadataRequest {
        var conversation_id: String = ""
        // forEachTag hands over every field in the input and returns the bytes of those passed to
        // readUnknownField. If tag 1 appears twice, the later value wins, and a missing tag leaves
        // the empty-string default.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> conversation_id = STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetAllArtifactsMetadataRequest(
          conversation_id = conversation_id,
          unknownFields = unknownFields
        )
      }

      public override fun redact(`value`: GetAllArtifactsMetadataRequest):
          GetAllArtifactsMetadataRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
