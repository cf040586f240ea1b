/*
 * Holds a request for one page of share links as an immutable proto3 message and turns it into
 * bytes and back through its companion adapter. Scalar fields at their defaults (0, false and the
 * zero enum) are left off the wire, and the string adapter skips null strings on its own. The size
 * method and both encode methods must agree on which fields they emit. Decoding rebuilds the
 * instance with the same defaults, so a default-valued field round-trips as the default. Tags the
 * decoder does not know are kept as raw unknown bytes and written back after the known fields.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Field values are fixed at construction, and copy is the way to derive a changed instance.
 * OMIT_IDENTITY marks the three fields whose default value is never encoded. The nullable strings
 * carry no such label because null already means absent.
 */
class ListShareLinksRequest(
  @field:WireField( 
      adapter = "com.squareup.wire.ProtoAdapter#INT64", 
      jsonName = "pageSize", 
      label = WireField.Label.OMIT_IDENTITY, 
      schemaIndex = 0, 
      tag = 1 
  )
  val page_size: Long = 0L,
  @field:WireField( 
      adapter = "com.squareup.wire.ProtoAdapter#STRING", 
      jsonName = "pageToken", 
      schemaIndex = 1, 
      tag = 2 
  )
  val page_token: String? = null,
  @field:WireField( 
      adapter = "com.squareup.wire.ProtoAdapter#BOOL", 
      jsonName = "sharedWithMe", 
      label = WireField.Label.OMIT_IDENTITY, 
      schemaIndex = 2, 
      tag = 3 
  )
  val shared_with_me: Boolean = false,
  @field:WireField( 
      adapter = "com.squareup.wire.ProtoAdapter#STRING", 
      jsonName = "conversationId", 
      schemaIndex = 3, 
      tag = 4 
  )
  val conversation_id: String? = null,
  @field:WireField( 
      adapter = "com.squareup.wire.ProtoAdapter#STRING", 
      jsonName = "responseId", 
      schemaIndex = 4, 
      tag = 5 
  )
  val response_id: String? = null,
  @field:WireField( 
      adapter = "pellevo.ListShareLinksOrderBy#ADAPTER", 
      jsonName = "orderBy", 
      label = WireField.Label.OMIT_IDENTITY, 
      schemaIndex = 5, 
      tag = 6 
  )
  val order_by: ListShareLinksOrderBy = ListShareLinksOrderBy.LIST_SHARE_LINKS_ORDER_BY_INVALID,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ListShareLinksRequest, Nothing>(ADAPTER, unknownFields) {

  @Deprecated( 
      message = "Shouldn't be used in Kotlin", 
      level = DeprecationLevel.HIDDEN 
  )
  /**
   * This always throws, so Kotlin callers must build instances with the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Each parameter defaults to the current value, so copy(page_size = 20) keeps the other five
   * fields and the unknown bytes unchanged.
   */
  fun copy(
    page_size: Long = this.page_size,
    page_token: String? = this.page_token,
    shared_with_me: Boolean = this.shared_with_me,
    conversation_id: String? = this.conversation_id,
    response_id: String? = this.response_id,
    order_by: ListShareLinksOrderBy = this.order_by,
    unknownFields: ByteString = this.unknownFields
  ): ListShareLinksRequest = ListShareLinksRequest(page_size, page_token, shared_with_me, conversation_id,
      response_id, order_by, unknownFields)

  /**
   * Unknown bytes are compared too, so two requests with equal known fields but different retained
   * unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListShareLinksRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (page_size != other.page_size) return false
    if (page_token != other.page_token) return false
    if (shared_with_me != other.shared_with_me) return false
    if (conversation_id != other.conversation_id) return false
    if (response_id != other.response_id) return false
    if (order_by != other.order_by) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
   * combination that happens to hash to 0 is recomputed on every call. Fields are mixed in a fixed
   * order with factor 37, and a null string contributes 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + page_size.hashCode()
      result = result * 37 + (page_token?.hashCode() ?: 0)
      result = result * 37 + shared_with_me.hashCode()
      result = result * 37 + (conversation_id?.hashCode() ?: 0)
      result = result * 37 + (response_id?.hashCode() ?: 0)
      result = result * 37 + order_by.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Strings go through sanitize and are omitted when null, while page_size, shared_with_me and
   * order_by always appear. A default request prints ListShareLinksRequest{page_size=0,
   * shared_with_me=false, order_by=LIST_SHARE_LINKS_ORDER_BY_INVALID}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "page_size=${page_size}"
    if (page_token != null) result += "page_token=${sanitize(page_token)}"
    result += "shared_with_me=${shared_with_me}"
    if (conversation_id != null) result += "conversation_id=${sanitize(conversation_id)}"
    if (response_id != null) result += "response_id=${sanitize(response_id)}"
    result += "order_by=${order_by}"
    return result.joinToString(prefix = "ListShareLinksRequest{", separator = ", ", postfix = "}")
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * This is a length-delimited proto3 adapter registered under the type URL and the proto file
     * name. The null argument is the identity value, since a message type has none.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<ListShareLinksRequest> = object : ProtoAdapter<ListShareLinksRequest>( 
        FieldEncoding.LENGTH_DELIMITED, 
        ListShareLinksRequest::class, 
        "type.googleapis.com/pellevo.ListShareLinksRequest", 
        Syntax.PROTO_3, 
        null, 
        "chat.proto" 
    ) {
      // This must count exactly the bytes that encode writes. Default scalars add nothing and null
      // strings add 0, so an all-default request with no unknown fields sizes to 0. With page_size
      // = 20 alone, the size is 2 bytes: one for the tag and one for the varint.
      override fun encodedSize(`value`: ListShareLinksRequest): Int {
        var size = value.unknownFields.size
        if (value.page_size != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.page_size)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.page_token)
        if (value.shared_with_me != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3,
            value.shared_with_me)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.conversation_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.response_id)
        if (value.order_by != ListShareLinksOrderBy.LIST_SHARE_LINKS_ORDER_BY_INVALID)
            size += ListShareLinksOrderBy.ADAPTER.encodedSizeWithTag(6, value.order_by)
        return size
      }

      // Fields are written in ascending tag order, and the retained unknown bytes are appended
      // last.
      override fun encode(writer: ProtoWriter, `value`: ListShareLinksRequest) {
        if (value.page_size != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.page_size)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.page_token)
        if (value.shared_with_me != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
            value.shared_with_me)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.conversation_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.response_id)
        if (value.order_by != ListShareLinksOrderBy.LIST_SHARE_LINKS_ORDER_BY_INVALID)
            ListShareLinksOrderBy.ADAPTER.encodeWithTag(writer, 6, value.order_by)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output from the end backwards, so these steps run in the
      // opposite order to produce the same byte sequence as the forward encoder.
      override fun encode(writer: ReverseProtoWriter, `value`: ListShareLinksRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.order_by != ListShareLinksOrderBy.LIST_SHARE_LINKS_ORDER_BY_INVALID)
            ListShareLinksOrderBy.ADAPTER.encodeWithTag(writer, 6, value.order_by)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.response_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.conversation_id)
        if (value.shared_with_me != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
            value.shared_with_me)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.page_token)
        if (value.page_size != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.page_size)
      }

      // The locals start at the proto3 defaults, so any tag missing from the input leaves its
      // field at the default. A repeated tag overwrites the earlier value, so the last one wins.
      override fun decode(reader: ProtoReader): ListShareLinksRequest {
        var page_size: Long = 0L
        var page_token: String? = null
        var shared_with_me: Boolean = false
        var conversation_id: String? = null
        var response_id: String? = null
        var order_by: ListShareLinksOrderBy = ListShareLinksOrderBy.LIST_SHARE_LINKS_ORDER_BY_INVALID
        // forEachTag walks every field until the message ends and returns the bytes collected for
        // unrecognized tags.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> page_size = ProtoAdapter.INT64.decode(reader)
            2 -> page_token = ProtoAdapter.STRING.decode(reader)
            3 -> shared_with_me = ProtoAdapter.BOOL.decode(reader)
            4 -> conversation_id = ProtoAdapter.STRING.decode(reader)
            5 -> response_id = ProtoAdapter.STRING.decode(reader)
            // An order_by integer with no matching constant is not lost. It is stored as a varint
            // unknown field under tag 6 while order_by stays at the zero constant, so re-encoding
            // emits the original number among the unknown bytes.
            6 -> try {
              order_by = ListShareLinksOrderBy.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return ListShareLinksRequest( 
            page_size = page_size, 
            page_token = page_token, 
            shared_with_me = shared_with_me, 
            conversation_id = conversation_id, 
            response_id = response_id, 
            order_by = order_by, 
            unknownFields = unknownFields 
        )
      }

      // Redaction only strips the unknown bytes. None of these fields is marked as redacted, so
      // all six known values are kept.
      override fun redact(`value`: ListShareLinksRequest): ListShareLinksRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
