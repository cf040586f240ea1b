/*
 * Requests one artifact as a proto3 message of three strings. artifact_id and conversation_id
 * default to empty and are left off the wire when empty, while response_id is nullable, so an
 * unset value differs from an empty one. The companion ADAPTER handles both writer directions,
 * decoding and redaction, and the Message base class uses it to serialize instances. equals,
 * hashCode and toString cover all three fields plus unknown fields.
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
 * @property artifact_id artifact id
 * @property conversation_id conversation id
 */
public class GetArtifactByIdRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "artifactId",
    schemaIndex = 0,
  )
  public val artifact_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "conversationId",
    schemaIndex = 1,
  )
  public val conversation_id: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "responseId",
    schemaIndex = 2,
  )
  public val response_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetArtifactByIdRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Kotlin callers cannot see this method, and a Java caller gets an AssertionError, so new values
   * come from the constructor or copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see " +
      "https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    artifact_id: String = this.artifact_id,
    conversation_id: String = this.conversation_id,
    response_id: String? = this.response_id,
    unknownFields: ByteString = this.unknownFields,
  ): GetArtifactByIdRequest = GetArtifactByIdRequest(artifact_id, conversation_id, response_id,
      unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetArtifactByIdRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (artifact_id != other.artifact_id) return false
    if (conversation_id != other.conversation_id) return false
    if (response_id != other.response_id) return false
    return true
  }

  /**
   * Each field is folded in by multiplying by 37 and adding its hash, with a null response_id
   * adding 0. The total is cached in the base field and reused unless it came out 0.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + artifact_id.hashCode()
      result = result * 37 + conversation_id.hashCode()
      result = result * 37 + (response_id?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """artifact_id=${sanitize(artifact_id)}"""
    result += """conversation_id=${sanitize(conversation_id)}"""
    // A null response_id is left out of the text, while the two non-null ids always appear, even
    // when empty.
    if (response_id != null) result += """response_id=${sanitize(response_id)}"""
    return result.joinToString(prefix = "GetArtifactByIdRequest{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetArtifactByIdRequest> = object :
        ProtoAdapter<GetArtifactByIdRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetArtifactByIdRequest::class, 
      "type.googleapis.com/pellevo.GetArtifactByIdRequest", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      public override fun encodedSize(`value`: GetArtifactByIdRequest): Int {
        var size = value.unknownFields.size
        if (value.artifact_id != "") size += STRING.encodedSizeWithTag(1, value.artifact_id)
        if (value.conversation_id != "") size += STRING.encodedSizeWithTag(2, value.conversation_id)
        // Unlike fields 1 and 2, field 3 has no empty check, so an empty but non-null response_id
        // still counts its key and length byte, 2 bytes. This must stay in step with both encode
        // methods.
        size += STRING.encodedSizeWithTag(3, value.response_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetArtifactByIdRequest): Unit {
        if (value.artifact_id != "") STRING.encodeWithTag(writer, 1, value.artifact_id)
        if (value.conversation_id != "") STRING.encodeWithTag(writer, 2, value.conversation_id)
        STRING.encodeWithTag(writer, 3, value.response_id)
        writer.writeBytes(value.unknownFields)
      }

      // Fields are written in reverse tag order after the unknown fields because the reverse
      // writer fills from the end. The finished bytes read 1, 2, 3, then unknown fields, matching
      // the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetArtifactByIdRequest):
          Unit {
        writer.writeBytes(value.unknownFields)
        STRING.encodeWithTag(writer, 3, value.response_id)
        if (value.conversation_id != "") STRING.encodeWithTag(writer, 2, value.conversation_id)
        if (value.artifact_id != "") STRING.encodeWithTag(writer, 1, value.artifact_id)
      }

      public override fun decode(reader: ProtoReader): GetArtifactByIdRequest {
        var artifact_id: String = ""
        var conversation_id: String = ""
        // Starting at null means response_id stays null unless tag 3 is in the input, while the
        // other two fall back to empty strings. A repeated tag keeps its last value.
        var response_id: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> artifact_id = STRING.decode(reader)
            2 -> conversation_id = STRING.decode(reader)
            3 -> response_id = STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetArtifactByIdRequest(
          artifact_id = artifact_id,
          conversation_id = conversation_id,
          response_id = response_id,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are cleared, and all three ids keep their values.
      public override fun redact(`value`: GetArtifactByIdRequest): GetArtifactByIdRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
