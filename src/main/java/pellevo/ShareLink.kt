/*
 * Holds one immutable proto3 message value, ShareLink, together with the Wire ProtoAdapter that
 * turns it into protobuf bytes and back. The constructor takes thirteen schema fields plus any
 * unknown fields, and the companion ADAPTER is the codec handed to Message. That codec uses the
 * built-in STRING, BOOL, INSTANT and INT64 adapters for most tags and GetShareLinkResponse.ADAPTER
 * for tag 12. Decoding collects values into local defaults and then calls the constructor, so
 * decoded and hand-built instances both go through the same immutable list copy. equals, hashCode
 * and copy cover all thirteen fields plus the unknown fields, while toString leaves the unknown
 * fields out.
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
import com.squareup.wire.internal.sanitize
import java.time.Instant
import okio.ByteString

/**
 * Each WireField annotation ties a property to its protobuf tag, its adapter and its camelCase
 * JSON name. OMIT_IDENTITY marks a proto3 scalar whose default value ("", false, 0L or null) is
 * left out of the encoded bytes, so a decoded message cannot tell "unset" from "set to the
 * default". Tag 9 is a plain constructor parameter rather than a property because it needs the
 * immutable copy made in the class body. unknownFields keeps the raw bytes of tags this schema
 * does not know, so they survive a decode and re-encode.
 */
