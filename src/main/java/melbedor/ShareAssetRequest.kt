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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Tag 2 is not declared here, so a tag 2 arriving on the wire lands in the unknown fields and is
 * written back unchanged.
 */
public class ShareAssetRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "assetId",
        schemaIndex = 0,
    )
    public val asset_id: String = "",
    team_members_to_share: List<String> = emptyList(),
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "shareWithTeamMembers",
        schemaIndex = 2,
    )
    public val share_with_team_members: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ShareAssetRequest, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        jsonName = "teamMembersToShare",
        schemaIndex = 1,
    )
    /**
     * The list is copied into an immutable list here, so later changes to the caller's list never
     * reach this message.
     */
    public val team_members_to_share: List<String> = immutableCopyOf("team_members_to_share",
            team_members_to_share)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(
        asset_id: String = this.asset_id,
        team_members_to_share: List<String> = this.team_members_to_share,
        share_with_team_members: Boolean = this.share_with_team_members,
        unknownFields: ByteString = this.unknownFields,
    ): ShareAssetRequest = ShareAssetRequest(asset_id, team_members_to_share,
        share_with_team_members, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ShareAssetRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (asset_id != other.asset_id) return false
        if (team_members_to_share != other.team_members_to_share) return false
        if (share_with_team_members != other.share_with_team_members) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        // The hash is cached after the first computation; 0 stands for not yet computed, so a true
        // 0 is recomputed each time.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + asset_id.hashCode()
            result = result * 37 + team_members_to_share.hashCode()
            result = result * 37 + share_with_team_members.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """asset_id=${sanitize(asset_id)}"""
        // An empty member list is left out of the text, while the id and the flag are always
        // printed.
        if (team_members_to_share.isNotEmpty()) result +=
                """team_members_to_share=${sanitize(team_members_to_share)}"""
        result += """share_with_team_members=$share_with_team_members"""
        return result.joinToString(prefix = "ShareAssetRequest{", separator = ", ", postfix = "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ShareAssetRequest> = object :
                ProtoAdapter<ShareAssetRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            ShareAssetRequest::class, 
            "type.googleapis.com/melbedor.ShareAssetRequest", 
            PROTO_3, 
            null, 
            "asset.proto"
        ) {
            override fun encodedSize(value: ShareAssetRequest): Int {
                var size = value.unknownFields.size
                if (value.asset_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                        value.asset_id)
                // A repeated string is written once per element under tag 3 with no emptiness
                // check; an empty list adds zero bytes.
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3,
                        value.team_members_to_share)
                if (value.share_with_team_members != false) size +=
                        ProtoAdapter.BOOL.encodedSizeWithTag(4, value.share_with_team_members)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ShareAssetRequest) {
                if (value.asset_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                        value.asset_id)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3,
                        value.team_members_to_share)
                if (value.share_with_team_members != false) ProtoAdapter.BOOL.encodeWithTag(writer,
                        4, value.share_with_team_members)
                writer.writeBytes(value.unknownFields)
            }

            // Written back to front: unknown fields, then tag 4, then each tag 3 element, then tag
            // 1, so the bytes match the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: ShareAssetRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.share_with_team_members != false) ProtoAdapter.BOOL.encodeWithTag(writer,
                        4, value.share_with_team_members)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3,
                        value.team_members_to_share)
                if (value.asset_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                        value.asset_id)
            }

            override fun decode(reader: ProtoReader): ShareAssetRequest {
                var asset_id: String = ""
                val team_members_to_share = mutableListOf<String>()
                var share_with_team_members: Boolean = false
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> asset_id = ProtoAdapter.STRING.decode(reader)
                        // Each tag 3 occurrence appends one entry, so the list keeps wire order
                        // and duplicates; repeated tags 1 or 4 keep only the last value.
                        3 -> team_members_to_share.add(ProtoAdapter.STRING.decode(reader))
                        4 -> share_with_team_members = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ShareAssetRequest(
                    asset_id = asset_id,
                    team_members_to_share = team_members_to_share,
                    share_with_team_members = share_with_team_members,
                    unknownFields = unknownFields
                )
            }

            // Redaction only clears the unknown fields; the asset id and the member list stay in
            // place.
            override fun redact(value: ShareAssetRequest): ShareAssetRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
