/*
 * Defines a proto3 request message for sharing a conversation, together with the ProtoAdapter that
 * converts it to and from bytes. The class holds six immutable values plus the raw bytes of any
 * unrecognised tags. The companion ADAPTER computes the encoded size, writes through either a
 * forward or a reverse writer, decodes, and redacts. Decoding gathers each tag into a local
 * variable and then builds one instance, keeping unknown tags so that they are written back after
 * the known fields. Equality and the cached hash cover every field, including the unknown bytes.
 */
package pellevo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import com.squareup.wire.WireField.Label.REPEATED
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Wire message for proto3 type pellevo.ShareConversationRequest. Fields left at their defaults
 * ("" or false) are never written, so a decoded message cannot tell an unset field from one set to
 * its default; only allow_indexing, being nullable, keeps that difference.
 */
public class ShareConversationRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "conversationId",
    label = OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val conversation_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "responseId",
    label = OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val response_id: String = "",
  team_members_to_share: List<String> = emptyList(),
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "shareWithTeamMembers",
    label = OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val share_with_team_members: Boolean = false,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "sharePublicly",
    label = OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val share_publicly: Boolean = false,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "allowIndexing",
    schemaIndex = 5,
  )
  public val allow_indexing: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ShareConversationRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "teamMembersToShare",
    label = REPEATED,
    schemaIndex = 2,
  )
  /**
   * The list is stored through immutableCopyOf and not as passed in; decode hands its own
   * MutableList to this parameter.
   */
  public val team_members_to_share: List<String> = immutableCopyOf("team_members_to_share",
      team_members_to_share)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so the only way to derive a changed instance is copy.
   */
  override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  /**
   * Each argument defaults to the current value. For example, copy(share_publicly = true) keeps
   * every other field, including unknownFields.
   */
  public fun copy(
    conversation_id: String = this.conversation_id,
    response_id: String = this.response_id,
    team_members_to_share: List<String> = this.team_members_to_share,
    share_with_team_members: Boolean = this.share_with_team_members,
    share_publicly: Boolean = this.share_publicly,
    allow_indexing: Boolean? = this.allow_indexing,
    unknownFields: ByteString = this.unknownFields,
  ): ShareConversationRequest = ShareConversationRequest(conversation_id, response_id,
      team_members_to_share, share_with_team_members, share_publicly, allow_indexing,
      unknownFields)

  /**
   * unknownFields counts toward equality, so two messages with identical known fields but
   * different unrecognised bytes are unequal. A null allow_indexing is also unequal to false.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ShareConversationRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (conversation_id != other.conversation_id) return false
    if (response_id != other.response_id) return false
    if (team_members_to_share != other.team_members_to_share) return false
    if (share_with_team_members != other.share_with_team_members) return false
    if (share_publicly != other.share_publicly) return false
    if (allow_indexing != other.allow_indexing) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed. A
   * message whose hash really is 0 is therefore recomputed on every call. Each field is folded in
   * as result * 37 + its hash, and a null allow_indexing adds 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + conversation_id.hashCode()
      result = result * 37 + response_id.hashCode()
      result = result * 37 + team_members_to_share.hashCode()
      result = result * 37 + share_with_team_members.hashCode()
      result = result * 37 + share_publicly.hashCode()
      result = result * 37 + (allow_indexing?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Strings go through sanitize. The list appears only when it is non-empty and allow_indexing
   * only when it is non-null, while unknownFields never appears.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """conversation_id=${sanitize(conversation_id)}"""
    result += """response_id=${sanitize(response_id)}"""
    if (team_members_to_share.isNotEmpty()) result += """team_members_to_share=${sanitize(team_members_to_share)}"""
    result += """share_with_team_members=$share_with_team_members"""
    result += """share_publicly=$share_publicly"""
    if (allow_indexing != null) result += """allow_indexing=$allow_indexing"""
    return result.joinToString(prefix = "ShareConversationRequest{", separator = ", ", postfix =
        "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ShareConversationRequest> = object :
        ProtoAdapter<ShareConversationRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ShareConversationRequest::class, 
      "type.googleapis.com/pellevo.ShareConversationRequest", 
      PROTO_3, 
      null, 
      "chat.proto"
    ) {
      // The size must equal what encode writes, so it applies the same skip rules. Tags 3 and 6
      // are added without a check; the repeated and BOOL adapters are left to size an empty list
      // or a null value.
      override fun encodedSize(`value`: ShareConversationRequest): Int {
        var size = value.unknownFields.size
        if (value.conversation_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.conversation_id)
        if (value.response_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.response_id)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.team_members_to_share)
        if (value.share_with_team_members) size += ProtoAdapter.BOOL.encodedSizeWithTag(4,
            value.share_with_team_members)
        if (value.share_publicly) size += ProtoAdapter.BOOL.encodedSizeWithTag(5,
            value.share_publicly)
        // Unlike tags 4 and 5, a false allow_indexing is still counted and written, so false and
        // null stay distinct after a round trip.
        size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.allow_indexing)
        return size
      }

      // Known fields go out in ascending tag order, followed by the preserved unknown bytes.
      override fun encode(writer: ProtoWriter, `value`: ShareConversationRequest) {
        if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.conversation_id)
        if (value.response_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.response_id)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.team_members_to_share)
        if (value.share_with_team_members) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
            value.share_with_team_members)
        if (value.share_publicly) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.share_publicly)
        ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.allow_indexing)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output from the end backwards, so the calls run in the opposite
      // order: unknown bytes first, then tags 6 down to 1. This gives the same layout as the
      // forward encoder.
      override fun encode(writer: ReverseProtoWriter, `value`: ShareConversationRequest) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.allow_indexing)
        if (value.share_publicly) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.share_publicly)
        if (value.share_with_team_members) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
            value.share_with_team_members)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.team_members_to_share)
        if (value.response_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.response_id)
        if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.conversation_id)
      }

      // Locals start at their defaults, so a missing tag leaves the default in place. If a
      // singular tag repeats, the last value wins; tag 1 read as "a" and then "b" yields "b". Each
      // tag 3 occurrence is appended in order. forEachTag returns the bytes that readUnknownField
      // collected for unrecognised tags.
      override fun decode(reader: ProtoReader): ShareConversationRequest {
        var conversation_id: String = ""
        var response_id: String = ""
        val team_members_to_share: MutableList<String> = mutableListOf()
        var share_with_team_members: Boolean = false
        var share_publicly: Boolean = false
        var allow_indexing: Boolean? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> conversation_id = ProtoAdapter.STRING.decode(reader)
            2 -> response_id = ProtoAdapter.STRING.decode(reader)
            3 -> team_members_to_share.add(ProtoAdapter.STRING.decode(reader))
            4 -> share_with_team_members = ProtoAdapter.BOOL.decode(reader)
            5 -> share_publicly = ProtoAdapter.BOOL.decode(reader)
            6 -> allow_indexing = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ShareConversationRequest(
          conversation_id = conversation_id,
          response_id = response_id,
          team_members_to_share = team_members_to_share,
          share_with_team_members = share_with_team_members,
          share_publicly = share_publicly,
          allow_indexing = allow_indexing,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is dropped. No field carries a redacted marker, so the IDs and flags
      // pass through unchanged.
      override fun redact(`value`: ShareConversationRequest): ShareConversationRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
