/*
 * Models a proto3 share-link reply: a repeated list of Response entries, two optional nested
 * messages, and two optional scalars (an indexing flag and a view count). The companion ADAPTER
 * converts between this immutable object and the protobuf wire format, and the Message base class
 * is bound to it. Tags the decoder does not recognise are kept as raw bytes in unknownFields and
 * written back out on encode, so they survive a round trip. equals, hashCode and copy all treat
 * unknownFields as part of the value.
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
import okio.ByteString

public class GetShareLinkResponse(
  responses: List<Response> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "pellevo.Conversation#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val conversation: Conversation? = null,
  @field:WireField(
    tag = 3,
    adapter = "pellevo.GrokForTeamsSwitchPrompt#ADAPTER",
    jsonName = "teamSwitchPrompt",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val team_switch_prompt: GrokForTeamsSwitchPrompt? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "allowIndexing",
    schemaIndex = 3,
  )
  public val allow_indexing: Boolean? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "viewCount",
    schemaIndex = 4,
  )
  public val view_count: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetShareLinkResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * responses is a body property built from the constructor argument, so its tag 1 metadata is
   * attached here rather than in the parameter list.
   */
  @field:WireField(
    tag = 1,
    adapter = "pellevo.Response#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  public val responses: List<Response> = immutableCopyOf("responses", responses)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError and is hidden from Kotlin callers; use copy to derive a changed
   * message.
   */
  public override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  /**
   * Each argument defaults to the current value, so copy(view_count = 7L) changes only that field
   * and keeps the existing unknown bytes.
   */
  public fun copy(
    responses: List<Response> = this.responses,
    conversation: Conversation? = this.conversation,
    team_switch_prompt: GrokForTeamsSwitchPrompt? = this.team_switch_prompt,
    allow_indexing: Boolean? = this.allow_indexing,
    view_count: Long? = this.view_count,
    unknownFields: ByteString = this.unknownFields,
  ): GetShareLinkResponse = GetShareLinkResponse(responses, conversation, team_switch_prompt,
      allow_indexing, view_count, unknownFields)

  /**
   * unknownFields is compared as well, so two messages with equal known fields but different
   * unrecognised bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetShareLinkResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (responses != other.responses) return false
    if (conversation != other.conversation) return false
    if (team_switch_prompt != other.team_switch_prompt) return false
    if (allow_indexing != other.allow_indexing) return false
    if (view_count != other.view_count) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, and 0 means not yet computed. A message
   * whose real hash is 0 is therefore recomputed on every call. Null fields add 0 before the next
   * multiply by 37.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + responses.hashCode()
      result = result * 37 + (conversation?.hashCode() ?: 0)
      result = result * 37 + (team_switch_prompt?.hashCode() ?: 0)
      result = result * 37 + (allow_indexing?.hashCode() ?: 0)
      result = result * 37 + (view_count?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Empty lists and null fields are left out, so a message holding only view_count = 5 prints as
   * GetShareLinkResponse{view_count=5}. An explicit false or 0 is still shown because only null is
   * skipped.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (responses.isNotEmpty()) result += """responses=$responses"""
    if (conversation != null) result += """conversation=$conversation"""
    if (team_switch_prompt != null) result += """team_switch_prompt=$team_switch_prompt"""
    if (allow_indexing != null) result += """allow_indexing=$allow_indexing"""
    if (view_count != null) result += """view_count=$view_count"""
    return result.joinToString(prefix = "GetShareLinkResponse{", separator = ", ", postfix = "}")
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * Declared as length-delimited proto3 with type URL and source file chat.proto; the same
     * instance is passed to the Message constructor above.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<GetShareLinkResponse> = object :
        ProtoAdapter<GetShareLinkResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetShareLinkResponse::class, 
      "type.googleapis.com/pellevo.GetShareLinkResponse", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      // The size must equal the bytes that both encode methods write. Any field added or reordered
      // there has to be matched here, including the null checks on the two nested messages.
      public override fun encodedSize(`value`: GetShareLinkResponse): Int {
        var size = value.unknownFields.size
        size += Response.ADAPTER.asRepeated().encodedSizeWithTag(1, value.responses)
        size += if (value.conversation != null) Conversation.ADAPTER.encodedSizeWithTag(2,
            value.conversation) else 0
        size += if (value.team_switch_prompt != null)
            GrokForTeamsSwitchPrompt.ADAPTER.encodedSizeWithTag(3, value.team_switch_prompt) else 0
        size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.allow_indexing)
        size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.view_count)
        return size
      }

      // Fields are written in ascending tag order, and the stored unknown bytes are appended last.
      public override fun encode(writer: ProtoWriter, `value`: GetShareLinkResponse): Unit {
        Response.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.responses)
        if (value.conversation != null) Conversation.ADAPTER.encodeWithTag(writer, 2,
            value.conversation)
        if (value.team_switch_prompt != null)
            GrokForTeamsSwitchPrompt.ADAPTER.encodeWithTag(writer, 3, value.team_switch_prompt)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.allow_indexing)
        ProtoAdapter.INT64.encodeWithTag(writer, 5, value.view_count)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer back to front, so fields are written here in descending
      // order. Unknown bytes go first, which produces the same layout as the forward encode above.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetShareLinkResponse): Unit {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT64.encodeWithTag(writer, 5, value.view_count)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.allow_indexing)
        if (value.team_switch_prompt != null)
            GrokForTeamsSwitchPrompt.ADAPTER.encodeWithTag(writer, 3, value.team_switch_prompt)
        if (value.conversation != null) Conversation.ADAPTER.encodeWithTag(writer, 2,
            value.conversation)
        Response.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.responses)
      }

      // Each field starts out unset and is filled as its tag appears. forEachTag loops until the
      // message ends and returns the bytes collected by readUnknownField as the new unknownFields.
      public override fun decode(reader: ProtoReader): GetShareLinkResponse {
        var responses: MutableList<Response>? = null
        var conversation: Conversation? = null
        var team_switch_prompt: GrokForTeamsSwitchPrompt? = null
        var allow_indexing: Boolean? = null
        var view_count: Long? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // The list is created on the first tag 1, and each further tag 1 appends one element,
            // keeping wire order.
            1 -> responses =
                (responses ?: mutableListOf()).apply {
                    add(Response.ADAPTER.decode(reader)) }
            // A repeated singular tag replaces the earlier value, so the last conversation read
            // wins and is not merged.
            2 -> conversation = Conversation.ADAPTER.decode(reader)
            3 -> team_switch_prompt = GrokForTeamsSwitchPrompt.ADAPTER.decode(reader)
            4 -> allow_indexing = ProtoAdapter.BOOL.decode(reader)
            5 -> view_count = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // If tag 1 never appeared the list is still null, and orEmpty turns it into an empty list.
        return GetShareLinkResponse(
          responses = responses.orEmpty(),
          conversation = conversation,
          team_switch_prompt = team_switch_prompt,
          allow_indexing = allow_indexing,
          view_count = view_count,
          unknownFields = unknownFields
        )
      }

      // Nested messages are redacted through their own adapters, and unknown bytes are dropped.
      // allow_indexing and view_count are kept unchanged.
      public override fun redact(`value`: GetShareLinkResponse): GetShareLinkResponse =
          value.copy(
        responses = value.responses.redactElements(Response.ADAPTER),
        conversation = value.conversation?.let(Conversation.ADAPTER::redact),
        team_switch_prompt = value.team_switch_prompt?.let(GrokForTeamsSwitchPrompt.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
