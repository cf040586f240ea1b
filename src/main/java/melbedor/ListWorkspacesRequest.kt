/*
 * Describes a workspace listing request as an immutable proto3 message: a free-text query, a page
 * size, a page token and a sort order. page_size and order_by follow implicit presence, so 0 and
 * ORDER_BY_INVALID are never written and decode back to the same defaults. The companion ADAPTER
 * sizes, encodes, decodes and redacts the message, and the nested OrderBy enum maps wire numbers
 * to sort orders. If decode reads a sort number that OrderBy does not know, it keeps that number
 * in unknownFields and leaves order_by at its default, so the number survives a re-encode.
 */
package melbedor

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import melbedor.ListWorkspacesRequest.OrderBy.ORDER_BY_INVALID
import okio.ByteString

class ListWorkspacesRequest(
  query: String? = null,
  page_size: Int = 0,
  page_token: String? = null,
  order_by: OrderBy = ORDER_BY_INVALID,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListWorkspacesRequest, Nothing>(ADAPTER, unknownFields) {
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
  )
  /**
   * A null query is absent and produces no tag 1 record.
   */
  val query: String? = query

  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "pageSize",
    schemaIndex = 1,
  )
  /**
   * Because of OMIT_IDENTITY, a page size of 0 is not written, so after a round trip "unset" and
   * an explicit 0 cannot be told apart.
   */
  val page_size: Int = page_size

  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "pageToken",
    schemaIndex = 2,
  )
  val page_token: String? = page_token

  @WireField(
    tag = 4,
    adapter = "melbedor.ListWorkspacesRequest${'$'}OrderBy#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "orderBy",
    schemaIndex = 3,
  )
  /**
   * ORDER_BY_INVALID is the identity value: it is never written and is what decode falls back to
   * when tag 4 is missing or unrecognised.
   */
  val order_by: OrderBy = order_by

  @Deprecated(
    message = "Builders are not available in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    query: String? = this.query,
    page_size: Int = this.page_size,
    page_token: String? = this.page_token,
    order_by: OrderBy = this.order_by,
    unknownFields: ByteString = this.unknownFields,
  ): ListWorkspacesRequest =
      ListWorkspacesRequest(query, page_size, page_token, order_by, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListWorkspacesRequest) return false
    // Unknown bytes take part in equality, so two requests whose declared fields match but whose
    // unknownFields differ are not equal.
    if (unknownFields != other.unknownFields) return false
    if (query != other.query) return false
    if (page_size != other.page_size) return false
    if (page_token != other.page_token) return false
    if (order_by != other.order_by) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached the same way as in the other messages, where 0 means not yet computed.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (query?.hashCode() ?: 0)
      result = result * 37 + page_size.hashCode()
      result = result * 37 + (page_token?.hashCode() ?: 0)
      result = result * 37 + order_by.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (query != null) result += """query=${sanitize(query)}"""
    // Unlike query and page_token, page_size and order_by are always printed, even when they hold
    // their defaults.
    result += """page_size=$page_size"""
    if (page_token != null) result += """page_token=${sanitize(page_token)}"""
    result += """order_by=$order_by"""
    return result.joinToString(prefix = "ListWorkspacesRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Each constant carries its wire number in value, and that number is what is encoded as a varint
   * under tag 4.
   */
  enum class OrderBy(
    override val value: Int,
  ) : WireEnum {
    ORDER_BY_INVALID(0),
    ORDER_BY_RELEVANCY(1),
    ORDER_BY_CREATE_TIME(2),
    ORDER_BY_LAST_USE_TIME(3),
    ORDER_BY_NAME(4),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<OrderBy> = object : EnumAdapter<OrderBy>(
          OrderBy::class, 
          PROTO_3, 
          ORDER_BY_INVALID
        ) {
        // The adapter delegates to fromValue; a null result there makes the adapter's decode fail
        // with EnumConstantNotFoundException, which the request decoder catches.
        override fun fromValue(value: Int): OrderBy? = OrderBy.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): OrderBy? = when (value) {
        0 -> ORDER_BY_INVALID
        1 -> ORDER_BY_RELEVANCY
        2 -> ORDER_BY_CREATE_TIME
        3 -> ORDER_BY_LAST_USE_TIME
        4 -> ORDER_BY_NAME
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ListWorkspacesRequest> = object : ProtoAdapter<ListWorkspacesRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ListWorkspacesRequest::class, 
      "type.googleapis.com/melbedor.ListWorkspacesRequest", 
      PROTO_3, 
      null, 
      "workspace.proto"
    ) {
      override fun encodedSize(value: ListWorkspacesRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.query)
        // A page size of 0 adds nothing to the size. A page size of 50 adds 2 bytes: one key byte
        // ((2 << 3) | 0 = 16) and one varint byte, since 50 is below 128.
        if (value.page_size != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.page_size)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.page_token)
        // This guard must match the one in both encode methods so that the computed size equals
        // the bytes actually written.
        if (value.order_by != ORDER_BY_INVALID)
          size += OrderBy.ADAPTER.encodedSizeWithTag(4, value.order_by)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ListWorkspacesRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.query)
        if (value.page_size != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.page_size)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.page_token)
        if (value.order_by != ORDER_BY_INVALID)
          OrderBy.ADAPTER.encodeWithTag(writer, 4, value.order_by)
        writer.writeBytes(value.unknownFields)
      }

      // Fields are written from tag 4 down to tag 1 because the reverse writer prepends, which
      // leaves the final order at tags 1 to 4 followed by unknownFields.
      override fun encode(writer: ReverseProtoWriter, value: ListWorkspacesRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.order_by != ORDER_BY_INVALID)
          OrderBy.ADAPTER.encodeWithTag(writer, 4, value.order_by)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.page_token)
        if (value.page_size != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.page_size)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.query)
      }

      override fun decode(reader: ProtoReader): ListWorkspacesRequest {
        var query: String? = null
        var page_size: Int = 0
        var page_token: String? = null
        var order_by: OrderBy = ORDER_BY_INVALID
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            1 -> query = ProtoAdapter.STRING.decode(reader)
            2 -> page_size = ProtoAdapter.INT32.decode(reader)
            3 -> page_token = ProtoAdapter.STRING.decode(reader)
            // If the wire holds an unrecognised sort number such as 9, the number is stored as an
            // unknown varint under tag 4 and order_by stays ORDER_BY_INVALID. Because encode skips
            // ORDER_BY_INVALID, that 9 is written only once, through unknownFields.
            4 -> try {
              order_by = OrderBy.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return ListWorkspacesRequest(
          query = query,
          page_size = page_size,
          page_token = page_token,
          order_by = order_by,
          unknownFields = reader.endMessageAndGetUnknownFields(token),
        )
      }

      // Only unknownFields is cleared here; query, page_size, page_token and order_by are kept
      // exactly as they are.
      override fun redact(value: ListWorkspacesRequest): ListWorkspacesRequest =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
