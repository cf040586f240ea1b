/*
 * Models one protobuf (proto3) request for listing asset metadata, holding a search query, paging
 * values, two string filter lists, a sort order, a workspace, a source and two flags, together
 * with a companion ProtoAdapter that measures, writes, reads and redacts it through the Wire
 * runtime. Messages come from the constructor, from copy, or from decode, which gathers tags into
 * locals before building one instance. The size and both encode paths skip the same default
 * values, so the computed size matches the bytes written. Tags the code does not recognise are
 * kept in unknownFields and written back out on encode.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * The three OMIT_IDENTITY fields (page_size, order_by, shared_with_me) are non-null and are not
 * written while they hold 0, ORDER_BY_INVALID or false. The nullable fields are written only when
 * non-null, so query = "" still emits tag 1 with an empty string, while null emits nothing. The
 * Nothing builder type matches newBuilder, which can only throw.
 */
public class ListAssetMetadataRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
  )
  public val query: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "pageSize",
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
  mime_types: List<String> = emptyList(),
  asset_ids: List<String> = emptyList(),
  @field:WireField(
    tag = 6,
    adapter = "melbedor.ListAssetMetadataRequest${'$'}OrderBy#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "orderBy",
    schemaIndex = 5,
  )
  public val order_by: OrderBy = OrderBy.ORDER_BY_INVALID,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "workspaceId",
    schemaIndex = 6,
  )
  public val workspace_id: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "melbedor.AssetSource#ADAPTER",
    schemaIndex = 7,
  )
  public val source: AssetSource? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "isLatest",
    schemaIndex = 8,
  )
  public val is_latest: Boolean? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "sharedWithMe",
    schemaIndex = 9,
  )
  public val shared_with_me: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListAssetMetadataRequest, Nothing>(ADAPTER, unknownFields) {
  // Repeated string field on tag 4. Each element is written as its own tag 4 entry, and decode
  // appends them in the order they arrive.
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "mimeTypes",
    label = WireField.Label.REPEATED,
    schemaIndex = 3,
  )
  // The stored property is the result of immutableCopyOf and not the caller's list, which lets
  // decode pass in its mutable accumulators directly.
  public val mime_types: List<String> = immutableCopyOf("mime_types", mime_types)

  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "assetIds",
    label = WireField.Label.REPEATED,
    schemaIndex = 4,
  )
  // The wire tag is 9 although the schema index is 4. Encode writes this field right after tag 4,
  // following declaration order rather than tag order, and decode accepts the tags in any order.
  public val asset_ids: List<String> = immutableCopyOf("asset_ids", asset_ids)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Always throws AssertionError and is hidden from Kotlin callers, so copy is the only way to
  // derive a changed instance.
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Every parameter defaults to the current value, so only the named arguments change. The lists
  // pass back through the constructor, and unknownFields carry over unless they are replaced,
  // which is how redact drops them.
  public fun copy(
    query: String? = this.query,
    page_size: Int = this.page_size,
    page_token: String? = this.page_token,
    mime_types: List<String> = this.mime_types,
    asset_ids: List<String> = this.asset_ids,
    order_by: OrderBy = this.order_by,
    workspace_id: String? = this.workspace_id,
    source: AssetSource? = this.source,
    is_latest: Boolean? = this.is_latest,
    shared_with_me: Boolean = this.shared_with_me,
    unknownFields: ByteString = this.unknownFields,
  ): ListAssetMetadataRequest = ListAssetMetadataRequest(query, page_size, page_token, mime_types,
      asset_ids, order_by, workspace_id, source, is_latest, shared_with_me, unknownFields)

  // unknownFields are compared first, so two messages with equal declared fields but different
  // unrecognised bytes are not equal. The lists compare element by element, in order.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListAssetMetadataRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (query != other.query) return false
    if (page_size != other.page_size) return false
    if (page_token != other.page_token) return false
    if (mime_types != other.mime_types) return false
    if (asset_ids != other.asset_ids) return false
    if (order_by != other.order_by) return false
    if (workspace_id != other.workspace_id) return false
    if (source != other.source) return false
    if (is_latest != other.is_latest) return false
    if (shared_with_me != other.shared_with_me) return false
    return true
  }

  // The Message base field hashCode serves as a cache, with 0 meaning "not computed". A message
  // whose real hash happens to be 0 is simply recomputed on every call, giving the same answer
  // each time.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and then adds the next field, so the field order here decides
      // the result. Null nullable fields contribute 0.
      result = result * 37 + (query?.hashCode() ?: 0)
      result = result * 37 + page_size.hashCode()
      result = result * 37 + (page_token?.hashCode() ?: 0)
      result = result * 37 + mime_types.hashCode()
      result = result * 37 + asset_ids.hashCode()
      result = result * 37 + order_by.hashCode()
      result = result * 37 + (workspace_id?.hashCode() ?: 0)
      result = result * 37 + (source?.hashCode() ?: 0)
      result = result * 37 + (is_latest?.hashCode() ?: 0)
      result = result * 37 + shared_with_me.hashCode()
      super.hashCode = result
    }
    return result
  }

  // Null fields and empty lists are left out, while page_size, order_by and shared_with_me always
  // appear. A default instance prints ListAssetMetadataRequest{page_size=0,
  // order_by=ORDER_BY_INVALID, shared_with_me=false}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    // Strings and string lists go through sanitize before they are joined into the output.
    if (query != null) result += """query=${sanitize(query)}"""
    result += """page_size=$page_size"""
    if (page_token != null) result += """page_token=${sanitize(page_token)}"""
    if (mime_types.isNotEmpty()) result += """mime_types=${sanitize(mime_types)}"""
    if (asset_ids.isNotEmpty()) result += """asset_ids=${sanitize(asset_ids)}"""
    result += """order_by=$order_by"""
    if (workspace_id != null) result += """workspace_id=${sanitize(workspace_id)}"""
    if (source != null) result += """source=$source"""
    if (is_latest != null) result += """is_latest=$is_latest"""
    result += """shared_with_me=$shared_with_me"""
    return result.joinToString(prefix = "ListAssetMetadataRequest{", separator = ", ", postfix = "}")
  }

  // Each constant carries its wire number as value. The numbers 6, 7 and 8 have no constant, so
  // fromValue returns null for them.
  public enum class OrderBy(
    override val value: Int,
  ) : WireEnum {
    ORDER_BY_INVALID(0),
    ORDER_BY_RELEVANCY(1),
    ORDER_BY_CREATE_TIME(2),
    ORDER_BY_LAST_USE_TIME(3),
    ORDER_BY_NAME(4),
    ORDER_BY_MIME_TYPE(5),
    ORDER_BY_CONTENT_SIZE(9),
    ;

    public companion object {
      /**
       * ORDER_BY_INVALID is the identity value given to the adapter. Reading a number with no
       * constant makes decode throw EnumConstantNotFoundException rather than return null.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<OrderBy> = object : EnumAdapter<OrderBy>(
        OrderBy::class,
        Syntax.PROTO_3,
        ORDER_BY_INVALID
      ) {
        // Delegates to the companion fromValue, so the number-to-constant table exists in one
        // place only.
        override fun fromValue(value: Int): OrderBy? = OrderBy.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(value: Int): OrderBy? = when (value) {
        0 -> ORDER_BY_INVALID
        1 -> ORDER_BY_RELEVANCY
        2 -> ORDER_BY_CREATE_TIME
        3 -> ORDER_BY_LAST_USE_TIME
        4 -> ORDER_BY_NAME
        5 -> ORDER_BY_MIME_TYPE
        9 -> ORDER_BY_CONTENT_SIZE
        else -> null
      }
    }
  }

  public companion object {
    /**
     * Length-delimited adapter registered under the type URL and "asset.proto", with proto3 rules
     * and no identity instance.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<ListAssetMetadataRequest> = object :
        ProtoAdapter<ListAssetMetadataRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ListAssetMetadataRequest::class, 
      "type.googleapis.com/melbedor.ListAssetMetadataRequest", 
      Syntax.PROTO_3, 
      null, 
      "asset.proto"
    ) {
      // This must mirror encode condition for condition, or the length prefix will disagree with
      // the bytes actually written. For example, page_size = 5 adds 2 bytes (one tag byte and one
      // varint byte), while page_size = 0 adds nothing.
      override fun encodedSize(value: ListAssetMetadataRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.query)
        if (value.page_size != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.page_size)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.page_token)
        // Empty lists add 0, and each element is counted with its own tag.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.mime_types)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(9, value.asset_ids)
        if (value.order_by != ListAssetMetadataRequest.OrderBy.ORDER_BY_INVALID) size +=
            ListAssetMetadataRequest.OrderBy.ADAPTER.encodedSizeWithTag(6, value.order_by)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.workspace_id)
        size += AssetSource.ADAPTER.encodedSizeWithTag(8, value.source)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(10, value.is_latest)
        if (value.shared_with_me) size += ProtoAdapter.BOOL.encodedSizeWithTag(11,
            value.shared_with_me)
        return size
      }

      // Fields are written in declaration order, and the preserved unknown bytes are appended
      // last.
      override fun encode(writer: ProtoWriter, value: ListAssetMetadataRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.query)
        if (value.page_size != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.page_size)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.page_token)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.mime_types)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 9, value.asset_ids)
        if (value.order_by != ListAssetMetadataRequest.OrderBy.ORDER_BY_INVALID)
            ListAssetMetadataRequest.OrderBy.ADAPTER.encodeWithTag(writer, 6, value.order_by)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.workspace_id)
        AssetSource.ADAPTER.encodeWithTag(writer, 8, value.source)
        ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.is_latest)
        if (value.shared_with_me) ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.shared_with_me)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields are written here in exactly
      // the opposite order to the forward encode. This makes both produce the same byte order,
      // with the unknown bytes first in this method and therefore last on the wire.
      override fun encode(writer: ReverseProtoWriter, value: ListAssetMetadataRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.shared_with_me) ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.shared_with_me)
        ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.is_latest)
        AssetSource.ADAPTER.encodeWithTag(writer, 8, value.source)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.workspace_id)
        if (value.order_by != ListAssetMetadataRequest.OrderBy.ORDER_BY_INVALID)
            ListAssetMetadataRequest.OrderBy.ADAPTER.encodeWithTag(writer, 6, value.order_by)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 9, value.asset_ids)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.mime_types)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.page_token)
        if (value.page_size != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.page_size)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.query)
      }

      // For scalar tags, a later occurrence overwrites an earlier one, while the repeated tags 4
      // and 9 accumulate. Fields that never appear keep the proto3 defaults set in the locals
      // below.
      override fun decode(reader: ProtoReader): ListAssetMetadataRequest {
        var query: String? = null
        var page_size: Int = 0
        var page_token: String? = null
        var order_by: OrderBy = ListAssetMetadataRequest.OrderBy.ORDER_BY_INVALID
        var workspace_id: String? = null
        var source: AssetSource? = null
        var is_latest: Boolean? = null
        var shared_with_me: Boolean = false
        val mime_types = mutableListOf<String>()
        val asset_ids = mutableListOf<String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> query = ProtoAdapter.STRING.decode(reader)
            2 -> page_size = ProtoAdapter.INT32.decode(reader)
            3 -> page_token = ProtoAdapter.STRING.decode(reader)
            4 -> mime_types.add(ProtoAdapter.STRING.decode(reader))
            9 -> asset_ids.add(ProtoAdapter.STRING.decode(reader))
            // An unmapped sort number, such as 7, leaves order_by at ORDER_BY_INVALID. The raw
            // number is stored as a varint unknown field so that it survives re-encoding.
            6 -> try {
              order_by = ListAssetMetadataRequest.OrderBy.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            7 -> workspace_id = ProtoAdapter.STRING.decode(reader)
            // Same handling as tag 6: an unrecognised source number leaves source null and is kept
            // in unknownFields.
            8 -> try {
              source = AssetSource.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            10 -> is_latest = ProtoAdapter.BOOL.decode(reader)
            11 -> shared_with_me = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ListAssetMetadataRequest(
          query = query,
          page_size = page_size,
          page_token = page_token,
          mime_types = mime_types,
          asset_ids = asset_ids,
          order_by = order_by,
          workspace_id = workspace_id,
          source = source,
          is_latest = is_latest,
          shared_with_me = shared_with_me,
          unknownFields = unknownFields
        )
      }

      // All declared fields are kept, and only the unrecognised bytes are cleared.
      override fun redact(value: ListAssetMetadataRequest): ListAssetMetadataRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
