/*
 * Carries one page of share links plus the token for the next page as an immutable proto3 message.
 * A companion adapter sizes, encodes, decodes and redacts it. The list is held as an immutable
 * copy, and the ShareLink adapter in repeated mode handles each element. Unknown tags are kept as
 * raw bytes and written after the known fields.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * share_links is a plain constructor parameter rather than a property, so the class can store the
 * list in its own field further down.
 */
class ListShareLinksResponse(
  share_links: List<ShareLink> = emptyList(),
  @field:WireField( 
      adapter = "com.squareup.wire.ProtoAdapter#STRING", 
      jsonName = "nextPageToken", 
      schemaIndex = 1, 
      tag = 2 
  )
  val next_page_token: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ListShareLinksResponse, Nothing>(ADAPTER, unknownFields) {

  @field:WireField( 
      adapter = "pellevo.ShareLink#ADAPTER", 
      jsonName = "shareLinks", 
      label = WireField.Label.REPEATED, 
      schemaIndex = 0, 
      tag = 1 
  )
  /**
   * The constructor argument is passed through immutableCopyOf with the field name. Equality,
   * hashing, encoding and copy all read this stored list.
   */
  val share_links: List<ShareLink> = immutableCopyOf("share_links", share_links)

  @Deprecated( 
      message = "Shouldn't be used in Kotlin", 
      level = DeprecationLevel.HIDDEN 
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Each parameter defaults to the current value, so copy(next_page_token = null) keeps the same
   * links. The list passes through immutableCopyOf again in the constructor.
   */
  fun copy(
    share_links: List<ShareLink> = this.share_links,
    next_page_token: String? = this.next_page_token,
    unknownFields: ByteString = this.unknownFields
  ): ListShareLinksResponse = ListShareLinksResponse(share_links, next_page_token, unknownFields)

  /**
   * The lists compare element by element through ShareLink equality, and the unknown bytes must
   * match as well.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListShareLinksResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (share_links != other.share_links) return false
    if (next_page_token != other.next_page_token) return false
    return true
  }

  /**
   * The result is cached in the inherited field, where 0 means not yet computed. The list
   * contributes its element-wise hash, and a null token contributes 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + share_links.hashCode()
      result = result * 37 + (next_page_token?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * An empty list and a null token are both left out, so a default response prints
   * ListShareLinksResponse{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (share_links.isNotEmpty()) result += "share_links=${share_links}"
    if (next_page_token != null) result += "next_page_token=${sanitize(next_page_token)}"
    return result.joinToString(prefix = "ListShareLinksResponse{", separator = ", ", postfix = "}")
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<ListShareLinksResponse> = object : ProtoAdapter<ListShareLinksResponse>( 
        FieldEncoding.LENGTH_DELIMITED, 
        ListShareLinksResponse::class, 
        "type.googleapis.com/pellevo.ListShareLinksResponse", 
        Syntax.PROTO_3, 
        null, 
        "chat.proto" 
    ) {
      // No emptiness check is needed: the repeated adapter sizes an empty list as 0, and the
      // string adapter sizes null as 0, so a default response sizes to 0. Each element costs its
      // own tag, length prefix and body.
      override fun encodedSize(`value`: ListShareLinksResponse): Int {
        var size = value.unknownFields.size
        size += ShareLink.ADAPTER.asRepeated().encodedSizeWithTag(1, value.share_links)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.next_page_token)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ListShareLinksResponse) {
        ShareLink.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.share_links)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.next_page_token)
        writer.writeBytes(value.unknownFields)
      }

      // Writing in reverse makes the output read as the tag 1 elements, then tag 2, then the
      // unknown bytes, matching the forward encoder.
      override fun encode(writer: ReverseProtoWriter, `value`: ListShareLinksResponse) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.next_page_token)
        ShareLink.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.share_links)
      }

      // Each tag 1 occurrence appends one decoded ShareLink, so element order follows the input. A
      // repeated tag 2 keeps the last token.
      override fun decode(reader: ProtoReader): ListShareLinksResponse {
        val share_links: MutableList<ShareLink> = mutableListOf()
        var next_page_token: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> share_links.add(ShareLink.ADAPTER.decode(reader))
            2 -> next_page_token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ListShareLinksResponse( 
            share_links = share_links, 
            next_page_token = next_page_token, 
            unknownFields = unknownFields 
        )
      }

      // Unlike the request, redaction recurses here. Each ShareLink goes through its own adapter's
      // redact and the unknown bytes are dropped, while next_page_token is kept.
      override fun redact(`value`: ListShareLinksResponse): ListShareLinksResponse = value.copy(
        share_links = value.share_links.redactElements(ShareLink.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
