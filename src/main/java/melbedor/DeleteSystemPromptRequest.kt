/*
 * Models a request that names one system prompt by its string id, and reads and writes it as
 * protobuf through its companion ADAPTER. Encoding follows one rule in all three paths
 * (encodedSize, forward encode and reverse encode): skip the id when it is empty, then add the
 * preserved unknown bytes. Decoding walks each tag, keeps tag 1 as the id, and collects every
 * other tag into unknownFields so that re-encoding does not lose them. Instances are immutable
 * value objects compared by id plus unknown bytes.
 */
package melbedor

import okio.ByteString
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize

/**
 * The default "" is the proto3 identity value, so a request built without an id encodes to no
 * field 1 at all and decodes back to "".
 */
class DeleteSystemPromptRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "systemPromptId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val system_prompt_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeleteSystemPromptRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError and is hidden from Kotlin code; new values come from copy.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * copy keeps the existing unknownFields unless they are passed in, so a changed copy still
   * carries the unrecognised tags of the original.
   */
  fun copy(system_prompt_id: String = this.system_prompt_id, unknownFields: ByteString =
      this.unknownFields): DeleteSystemPromptRequest =
      DeleteSystemPromptRequest(system_prompt_id, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeleteSystemPromptRequest) return false
    // The preserved unknown bytes are compared first, and any difference there makes two requests
    // unequal even when their ids match.
    if (unknownFields != other.unknownFields) return false
    if (system_prompt_id != other.system_prompt_id) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // 0 marks the cache as empty. Example: the result is unknownFields.hashCode() * 37 +
    // system_prompt_id.hashCode(), and it is stored so later calls skip the work.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + system_prompt_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """system_prompt_id=${sanitize(system_prompt_id)}"""
    return result.joinToString(prefix = "DeleteSystemPromptRequest{", separator = ", ", postfix =
        "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DeleteSystemPromptRequest> = object :
        ProtoAdapter<DeleteSystemPromptRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeleteSystemPromptRequest::class, 
      "type.googleapis.com/melbedor.DeleteSystemPromptRequest", 
      Syntax.PROTO_3, 
      null, 
      "system_prompt.proto"
    ) {
      override fun encodedSize(value: DeleteSystemPromptRequest): Int {
        var size = value.unknownFields.size
        // The field is sized with its tag and length prefix only when non-empty, mirroring the
        // check in both encode methods.
        if (value.system_prompt_id != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(1, value.system_prompt_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: DeleteSystemPromptRequest) {
        if (value.system_prompt_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.system_prompt_id)
        writer.writeBytes(value.unknownFields)
      }

      // This writer builds output from the end, so the unknown bytes are written first to land
      // last, after field 1, just as in the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: DeleteSystemPromptRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.system_prompt_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.system_prompt_id)
      }

      override fun decode(reader: ProtoReader): DeleteSystemPromptRequest {
        var system_prompt_id: String = ""
        // Tags other than 1 are read into unknownFields. A repeated tag 1 overwrites, so only the
        // last id seen is kept.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> system_prompt_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeleteSystemPromptRequest(
          system_prompt_id = system_prompt_id,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared; the id is not treated as sensitive, so it stays in the
      // redacted copy.
      override fun redact(value: DeleteSystemPromptRequest): DeleteSystemPromptRequest =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
