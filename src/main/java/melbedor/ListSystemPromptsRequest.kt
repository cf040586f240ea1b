/*
 * Carries a request to list system prompts: an optional search query, a page size, a page token
 * and a sort order, plus its protobuf adapter. Following proto3 rules, a page_size of 0 and an
 * order_by of ORDER_BY_INVALID count as unset and are never written, and decoding an absent field
 * leaves these same defaults. The nested OrderBy enum maps wire numbers 0 to 4 to sort choices,
 * and its adapter feeds decode. When an incoming order_by number is not one of those five, decode
 * keeps the number among the unknown fields instead of failing, so it survives a later re-encode.
 */
package melbedor

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class ListSystemPromptsRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
  )
  public val query: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "pageSize",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val page_size: Int = 0,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "pageToken",
    schemaIndex = 2,
  )
  public val page_token: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "melbedor.ListSystemPromptsRequest${'$'}OrderBy#ADAPTER",
    jsonName = "orderBy",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val order_by: OrderBy = OrderBy.ORDER_BY_INVALID,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListSystemPromptsRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; callers change a request through copy instead.
   */
  public override fun newBuilder(): Nothing = throw AssertionError(
      "Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    query: String? = this.query,
    page_size: Int = this.page_size,
    page_token: String? = this.page_token,
    order_by: OrderBy = this.order_by,
    unknownFields: ByteString = this.unknownFields,
  ): ListSystemPromptsRequest = ListSystemPromptsRequest(query, page_size, page_token, order_by,
      unknownFields)

  /**
   * Unknown field bytes are compared first, so requests that differ only in unrecognized data are
   * not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListSystemPromptsRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (query != other.query) return false
    if (page_size != other.page_size) return false
    if (page_token != other.page_token) return false
    if (order_by != other.order_by) return false
    return true
  }

  /**
   * The inherited hashCode field is a cache where 0 means not yet computed; page_size is mixed in
   * as its raw Int, and overflow in the multiply-add simply wraps.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (query?.hashCode() ?: 0)
      result = result * 37 + page_size
      result = result * 37 + (page_token?.hashCode() ?: 0)
      result = result * 37 + order_by.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * page_size and order_by are always listed, even at their defaults, while null strings are left
   * out and present ones go through sanitize.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (query != null) result += """query=${sanitize(query)}"""
    result += """page_size=$page_size"""
    if (page_token != null) result += """page_token=${sanitize(page_token)}"""
    result += """order_by=$order_by"""
    return result.joinToString(prefix = "ListSystemPromptsRequest{", separator = ", ", postfix =
        "}")
  }

  /**
   * Each constant's value is the number sent on the wire for it.
   */
  public enum class OrderBy(
    override val `value`: Int,
  ) : WireEnum {
    ORDER_BY_INVALID(0),
    ORDER_BY_RELEVANCY(1),
    ORDER_BY_CREATE_TIME(2),
    ORDER_BY_LAST_USE_TIME(3),
    ORDER_BY_NAME(4),
    ;

    public companion object {
      /**
       * ORDER_BY_INVALID is passed as the identity value, the one that stands for an unset field.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<OrderBy> = object : EnumAdapter<OrderBy>(
        OrderBy::class, 
        Syntax.PROTO_3, 
        ORDER_BY_INVALID
      ) {
        override fun fromValue(`value`: Int): OrderBy? = OrderBy.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): OrderBy? = when (value) {
        0 -> ORDER_BY_INVALID
        1 -> ORDER_BY_RELEVANCY
        2 -> ORDER_BY_CREATE_TIME
        3 -> ORDER_BY_LAST_USE_TIME
        4 -> ORDER_BY_NAME
        else -> null
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ListSystemPromptsRequest> = object :
        ProtoAdapter<ListSystemPromptsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ListSystemPromptsRequest::class, 
      "type.googleapis.com/melbedor.ListSystemPromptsRequest", 
      Syntax.PROTO_3, 
      null, 
      "system_prompt.proto"
    ) {
      override fun decode(reader: ProtoReader): ListSystemPromptsRequest {
        var query: String? = null
        var page_size: Int = 0
        var page_token: String? = null
        var order_by: OrderBy = OrderBy.ORDER_BY_INVALID
        // If a tag appears more than once, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> query = ProtoAdapter.STRING.decode(reader)
            2 -> page_size = ProtoAdapter.INT32.decode(reader)
            3 -> page_token = ProtoAdapter.STRING.decode(reader)
            // For an unrecognized number such as 9, order_by keeps its default or an earlier
            // value, and the number is stored as a varint unknown field under tag 4 so it is
            // written back out unchanged.
            4 -> try {
              order_by = ListSystemPromptsRequest.OrderBy.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return ListSystemPromptsRequest(
          query = query,
          page_size = page_size,
          page_token = page_token,
          order_by = order_by,
          unknownFields = unknownFields
        )
      }

      // The conditions here must mirror those in both encode methods, or the reported size and the
      // bytes actually written would disagree.
      override fun encodedSize(value: ListSystemPromptsRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.query)
        // For example, page_size 50 adds 2 bytes, one for the tag-2 key and one for the varint,
        // whereas 0 adds none and a negative value takes a ten-byte varint plus the key.
        if (value.page_size != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.page_size)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.page_token)
        if (value.order_by != OrderBy.ORDER_BY_INVALID)
            size += OrderBy.ADAPTER.encodedSizeWithTag(4, value.order_by)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ListSystemPromptsRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.query)
        if (value.page_size != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.page_size)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.page_token)
        if (value.order_by != OrderBy.ORDER_BY_INVALID)
            OrderBy.ADAPTER.encodeWithTag(writer, 4, value.order_by)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so fields go from tag 4 down to tag 1 after the
      // unknown bytes, and the result reads in the same order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: ListSystemPromptsRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.order_by != OrderBy.ORDER_BY_INVALID)
            OrderBy.ADAPTER.encodeWithTag(writer, 4, value.order_by)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.page_token)
        if (value.page_size != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.page_size)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.query)
      }

      // Only the unknown field bytes are cleared; query, page token, page size and sort order are
      // kept as they are.
      override fun redact(value: ListSystemPromptsRequest): ListSystemPromptsRequest =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
