/*
 * Holds one page of SystemPrompt entries plus an optional token for asking for the next page, as
 * an immutable proto3 message handled through Wire. The companion ADAPTER computes the encoded
 * size, writes the message forward or in reverse, decodes it and redacts it. equals, hashCode and
 * toString all take both declared fields into account, and equals and hashCode also include
 * unknownFields. Tags that decode does not recognise are kept in unknownFields and written back
 * out by both encode paths, so a round trip keeps them.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

class ListSystemPromptsResponse(
  assets: List<SystemPrompt> = emptyList(),
  next_page_token: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListSystemPromptsResponse, Nothing>(ADAPTER, unknownFields) {
  @WireField(
    tag = 1,
    adapter = "melbedor.SystemPrompt#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  val assets: List<SystemPrompt> = immutableCopyOf("assets", assets)

  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "nextPageToken",
    schemaIndex = 1,
  )
  /**
   * A null value means the field is absent, and in that case the STRING adapter writes no tag 2
   * record.
   */
  val next_page_token: String? = next_page_token

  @Deprecated(
    message = "Builders are not available in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    assets: List<SystemPrompt> = this.assets,
    next_page_token: String? = this.next_page_token,
    unknownFields: ByteString = this.unknownFields,
  ): ListSystemPromptsResponse = ListSystemPromptsResponse(assets, next_page_token, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListSystemPromptsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (assets != other.assets) return false
    if (next_page_token != other.next_page_token) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field, where 0 means "not yet computed". A
    // hash that really works out to 0 is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field is folded in with a multiplier of 37. For example, a message with unknownFields
      // hash u, an empty asset list and a null token yields (u*37 + emptyList hash)*37 + 0.
      result = result * 37 + assets.hashCode()
      result = result * 37 + (next_page_token?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty asset list and a null token are left out entirely, so a default message prints as
    // "ListSystemPromptsResponse{}".
    if (assets.isNotEmpty()) result += """assets=$assets"""
    if (next_page_token != null) result += """next_page_token=${sanitize(next_page_token)}"""
    return result.joinToString(prefix = "ListSystemPromptsResponse{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ListSystemPromptsResponse> = object : ProtoAdapter<ListSystemPromptsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ListSystemPromptsResponse::class, 
      "type.googleapis.com/melbedor.ListSystemPromptsResponse", 
      PROTO_3, 
      null, 
      "system_prompt.proto"
    ) {
      override fun encodedSize(value: ListSystemPromptsResponse): Int {
        var size = value.unknownFields.size
        // Through asRepeated, every element gets its own tag 1 record, and an empty list
        // contributes 0 bytes.
        size += SystemPrompt.ADAPTER.asRepeated().encodedSizeWithTag(1, value.assets)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.next_page_token)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ListSystemPromptsResponse) {
        SystemPrompt.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.assets)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.next_page_token)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the back, so fields are written here in the
      // reverse of forward order. Writing unknownFields first keeps them last in the final bytes,
      // the same as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: ListSystemPromptsResponse) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.next_page_token)
        SystemPrompt.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.assets)
      }

      override fun decode(reader: ProtoReader): ListSystemPromptsResponse {
        var next_page_token: String? = null
        val assets = mutableListOf<SystemPrompt>()
        // The token returned by beginMessage must be passed to endMessageAndGetUnknownFields once
        // the loop finishes, in order to close this message and collect its unknown fields.
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            // Repeated tag 1 records accumulate in the order they appear on the wire, and each
            // decoded prompt is appended.
            1 -> assets.add(SystemPrompt.ADAPTER.decode(reader))
            // If tag 2 appears more than once, the last value read overwrites the earlier ones.
            2 -> next_page_token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return ListSystemPromptsResponse(assets, next_page_token, unknownFields)
      }

      // Redaction drops unknownFields and redacts each prompt through SystemPrompt.ADAPTER, while
      // next_page_token is carried over unchanged.
      override fun redact(value: ListSystemPromptsResponse): ListSystemPromptsResponse = value.copy(
        assets = value.assets.redactElements(SystemPrompt.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
