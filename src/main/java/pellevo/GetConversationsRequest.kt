/*
 * Asks for conversations by id, with two flags that widen what the reply should include. The ids
 * form a repeated string field stored through immutableCopyOf. The two booleans use proto3 default
 * omission: false is never written and reads back as false when absent. The companion ADAPTER
 * keeps its size calculation and both encode directions in step, so the size it computes always
 * equals the bytes written. Unrecognised tags survive in unknownFields until redaction drops them.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Default construction gives no ids and both flags off, which encodes to zero bytes when there are
 * no unknown fields.
 */
class GetConversationsRequest(
  conversation_ids: List<String> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "includeWorkspaces",
    schemaIndex = 1,
  )
  val include_workspaces: Boolean = false,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "includeTaskResult",
    schemaIndex = 2,
  )
  val include_task_result: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetConversationsRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    jsonName = "conversationIds",
    schemaIndex = 0,
  )
  /**
   * Stored through immutableCopyOf so the mutable list built by decode can be handed over
   * directly.
   */
  val conversation_ids: List<String> = immutableCopyOf("conversation_ids", conversation_ids)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Compares the unknown bytes, the id list in order, then both flags. All four must match.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetConversationsRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (conversation_ids != other.conversation_ids) return false
    if (include_workspaces != other.include_workspaces) return false
    if (include_task_result != other.include_task_result) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, and 0 means not yet computed. On the
   * JVM, Boolean.hashCode gives 1231 for true and 1237 for false, so the flags always change the
   * result.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + conversation_ids.hashCode()
      result = result * 37 + include_workspaces.hashCode()
      result = result * 37 + include_task_result.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (conversation_ids.isNotEmpty()) result +=
        """conversation_ids=${sanitize(conversation_ids)}"""
    // Unlike the id list, both flags are printed even when false, for example
    // GetConversationsRequest{include_workspaces=false, include_task_result=false}.
    result += """include_workspaces=$include_workspaces"""
    result += """include_task_result=$include_task_result"""
    return result.joinToString(prefix = "GetConversationsRequest{", separator = ", ", postfix =
        "}")
  }

  fun copy(
    conversation_ids: List<String> = this.conversation_ids,
    include_workspaces: Boolean = this.include_workspaces,
    include_task_result: Boolean = this.include_task_result,
    unknownFields: ByteString = this.unknownFields,
  ): GetConversationsRequest = GetConversationsRequest(conversation_ids, include_workspaces,
      include_task_result, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetConversationsRequest> = object :
        ProtoAdapter<GetConversationsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetConversationsRequest::class, 
      "type.googleapis.com/pellevo.GetConversationsRequest", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      // A false flag adds nothing, and a true one adds 2 bytes: a tag byte and a varint 1. For
      // example, ids ["a"] with include_workspaces true come to 3 + 2 = 5 bytes plus any unknown
      // bytes.
      override fun encodedSize(value: GetConversationsRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.conversation_ids)
        if (value.include_workspaces != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(2, value.include_workspaces)
        if (value.include_task_result != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(3, value.include_task_result)
        return size
      }

      // These skip checks must mirror encodedSize, or the length prefix written for this message
      // would not match its body.
      override fun encode(writer: ProtoWriter, value: GetConversationsRequest) {
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.conversation_ids)
        if (value.include_workspaces != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
            value.include_workspaces)
        if (value.include_task_result != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
            value.include_task_result)
        writer.writeBytes(value.unknownFields)
      }

      // The fields are written in reverse (unknown, 3, 2, 1) because this writer prepends, and the
      // result is the same order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: GetConversationsRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.include_task_result != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
            value.include_task_result)
        if (value.include_workspaces != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
            value.include_workspaces)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.conversation_ids)
      }

      // The flags start at false, so an absent tag and an explicit false decode the same way. If a
      // flag tag repeats, the last value wins, while each id tag appends.
      override fun decode(reader: ProtoReader): GetConversationsRequest {
        val conversation_ids = mutableListOf<String>()
        var include_workspaces: Boolean = false
        var include_task_result: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> conversation_ids.add(ProtoAdapter.STRING.decode(reader))
            2 -> include_workspaces = ProtoAdapter.BOOL.decode(reader)
            3 -> include_task_result = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetConversationsRequest(
          conversation_ids = conversation_ids,
          include_workspaces = include_workspaces,
          include_task_result = include_task_result,
          unknownFields = unknownFields
        )
      }

      // Ids and flags are kept, and only unrecognised bytes are removed.
      override fun redact(value: GetConversationsRequest): GetConversationsRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
