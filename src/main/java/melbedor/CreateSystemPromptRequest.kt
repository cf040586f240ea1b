/*
 * Represents a proto3 request that holds a name (tag 1) and an ordered list of ContentRequest
 * items (tag 2), plus unknownFields for tags it does not declare. ADAPTER converts it to and from
 * bytes. encodedSize and the forward encode handle name, then content, then unknown bytes, while
 * the reverse encode makes the same calls in the opposite order. An empty name is left off the
 * wire and decodes back to "". Redaction keeps name, redacts each content item and drops the
 * unknown bytes.
 */
package melbedor

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Request message for creating a system prompt
 */
public class CreateSystemPromptRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val name: String = "",
  @field:WireField(
    tag = 2,
    adapter = "melbedor.ContentRequest#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  public val content: List<ContentRequest> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateSystemPromptRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    name: String = this.name,
    content: List<ContentRequest> = this.content,
    unknownFields: ByteString = this.unknownFields,
  ): CreateSystemPromptRequest = CreateSystemPromptRequest(name, content, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateSystemPromptRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (content != other.content) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so an
    // instance whose real hash is 0 recomputes it on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + content.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // name is always printed, even when empty, and passes through sanitize first; content appears
    // only when the list has items.
    result += """name=${sanitize(name)}"""
    if (content.isNotEmpty()) result += """content=$content"""
    return result.joinToString(prefix = "CreateSystemPromptRequest{", separator = ", ", postfix =
        "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CreateSystemPromptRequest> = object :
        ProtoAdapter<CreateSystemPromptRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      CreateSystemPromptRequest::class, 
      "type.googleapis.com/melbedor.CreateSystemPromptRequest", 
      Syntax.PROTO_3, 
      null, 
      "system_prompt.proto"
    ) {
      override fun encodedSize(`value`: CreateSystemPromptRequest): Int {
        var size = value.unknownFields.size
        // An empty name costs nothing; the name "ab" costs 4 bytes: one key byte, one length byte
        // and two data bytes.
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        // The repeated adapter adds a tagged entry for each element, so an empty list adds 0.
        size += ContentRequest.ADAPTER.asRepeated().encodedSizeWithTag(2, value.content)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CreateSystemPromptRequest) {
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        ContentRequest.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.content)
        writer.writeBytes(value.unknownFields)
      }

      // This writer builds output from the end backwards, so calls run in reverse tag order to
      // yield name, content, unknown bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: CreateSystemPromptRequest) {
        writer.writeBytes(value.unknownFields)
        ContentRequest.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.content)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
      }

      public override fun decode(reader: ProtoReader): CreateSystemPromptRequest {
        var name: String = ""
        val content = mutableListOf<ContentRequest>()
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            // If tag 1 appears more than once, the last value read wins.
            1 -> name = ProtoAdapter.STRING.decode(reader)
            // Each tag-2 entry appends one element, so wire order becomes list order.
            2 -> content.add(ContentRequest.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateSystemPromptRequest(
          name = name,
          content = content,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // name is kept as is; only content items get ContentRequest's redaction, and unknown bytes
      // are dropped.
      override fun redact(`value`: CreateSystemPromptRequest): CreateSystemPromptRequest =
          value.copy(
        content = value.content.redactElements(ContentRequest.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
