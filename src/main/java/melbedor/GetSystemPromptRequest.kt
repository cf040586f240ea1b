/*
 * Models a proto3 request holding one string field, system_prompt_id, under tag 1, along with the
 * ADAPTER that sizes, encodes, decodes and redacts it. The empty string is the field's default:
 * encoding skips it, and decode returns it when the tag is absent, so an empty id and a missing id
 * can't be told apart. Tags other than 1 are kept as raw unknownFields and written back after the
 * field. Both the field and those bytes count in equals and hashCode.
 */
package melbedor

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * system_prompt_id is OMIT_IDENTITY, so an empty value is never sent; its JSON name is
 * systemPromptId.
 */
public class GetSystemPromptRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "systemPromptId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val system_prompt_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetSystemPromptRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError. Use copy to derive a changed instance.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(system_prompt_id: String = this.system_prompt_id, unknownFields: ByteString = this.unknownFields): GetSystemPromptRequest = GetSystemPromptRequest(system_prompt_id, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetSystemPromptRequest) return false
    // Unknown bytes are compared first, so two requests with the same id but different
    // unrecognized fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (system_prompt_id != other.system_prompt_id) return false
    return true
  }

  public override fun hashCode(): Int {
    // A cached 0 means the hash is not yet computed. The hash is then built once, as the
    // unknownFields hash times 37 plus the id hash, and reused afterwards.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + system_prompt_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The id is printed even when it is empty, after passing through sanitize.
    result += """system_prompt_id=${sanitize(system_prompt_id)}"""
    return result.joinToString(prefix = "GetSystemPromptRequest{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetSystemPromptRequest> = object : ProtoAdapter<GetSystemPromptRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetSystemPromptRequest::class, 
      "type.googleapis.com/melbedor.GetSystemPromptRequest", 
      PROTO_3, 
      null, 
      "system_prompt.proto"
    ) {
      public override fun encodedSize(`value`: GetSystemPromptRequest): Int {
        var size = value.unknownFields.size
        // A non-empty id costs one key byte, a length varint and its UTF-8 bytes. For example,
        // "abc" gives 1 + 1 + 3 = 5 bytes on top of unknownFields. This check must match the skip
        // in both encode methods.
        if (value.system_prompt_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.system_prompt_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetSystemPromptRequest) {
        if (value.system_prompt_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.system_prompt_id)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: GetSystemPromptRequest) {
        // Unknown bytes go first into the back-to-front writer so that they end up after field 1,
        // as in the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.system_prompt_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.system_prompt_id)
      }

      public override fun decode(reader: ProtoReader): GetSystemPromptRequest {
        var system_prompt_id: String = ""
        val unknownFields = reader.forEachTag { tag -> when (tag) {
          // A later tag 1 overwrites an earlier one, so when the tag is duplicated the last value
          // wins.
          1 -> system_prompt_id = ProtoAdapter.STRING.decode(reader)
          else -> reader.readUnknownField(tag)
        }
        }
        return GetSystemPromptRequest(
          system_prompt_id = system_prompt_id,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared. The id has no redaction marking and is kept unchanged.
      public override fun redact(`value`: GetSystemPromptRequest): GetSystemPromptRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed version id for Java serialization of this request.
     */
    private const val serialVersionUID: Long = 0L
  }
}