class ShareLink(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "shareLinkId",
        schemaIndex = 0,
    )
    val share_link_id: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "conversationId",
        schemaIndex = 1,
    )
    val conversation_id: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "responseId",
        schemaIndex = 2,
    )
    val response_id: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "isPublic",
        schemaIndex = 3,
    )
    val is_public: Boolean = false,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "createTime",
        schemaIndex = 4,
    )
    val create_time: Instant? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "modifyTime",
        schemaIndex = 5,
    )
    val modify_time: Instant? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "teamId",
        schemaIndex = 6,
    )
    val team_id: String = "",
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "sharedWithTeam",
        schemaIndex = 7,
    )
    val shared_with_team: Boolean = false,
    shared_with_user_ids: List<String> = emptyList(),
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "publicId",
        schemaIndex = 9,
    )
    val public_id: String = "",
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "xaiUserId",
        schemaIndex = 10,
    )
    val xai_user_id: String = "",
    @field:WireField(
        tag = 12,
        adapter = "pellevo.GetShareLinkResponse#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "sharedLink",
        schemaIndex = 11,
    )
    val shared_link: GetShareLinkResponse? = null,
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "viewCount",
        schemaIndex = 12,
    )
    val view_count: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ShareLink, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        jsonName = "sharedWithUserIds",
        schemaIndex = 8,
    )
    // The list passed in, including a mutable list built by decode, is copied into an immutable
    // list. Changes the caller later makes to its own list therefore never reach this message. The
    // copy also happens on every copy() call, because copy goes back through the constructor.
    val shared_with_user_ids: List<String> = immutableCopyOf("shared_with_user_ids", shared_with_user_ids)

    // Always throws AssertionError; no builder is offered, so a changed value is made with copy()
    // instead.
    @Deprecated(message = "Builders are not available in Kotlin")
    override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Equality compares by value, and two messages that differ only in their unknown bytes are not
    // equal. Timestamps use Instant equality, the list uses element-wise List equality, and
    // shared_link relies on GetShareLinkResponse's own equals.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ShareLink) return false
        // The unknown fields are compared before the known ones as a plain ByteString comparison.
        if (unknownFields != other.unknownFields) return false
        if (share_link_id != other.share_link_id) return false
        if (conversation_id != other.conversation_id) return false
        if (response_id != other.response_id) return false
        if (is_public != other.is_public) return false
        if (create_time != other.create_time) return false
        if (modify_time != other.modify_time) return false
        if (team_id != other.team_id) return false
        if (shared_with_team != other.shared_with_team) return false
        if (shared_with_user_ids != other.shared_with_user_ids) return false
        if (public_id != other.public_id) return false
        if (xai_user_id != other.xai_user_id) return false
        if (shared_link != other.shared_link) return false
        if (view_count != other.view_count) return false
        return true
    }

    // The hash is cached in the inherited super.hashCode field, which starts at 0. The first call
    // folds each field into the result with the factor 37, in the same order as equals, and later
    // calls return the stored value.
    override fun hashCode(): Int {
        var result = super.hashCode
        // A stored value of 0 means "not yet computed". A message whose hash really works out to 0
        // is therefore recomputed on every call, and the answer stays the same because every field
        // is read-only.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + share_link_id.hashCode()
            result = result * 37 + conversation_id.hashCode()
            result = result * 37 + response_id.hashCode()
            result = result * 37 + is_public.hashCode()
            // Null timestamps and a null shared_link each add 0, so the hash stays consistent with
            // equals for absent values.
            result = result * 37 + (create_time?.hashCode() ?: 0)
            result = result * 37 + (modify_time?.hashCode() ?: 0)
            result = result * 37 + team_id.hashCode()
            result = result * 37 + shared_with_team.hashCode()
            result = result * 37 + shared_with_user_ids.hashCode()
            result = result * 37 + public_id.hashCode()
            result = result * 37 + xai_user_id.hashCode()
            result = result * 37 + (shared_link?.hashCode() ?: 0)
            result = result * 37 + view_count.hashCode()
            super.hashCode = result
        }
        return result
    }

    // Output looks like "ShareLink{share_link_id=..., is_public=false, ...}". Null timestamps, a
    // null shared_link and an empty user list are left out, while string, boolean and count fields
    // always appear even when they hold their defaults. String values go through Wire's sanitize
    // before they are added.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """share_link_id=${sanitize(share_link_id)}"""
        result += """conversation_id=${sanitize(conversation_id)}"""
        result += """response_id=${sanitize(response_id)}"""
        result += """is_public=$is_public"""
        if (create_time != null) result += """create_time=$create_time"""
        if (modify_time != null) result += """modify_time=$modify_time"""
        result += """team_id=${sanitize(team_id)}"""
        result += """shared_with_team=$shared_with_team"""
        if (shared_with_user_ids.isNotEmpty()) result += """shared_with_user_ids=${sanitize(shared_with_user_ids)}"""
        result += """public_id=${sanitize(public_id)}"""
        result += """xai_user_id=${sanitize(xai_user_id)}"""
        if (shared_link != null) result += """shared_link=$shared_link"""
        result += """view_count=$view_count"""
        return result.joinToString(prefix = "ShareLink{", separator = ", ", postfix = "}")
    }

    // Every argument defaults to the current value, so only the named fields change. unknownFields
    // carries over unless replaced, which redact uses to drop them.
    fun copy(
        share_link_id: String = this.share_link_id,
        conversation_id: String = this.conversation_id,
        response_id: String = this.response_id,
        is_public: Boolean = this.is_public,
        create_time: Instant? = this.create_time,
        modify_time: Instant? = this.modify_time,
        team_id: String = this.team_id,
        shared_with_team: Boolean = this.shared_with_team,
        shared_with_user_ids: List<String> = this.shared_with_user_ids,
        public_id: String = this.public_id,
        xai_user_id: String = this.xai_user_id,
        shared_link: GetShareLinkResponse? = this.shared_link,
        view_count: Long = this.view_count,
        unknownFields: ByteString = this.unknownFields,
    ) = ShareLink(
        share_link_id, conversation_id, response_id, is_public, create_time, modify_time, team_id,
        shared_with_team, shared_with_user_ids, public_id, xai_user_id, shared_link, view_count,
        unknownFields,
    )

    companion object {
        // JvmField exposes ADAPTER as a static field for Java callers. The type URL and
        // "chat.proto" name the message in the schema, and LENGTH_DELIMITED is how the message is
        // framed when it is nested inside another.
        @JvmField
        val ADAPTER: ProtoAdapter<ShareLink> = object : ProtoAdapter<ShareLink>(
            FieldEncoding.LENGTH_DELIMITED, 
            ShareLink::class, 
            "type.googleapis.com/pellevo.ShareLink", 
            Syntax.PROTO_3, 
            null, 
            "chat.proto"
        ) {
            // The result must match, byte for byte, what encode writes, because writers size
            // nested messages and buffers from this value. Each test mirrors the matching encode
            // line. For example, share_link_id = "ab" adds 4 bytes: one key byte ((1 shl 3) or 2 =
            // 10), one length byte, and two UTF-8 bytes.
            override fun encodedSize(value: ShareLink): Int {
                var size = value.unknownFields.size
                if (value.share_link_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.share_link_id)
                if (value.conversation_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.conversation_id)
                if (value.response_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.response_id)
                if (value.is_public != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.is_public)
                if (value.create_time != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(5, value.create_time)
                if (value.modify_time != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(6, value.modify_time)
                if (value.team_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.team_id)
                if (value.shared_with_team != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.shared_with_team)
                // The repeated field needs no default check: an empty list adds nothing. Each
                // element is sized as its own tag-9 entry rather than as one packed block.
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(9, value.shared_with_user_ids)
                if (value.public_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.public_id)
                if (value.xai_user_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.xai_user_id)
                if (value.shared_link != null) size += GetShareLinkResponse.ADAPTER.encodedSizeWithTag(12, value.shared_link)
                // INT64 is a plain varint, so view_count = 300 costs 3 bytes: key byte 104 (13 shl
                // 3) plus two varint bytes. A negative count always takes the full 10-byte varint.
                if (value.view_count != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(13, value.view_count)
                return size
            }

            // Fields are written in ascending tag order with the same default checks as
            // encodedSize. The unknown bytes are added last, so a decoded-then-encoded message
            // keeps them.
            override fun encode(writer: ProtoWriter, value: ShareLink) {
                if (value.share_link_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.share_link_id)
                if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.conversation_id)
                if (value.response_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.response_id)
                if (value.is_public != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_public)
                if (value.create_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 5, value.create_time)
                if (value.modify_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 6, value.modify_time)
                if (value.team_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.team_id)
                if (value.shared_with_team != false) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.shared_with_team)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 9, value.shared_with_user_ids)
                if (value.public_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.public_id)
                if (value.xai_user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.xai_user_id)
                if (value.shared_link != null) GetShareLinkResponse.ADAPTER.encodeWithTag(writer, 12, value.shared_link)
                if (value.view_count != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 13, value.view_count)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end backwards, so the steps run in the
            // opposite order. Unknown fields come first, then tags 13 down to 1, which yields the
            // same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: ShareLink) {
                writer.writeBytes(value.unknownFields)
                if (value.view_count != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 13, value.view_count)
                if (value.shared_link != null) GetShareLinkResponse.ADAPTER.encodeWithTag(writer, 12, value.shared_link)
                if (value.xai_user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.xai_user_id)
                if (value.public_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.public_id)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 9, value.shared_with_user_ids)
                if (value.shared_with_team != false) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.shared_with_team)
                if (value.team_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.team_id)
                if (value.modify_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 6, value.modify_time)
                if (value.create_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 5, value.create_time)
                if (value.is_public != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_public)
                if (value.response_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.response_id)
                if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.conversation_id)
                if (value.share_link_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.share_link_id)
            }

            // Each local starts at the value an absent tag stands for. forEachTag reads one key at
            // a time, calls the lambda with its tag, and returns the bytes of every tag the lambda
            // passed to readUnknownField.
            override fun decode(reader: ProtoReader): ShareLink {
                var share_link_id = ""
                var conversation_id = ""
                var response_id = ""
                var is_public = false
                var create_time: Instant? = null
                var modify_time: Instant? = null
                var team_id = ""
                var shared_with_team = false
                // Each tag-9 entry adds one element, so entries may be spread anywhere in the
                // input. An input with no tag 9 gives an empty list.
                val shared_with_user_ids = mutableListOf<String>()
                var public_id = ""
                var xai_user_id = ""
                var shared_link: GetShareLinkResponse? = null
                var view_count = 0L
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If a tag appears more than once, each decode overwrites the previous
                        // value, so the last one in the input wins.
                        1 -> share_link_id = ProtoAdapter.STRING.decode(reader)
                        2 -> conversation_id = ProtoAdapter.STRING.decode(reader)
                        3 -> response_id = ProtoAdapter.STRING.decode(reader)
                        4 -> is_public = ProtoAdapter.BOOL.decode(reader)
                        5 -> create_time = ProtoAdapter.INSTANT.decode(reader)
                        6 -> modify_time = ProtoAdapter.INSTANT.decode(reader)
                        7 -> team_id = ProtoAdapter.STRING.decode(reader)
                        8 -> shared_with_team = ProtoAdapter.BOOL.decode(reader)
                        9 -> shared_with_user_ids.add(ProtoAdapter.STRING.decode(reader))
                        10 -> public_id = ProtoAdapter.STRING.decode(reader)
                        11 -> xai_user_id = ProtoAdapter.STRING.decode(reader)
                        // A repeated tag 12 replaces the earlier GetShareLinkResponse with the
                        // later one instead of merging the two.
                        12 -> shared_link = GetShareLinkResponse.ADAPTER.decode(reader)
                        13 -> view_count = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The constructor makes the list immutable and stores the collected unknown bytes.
                return ShareLink(
                    share_link_id, conversation_id, response_id, is_public, create_time, modify_time,
                    team_id, shared_with_team, shared_with_user_ids, public_id, xai_user_id, shared_link,
                    view_count, unknownFields,
                )
            }

            // Returns a new message in which both timestamps and shared_link pass through their
            // adapters' redact and the unknown bytes are dropped. All string, boolean and count
            // fields, and the user id list, are kept as they are.
            override fun redact(value: ShareLink) = value.copy(
                create_time = value.create_time?.let { ProtoAdapter.INSTANT.redact(it) },
                modify_time = value.modify_time?.let { ProtoAdapter.INSTANT.redact(it) },
                shared_link = value.shared_link?.let { GetShareLinkResponse.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY,
            )
        }

        // Fixes the Java serialization version of the companion object at 0.
        private const val serialVersionUID = 0L
    }
}
