/*
 * Holds one asset's metadata record as an immutable protocol-buffers message and converts it to
 * and from the proto3 wire format with the Wire library. The constructor passes the map and list
 * parameters through immutableCopyOf. equals, hashCode and toString cover every declared field,
 * and the first two also cover the preserved unknown bytes. The companion ADAPTER does the wire
 * work: encodedSize and both encode overloads must skip and emit exactly the same fields. decode
 * rebuilds an instance tag by tag and keeps unrecognized tags and enum numbers in unknownFields.
 * redact returns a copy with its timestamps passed through the Instant adapter and its unknown
 * bytes dropped.
 */
package melbedor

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
 * Fields labelled OMIT_IDENTITY are left off the wire at their default: empty string, 0, false,
 * null timestamp or the named default enum constant. After a round trip, such a default cannot be
 * told apart from an absent field. The String? fields without that label are sent whenever they
 * are non-null, even when empty, so for them null and an empty value stay distinct. Tags jump from
 * 8 to 10 and no tag 9 is declared, so decode keeps any tag-9 data as unknown bytes.
 */
class AssetMetadata(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "assetId", schemaIndex = 0)
  val asset_id: String = "",
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "mimeType", schemaIndex = 1)
  val mime_type: String = "",
  @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
  val name: String = "",
  @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.OMIT_IDENTITY, jsonName = "sizeBytes", schemaIndex = 3)
  val size_bytes: Int = 0,
  @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#INSTANT", label = WireField.Label.OMIT_IDENTITY, jsonName = "createTime", schemaIndex = 4)
  val create_time: Instant? = null,
  @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#INSTANT", label = WireField.Label.OMIT_IDENTITY, jsonName = "lastUseTime", schemaIndex = 5)
  val last_use_time: Instant? = null,
  @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 6)
  val summary: String = "",
  @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "previewImageKey", schemaIndex = 7)
  val preview_image_key: String = "",
  @field:WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 8)
  val key: String = "",
  aux_keys: Map<String, String> = emptyMap(),
  @field:WireField(tag = 12, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "responseId", schemaIndex = 10)
  val response_id: String? = null,
  @field:WireField(tag = 13, adapter = "melbedor.AssetSource#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 11)
  val source: AssetSource = AssetSource.SOURCE_ANY,
  @field:WireField(tag = 14, adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.OMIT_IDENTITY, jsonName = "isDeleted", schemaIndex = 12)
  val is_deleted: Boolean = false,
  @field:WireField(tag = 15, adapter = "melbedor.UploadedFileSourceType#ADAPTER", label = WireField.Label.OMIT_IDENTITY, jsonName = "fileSource", schemaIndex = 13)
  val file_source: UploadedFileSourceType = UploadedFileSourceType.SELF_UPLOAD_FILE_SOURCE,
  @field:WireField(tag = 16, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "thirdPartyFileId", schemaIndex = 14)
  val third_party_file_id: String? = null,
  @field:WireField(tag = 17, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "thirdPartyFileMimeType", schemaIndex = 15)
  val third_party_file_mime_type: String? = null,
  @field:WireField(tag = 18, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "currentConversationId", schemaIndex = 16)
  val current_conversation_id: String? = null,
  @field:WireField(tag = 19, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "rootAssetId", schemaIndex = 17)
  val root_asset_id: String? = null,
  @field:WireField(tag = 20, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "sourceConversationId", schemaIndex = 18)
  val source_conversation_id: String? = null,
  @field:WireField(tag = 21, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "assetDiff", schemaIndex = 19)
  val asset_diff: String? = null,
  @field:WireField(tag = 22, adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.OMIT_IDENTITY, jsonName = "isModelGenerated", schemaIndex = 20)
  val is_model_generated: Boolean = false,
  @field:WireField(tag = 23, adapter = "com.squareup.wire.ProtoAdapter#INSTANT", jsonName = "updateTime", schemaIndex = 21)
  val update_time: Instant? = null,
  @field:WireField(tag = 24, adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.OMIT_IDENTITY, jsonName = "isLatest", schemaIndex = 22)
  val is_latest: Boolean = false,
  @field:WireField(tag = 25, adapter = "melbedor.ArtifactInlineStatusType#ADAPTER", label = WireField.Label.OMIT_IDENTITY, jsonName = "inlineStatus", schemaIndex = 23)
  val inline_status: ArtifactInlineStatusType = ArtifactInlineStatusType.DEFAULT_ARTIFACT_INLINE_STATUS,
  @field:WireField(tag = 26, adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.OMIT_IDENTITY, jsonName = "isRootAssetCreatedByModel", schemaIndex = 24)
  val is_root_asset_created_by_model: Boolean = false,
  @field:WireField(tag = 27, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "rootAssetSourceConversationId", schemaIndex = 25)
  val root_asset_source_conversation_id: String? = null,
  @field:WireField(tag = 28, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "workspaceSharingKey", schemaIndex = 26)
  val workspace_sharing_key: String? = null,
  @field:WireField(tag = 29, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "workspaceSharingPreviewImageKey", schemaIndex = 27)
  val workspace_sharing_preview_image_key: String? = null,
  @field:WireField(tag = 30, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "teamId", schemaIndex = 28)
  val team_id: String? = null,
  @field:WireField(tag = 31, adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.OMIT_IDENTITY, jsonName = "sharedWithTeam", schemaIndex = 29)
  val shared_with_team: Boolean = false,
  shared_with_user_ids: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AssetMetadata, Nothing>(ADAPTER, unknownFields) {
  // Built by passing the constructor argument through Wire's immutableCopyOf rather than storing
  // it directly. The annotation sits on this body property because the matching constructor
  // parameter has no val and is only an input here. The entries go out under tag 11 through the
  // companion's string-to-string map adapter.
  @field:WireField(tag = 11, adapter = "com.squareup.wire.ProtoAdapter#STRING", keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "auxKeys", schemaIndex = 9)
  val aux_keys: Map<String, String> = immutableCopyOf("aux_keys", aux_keys)

  // Built through immutableCopyOf, like aux_keys. The REPEATED label means each element is its own
  // tag-32 string record, written in list order and appended back in read order by decode.
  @field:WireField(tag = 32, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REPEATED, jsonName = "sharedWithUserIds", schemaIndex = 30)
  val shared_with_user_ids: List<String> = immutableCopyOf("shared_with_user_ids", shared_with_user_ids)

  // Always throws AssertionError, so no builder exists for this message. Create changed instances
  // with copy instead.
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Compares unknownFields first, then each declared field by value. Two messages with the same
  // known fields but different preserved unknown bytes are therefore not equal. The map uses Map
  // equality, which ignores entry order; the list uses List equality, which does not.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AssetMetadata) return false
    // Unknown bytes are compared as whole byte strings, so the same unknown fields arriving in a
    // different order count as different.
    if (unknownFields != other.unknownFields) return false
    if (asset_id != other.asset_id) return false
    if (mime_type != other.mime_type) return false
    if (name != other.name) return false
    if (size_bytes != other.size_bytes) return false
    if (create_time != other.create_time) return false
    if (last_use_time != other.last_use_time) return false
    if (summary != other.summary) return false
    if (preview_image_key != other.preview_image_key) return false
    if (key != other.key) return false
    if (aux_keys != other.aux_keys) return false
    if (response_id != other.response_id) return false
    if (source != other.source) return false
    if (is_deleted != other.is_deleted) return false
    if (file_source != other.file_source) return false
    if (third_party_file_id != other.third_party_file_id) return false
    if (third_party_file_mime_type != other.third_party_file_mime_type) return false
    if (current_conversation_id != other.current_conversation_id) return false
    if (root_asset_id != other.root_asset_id) return false
    if (source_conversation_id != other.source_conversation_id) return false
    if (asset_diff != other.asset_diff) return false
    if (is_model_generated != other.is_model_generated) return false
    if (update_time != other.update_time) return false
    if (is_latest != other.is_latest) return false
    if (inline_status != other.inline_status) return false
    if (is_root_asset_created_by_model != other.is_root_asset_created_by_model) return false
    if (root_asset_source_conversation_id != other.root_asset_source_conversation_id) return false
    if (workspace_sharing_key != other.workspace_sharing_key) return false
    if (workspace_sharing_preview_image_key != other.workspace_sharing_preview_image_key) return false
    if (team_id != other.team_id) return false
    if (shared_with_team != other.shared_with_team) return false
    if (shared_with_user_ids != other.shared_with_user_ids) return false
    return true
  }

  // Caches the hash in the hashCode slot inherited from Message, where 0 means not yet computed. A
  // message whose hash really comes out as 0 is therefore recomputed on every call.
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      // Each step multiplies the running value by 37 and adds the next field's hash in declaration
      // order, and Int overflow wraps silently. For example, a running value of 2 and a next hash
      // of 5 give 2*37+5 = 79. Changing the order of these lines changes every hash.
      result = unknownFields.hashCode()
      result = result * 37 + asset_id.hashCode()
      result = result * 37 + mime_type.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + size_bytes.hashCode()
      // A null field adds 0, so null and a value whose hash is 0 hash alike; equals still tells
      // them apart.
      result = result * 37 + (create_time?.hashCode() ?: 0)
      result = result * 37 + (last_use_time?.hashCode() ?: 0)
      result = result * 37 + summary.hashCode()
      result = result * 37 + preview_image_key.hashCode()
      result = result * 37 + key.hashCode()
      result = result * 37 + aux_keys.hashCode()
      result = result * 37 + (response_id?.hashCode() ?: 0)
      result = result * 37 + source.hashCode()
      result = result * 37 + is_deleted.hashCode()
      result = result * 37 + file_source.hashCode()
      result = result * 37 + (third_party_file_id?.hashCode() ?: 0)
      result = result * 37 + (third_party_file_mime_type?.hashCode() ?: 0)
      result = result * 37 + (current_conversation_id?.hashCode() ?: 0)
      result = result * 37 + (root_asset_id?.hashCode() ?: 0)
      result = result * 37 + (source_conversation_id?.hashCode() ?: 0)
      result = result * 37 + (asset_diff?.hashCode() ?: 0)
      result = result * 37 + is_model_generated.hashCode()
      result = result * 37 + (update_time?.hashCode() ?: 0)
      result = result * 37 + is_latest.hashCode()
      result = result * 37 + inline_status.hashCode()
      result = result * 37 + is_root_asset_created_by_model.hashCode()
      result = result * 37 + (root_asset_source_conversation_id?.hashCode() ?: 0)
      result = result * 37 + (workspace_sharing_key?.hashCode() ?: 0)
      result = result * 37 + (workspace_sharing_preview_image_key?.hashCode() ?: 0)
      result = result * 37 + (team_id?.hashCode() ?: 0)
      result = result * 37 + shared_with_team.hashCode()
      result = result * 37 + shared_with_user_ids.hashCode()
      // Written back to the base class so later calls return straight after the zero check without
      // rehashing.
      super.hashCode = result
    }
    return result
  }

  // Builds a list of name=value pieces and joins them. Non-nullable fields are always listed, even
  // at their default, so size_bytes=0 appears for a default instance. Null timestamps and strings,
  // an empty aux_keys and an empty shared_with_user_ids are left out. Strings go through Wire's
  // sanitize; numbers, booleans, enums and timestamps print with their own toString.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """asset_id=${sanitize(asset_id)}"""
    result += """mime_type=${sanitize(mime_type)}"""
    result += """name=${sanitize(name)}"""
    result += """size_bytes=$size_bytes"""
    // Timestamps are printed as Instant's own text, without sanitize.
    if (create_time != null) result += """create_time=$create_time"""
    if (last_use_time != null) result += """last_use_time=$last_use_time"""
    result += """summary=${sanitize(summary)}"""
    result += """preview_image_key=${sanitize(preview_image_key)}"""
    result += """key=${sanitize(key)}"""
    // The map is printed with the map's own toString, not passed through sanitize.
    if (aux_keys.isNotEmpty()) result += """aux_keys=$aux_keys"""
    if (response_id != null) result += """response_id=${sanitize(response_id)}"""
    result += """source=$source"""
    result += """is_deleted=$is_deleted"""
    result += """file_source=$file_source"""
    if (third_party_file_id != null) result += """third_party_file_id=${sanitize(third_party_file_id)}"""
    if (third_party_file_mime_type != null) result +=
        """third_party_file_mime_type=${sanitize(third_party_file_mime_type)}"""
    if (current_conversation_id != null) result += """current_conversation_id=${sanitize(current_conversation_id)}"""
    if (root_asset_id != null) result += """root_asset_id=${sanitize(root_asset_id)}"""
    if (source_conversation_id != null) result += """source_conversation_id=${sanitize(source_conversation_id)}"""
    if (asset_diff != null) result += """asset_diff=${sanitize(asset_diff)}"""
    result += """is_model_generated=$is_model_generated"""
    if (update_time != null) result += """update_time=$update_time"""
    result += """is_latest=$is_latest"""
    result += """inline_status=$inline_status"""
    result += """is_root_asset_created_by_model=$is_root_asset_created_by_model"""
    if (root_asset_source_conversation_id != null) result +=
        """root_asset_source_conversation_id=${sanitize(root_asset_source_conversation_id)}"""
    if (workspace_sharing_key != null) result += """workspace_sharing_key=${sanitize(workspace_sharing_key)}"""
    if (workspace_sharing_preview_image_key != null) result +=
        """workspace_sharing_preview_image_key=${sanitize(workspace_sharing_preview_image_key)}"""
    if (team_id != null) result += """team_id=${sanitize(team_id)}"""
    result += """shared_with_team=$shared_with_team"""
    // Unlike the map, the list goes through sanitize as a whole.
    if (shared_with_user_ids.isNotEmpty()) result += """shared_with_user_ids=${sanitize(shared_with_user_ids)}"""
    // Pieces a, b and c would come out as AssetMetadata{a, b, c}.
    return result.joinToString(prefix = "AssetMetadata{", separator = ", ", postfix = "}")
  }

  // Returns a new instance through the primary constructor. Named arguments replace fields; all
  // others come from this instance. The map and list therefore pass through immutableCopyOf again.
  // unknownFields carry over unless overridden, which is how redact drops them.
  fun copy(
    asset_id: String = this.asset_id,
    mime_type: String = this.mime_type,
    name: String = this.name,
    size_bytes: Int = this.size_bytes,
    create_time: Instant? = this.create_time,
    last_use_time: Instant? = this.last_use_time,
    summary: String = this.summary,
    preview_image_key: String = this.preview_image_key,
    key: String = this.key,
    aux_keys: Map<String, String> = this.aux_keys,
    response_id: String? = this.response_id,
    source: AssetSource = this.source,
    is_deleted: Boolean = this.is_deleted,
    file_source: UploadedFileSourceType = this.file_source,
    third_party_file_id: String? = this.third_party_file_id,
    third_party_file_mime_type: String? = this.third_party_file_mime_type,
    current_conversation_id: String? = this.current_conversation_id,
    root_asset_id: String? = this.root_asset_id,
    source_conversation_id: String? = this.source_conversation_id,
    asset_diff: String? = this.asset_diff,
    is_model_generated: Boolean = this.is_model_generated,
    update_time: Instant? = this.update_time,
    is_latest: Boolean = this.is_latest,
    inline_status: ArtifactInlineStatusType = this.inline_status,
    is_root_asset_created_by_model: Boolean = this.is_root_asset_created_by_model,
    root_asset_source_conversation_id: String? = this.root_asset_source_conversation_id,
    workspace_sharing_key: String? = this.workspace_sharing_key,
    workspace_sharing_preview_image_key: String? = this.workspace_sharing_preview_image_key,
    team_id: String? = this.team_id,
    shared_with_team: Boolean = this.shared_with_team,
    shared_with_user_ids: List<String> = this.shared_with_user_ids,
    unknownFields: ByteString = this.unknownFields,
  ): AssetMetadata = AssetMetadata(asset_id, mime_type, name, size_bytes, create_time, last_use_time,
      summary, preview_image_key, key, aux_keys, response_id, source, is_deleted, file_source,
      third_party_file_id, third_party_file_mime_type, current_conversation_id, root_asset_id,
      source_conversation_id, asset_diff, is_model_generated, update_time, is_latest, inline_status,
      is_root_asset_created_by_model, root_asset_source_conversation_id, workspace_sharing_key,
      workspace_sharing_preview_image_key, team_id, shared_with_team, shared_with_user_ids,
      unknownFields)

  // Holds the ADAPTER that the Message base class receives in the constructor call above, and that
  // Wire uses to encode, decode and redact this type.
  public companion object {
    // Exposed as a static Java field, so Java callers read AssetMetadata.ADAPTER directly. The
    // adapter is declared LENGTH_DELIMITED, proto3 syntax, with asset.proto as its source file and
    // the given type string for this message.
    @JvmField
    public val ADAPTER: ProtoAdapter<AssetMetadata> = object : ProtoAdapter<AssetMetadata>(
      FieldEncoding.LENGTH_DELIMITED, 
      AssetMetadata::class, 
      "type.googleapis.com/melbedor.AssetMetadata", 
      Syntax.PROTO_3, 
      null, 
      "asset.proto"
    ) {
      // Created lazily on first use and then shared by encodedSize, both encode overloads and
      // decode. It treats the map as repeated key/value entry records under one tag, so an empty
      // map writes nothing.
      private val aux_keysAdapter: ProtoAdapter<Map<String, String>> by lazy {
          ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING) }

      // Must count exactly the bytes encode writes, under the same skip conditions. This size
      // becomes the length prefix when the message is nested, so a mismatch would misframe every
      // following byte. It starts from the preserved unknown bytes and adds tag plus payload for
      // each field that will be written.
      public override fun encodedSize(`value`: AssetMetadata): Int {
        var size = value.unknownFields.size
        // An empty string adds nothing, matching the skip in encode. A non-empty asset_id of two
        // characters adds 1 key byte, 1 length byte and 2 data bytes, 4 in all.
        if (value.asset_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.asset_id)
        if (value.mime_type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.mime_type)
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.name)
        // Zero is skipped. A negative size_bytes costs 10 varint bytes, because int32 values are
        // sign-extended to 64 bits, so 11 bytes with its key.
        if (value.size_bytes != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.size_bytes)
        if (value.create_time != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(5,
            value.create_time)
        if (value.last_use_time != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(6,
            value.last_use_time)
        if (value.summary != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.summary)
        if (value.preview_image_key != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8,
            value.preview_image_key)
        if (value.key != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.key)
        // No guard is needed for the map or the nullable strings below: an empty map and a null
        // value add 0 through the adapters themselves.
        size += aux_keysAdapter.encodedSizeWithTag(11, value.aux_keys)
        // response_id has no OMIT_IDENTITY label, so a non-null empty string is still counted: 1
        // key byte plus a zero length byte, 2 bytes.
        size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.response_id)
        // Enums are skipped only at their named default constant, the same test encode and the
        // reverse encode use.
        if (value.source != AssetSource.SOURCE_ANY) size += AssetSource.ADAPTER.encodedSizeWithTag(13,
            value.source)
        if (value.is_deleted) size += ProtoAdapter.BOOL.encodedSizeWithTag(14, value.is_deleted)
        if (value.file_source != UploadedFileSourceType.SELF_UPLOAD_FILE_SOURCE) size +=
            UploadedFileSourceType.ADAPTER.encodedSizeWithTag(15, value.file_source)
        // From tag 16 upward the field key needs a two-byte varint, so a non-null empty
        // third_party_file_id costs 3 bytes.
        size += ProtoAdapter.STRING.encodedSizeWithTag(16, value.third_party_file_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(17, value.third_party_file_mime_type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(18, value.current_conversation_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(19, value.root_asset_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(20, value.source_conversation_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(21, value.asset_diff)
        if (value.is_model_generated) size += ProtoAdapter.BOOL.encodedSizeWithTag(22,
            value.is_model_generated)
        // The null check is left to the adapter, which has the same effect as the explicit checks
        // on create_time and last_use_time.
        size += ProtoAdapter.INSTANT.encodedSizeWithTag(23, value.update_time)
        if (value.is_latest) size += ProtoAdapter.BOOL.encodedSizeWithTag(24, value.is_latest)
        if (value.inline_status != ArtifactInlineStatusType.DEFAULT_ARTIFACT_INLINE_STATUS) size +=
            ArtifactInlineStatusType.ADAPTER.encodedSizeWithTag(25, value.inline_status)
        if (value.is_root_asset_created_by_model) size += ProtoAdapter.BOOL.encodedSizeWithTag(26,
            value.is_root_asset_created_by_model)
        size += ProtoAdapter.STRING.encodedSizeWithTag(27, value.root_asset_source_conversation_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(28, value.workspace_sharing_key)
        size += ProtoAdapter.STRING.encodedSizeWithTag(29,
            value.workspace_sharing_preview_image_key)
        size += ProtoAdapter.STRING.encodedSizeWithTag(30, value.team_id)
        if (value.shared_with_team) size += ProtoAdapter.BOOL.encodedSizeWithTag(31,
            value.shared_with_team)
        // Each element is sized as its own tag-32 record with a two-byte key. A list holding a
        // one-character and a two-character id costs (2+1+1)+(2+1+2) = 9 bytes, and an empty list
        // costs nothing.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(32, value.shared_with_user_ids)
        return size
      }

      // Writes fields in ascending tag order, each under the same condition encodedSize used, then
      // the preserved unknown bytes. A message decoded with unknown fields and encoded again
      // therefore has them moved after all the known ones.
      public override fun encode(writer: ProtoWriter, `value`: AssetMetadata) {
        if (value.asset_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.asset_id)
        if (value.mime_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.mime_type)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
        // Written as a plain int32 varint, and only when it is not 0.
        if (value.size_bytes != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.size_bytes)
        if (value.create_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 5,
            value.create_time)
        if (value.last_use_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 6,
            value.last_use_time)
        if (value.summary != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.summary)
        if (value.preview_image_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 8,
            value.preview_image_key)
        if (value.key != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.key)
        // Writes one tag-11 entry record per map key, each holding the key and value; an empty map
        // writes nothing.
        aux_keysAdapter.encodeWithTag(writer, 11, value.aux_keys)
        // A non-null value is written even when empty, and null writes nothing. This is how
        // presence of these optional strings survives encoding.
        ProtoAdapter.STRING.encodeWithTag(writer, 12, value.response_id)
        if (value.source != AssetSource.SOURCE_ANY) AssetSource.ADAPTER.encodeWithTag(writer, 13,
            value.source)
        if (value.is_deleted) ProtoAdapter.BOOL.encodeWithTag(writer, 14, value.is_deleted)
        if (value.file_source != UploadedFileSourceType.SELF_UPLOAD_FILE_SOURCE)
            UploadedFileSourceType.ADAPTER.encodeWithTag(writer, 15, value.file_source)
        ProtoAdapter.STRING.encodeWithTag(writer, 16, value.third_party_file_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 17, value.third_party_file_mime_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 18, value.current_conversation_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 19, value.root_asset_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 20, value.source_conversation_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 21, value.asset_diff)
        if (value.is_model_generated) ProtoAdapter.BOOL.encodeWithTag(writer, 22,
            value.is_model_generated)
        ProtoAdapter.INSTANT.encodeWithTag(writer, 23, value.update_time)
        if (value.is_latest) ProtoAdapter.BOOL.encodeWithTag(writer, 24, value.is_latest)
        if (value.inline_status != ArtifactInlineStatusType.DEFAULT_ARTIFACT_INLINE_STATUS)
            ArtifactInlineStatusType.ADAPTER.encodeWithTag(writer, 25, value.inline_status)
        if (value.is_root_asset_created_by_model) ProtoAdapter.BOOL.encodeWithTag(writer, 26,
            value.is_root_asset_created_by_model)
        ProtoAdapter.STRING.encodeWithTag(writer, 27, value.root_asset_source_conversation_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 28, value.workspace_sharing_key)
        ProtoAdapter.STRING.encodeWithTag(writer, 29, value.workspace_sharing_preview_image_key)
        ProtoAdapter.STRING.encodeWithTag(writer, 30, value.team_id)
        if (value.shared_with_team) ProtoAdapter.BOOL.encodeWithTag(writer, 31,
            value.shared_with_team)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 32, value.shared_with_user_ids)
        // The unknown bytes are written raw, since they already carry their own tags.
        writer.writeBytes(value.unknownFields)
      }

      // Must produce the same bytes as the forward encode, but this writer fills its buffer from
      // the end. Every step therefore runs in exact reverse: unknown bytes first, then tags from
      // 32 down to 1. A new field has to go at the mirrored position here as well as in encode and
      // encodedSize, or the two writers disagree.
      public override fun encode(writer: ReverseProtoWriter, `value`: AssetMetadata): Unit {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 32, value.shared_with_user_ids)
        if (value.shared_with_team) ProtoAdapter.BOOL.encodeWithTag(writer, 31,
            value.shared_with_team)
        ProtoAdapter.STRING.encodeWithTag(writer, 30, value.team_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 29, value.workspace_sharing_preview_image_key)
        ProtoAdapter.STRING.encodeWithTag(writer, 28, value.workspace_sharing_key)
        ProtoAdapter.STRING.encodeWithTag(writer, 27, value.root_asset_source_conversation_id)
        if (value.is_root_asset_created_by_model) ProtoAdapter.BOOL.encodeWithTag(writer, 26,
            value.is_root_asset_created_by_model)
        if (value.inline_status != ArtifactInlineStatusType.DEFAULT_ARTIFACT_INLINE_STATUS)
            ArtifactInlineStatusType.ADAPTER.encodeWithTag(writer, 25, value.inline_status)
        if (value.is_latest) ProtoAdapter.BOOL.encodeWithTag(writer, 24, value.is_latest)
        // As in the forward encode, update_time is written whenever non-null.
        ProtoAdapter.INSTANT.encodeWithTag(writer, 23, value.update_time)
        if (value.is_model_generated) ProtoAdapter.BOOL.encodeWithTag(writer, 22,
            value.is_model_generated)
        ProtoAdapter.STRING.encodeWithTag(writer, 21, value.asset_diff)
        ProtoAdapter.STRING.encodeWithTag(writer, 20, value.source_conversation_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 19, value.root_asset_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 18, value.current_conversation_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 17, value.third_party_file_mime_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 16, value.third_party_file_id)
        if (value.file_source != UploadedFileSourceType.SELF_UPLOAD_FILE_SOURCE)
            UploadedFileSourceType.ADAPTER.encodeWithTag(writer, 15, value.file_source)
        if (value.is_deleted) ProtoAdapter.BOOL.encodeWithTag(writer, 14, value.is_deleted)
        if (value.source != AssetSource.SOURCE_ANY) AssetSource.ADAPTER.encodeWithTag(writer, 13,
            value.source)
        ProtoAdapter.STRING.encodeWithTag(writer, 12, value.response_id)
        // The map's position must match its forward position between tag 12 and tag 10.
        aux_keysAdapter.encodeWithTag(writer, 11, value.aux_keys)
        if (value.key != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.key)
        if (value.preview_image_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 8,
            value.preview_image_key)
        if (value.summary != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.summary)
        if (value.last_use_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 6,
            value.last_use_time)
        if (value.create_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 5,
            value.create_time)
        if (value.size_bytes != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.size_bytes)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
        if (value.mime_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.mime_type)
        // Written last here, tag 1 ends up first in the finished bytes.
        if (value.asset_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.asset_id)
      }

      // Starts every local at the same default the constructor uses, then reads tags until nextTag
      // returns -1 at the end of this message. A scalar tag seen twice keeps its last value. Map
      // records accumulate, and repeated strings append in arrival order.
      public override fun decode(reader: ProtoReader): AssetMetadata {
        var asset_id: String = ""
        var mime_type: String = ""
        var name: String = ""
        var size_bytes: Int = 0
        var create_time: Instant? = null
        var last_use_time: Instant? = null
        var summary: String = ""
        var preview_image_key: String = ""
        var key: String = ""
        val aux_keys: MutableMap<String, String> = mutableMapOf()
        var response_id: String? = null
        var source: AssetSource = AssetSource.SOURCE_ANY
        var is_deleted: Boolean = false
        var file_source: UploadedFileSourceType = UploadedFileSourceType.SELF_UPLOAD_FILE_SOURCE
        var third_party_file_id: String? = null
        var third_party_file_mime_type: String? = null
        var current_conversation_id: String? = null
        var root_asset_id: String? = null
        var source_conversation_id: String? = null
        var asset_diff: String? = null
        var is_model_generated: Boolean = false
        var update_time: Instant? = null
        var is_latest: Boolean = false
        var inline_status: ArtifactInlineStatusType =
            ArtifactInlineStatusType.DEFAULT_ARTIFACT_INLINE_STATUS
        var is_root_asset_created_by_model: Boolean = false
        var root_asset_source_conversation_id: String? = null
        var workspace_sharing_key: String? = null
        var workspace_sharing_preview_image_key: String? = null
        var team_id: String? = null
        var shared_with_team: Boolean = false
        val shared_with_user_ids: MutableList<String> = mutableListOf()
        // The token marks this message's bounds. It must be handed to
        // endMessageAndGetUnknownFields after the loop, which closes the message and returns the
        // unknown bytes collected.
        val token = reader.beginMessage()
        while (true) {
          // Tag 9 and any other undeclared number fall to the else branch, where readUnknownField
          // keeps the raw field so a later encode writes it back.
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> asset_id = ProtoAdapter.STRING.decode(reader)
            2 -> mime_type = ProtoAdapter.STRING.decode(reader)
            3 -> name = ProtoAdapter.STRING.decode(reader)
            4 -> size_bytes = ProtoAdapter.INT32.decode(reader)
            5 -> create_time = ProtoAdapter.INSTANT.decode(reader)
            6 -> last_use_time = ProtoAdapter.INSTANT.decode(reader)
            7 -> summary = ProtoAdapter.STRING.decode(reader)
            8 -> preview_image_key = ProtoAdapter.STRING.decode(reader)
            10 -> key = ProtoAdapter.STRING.decode(reader)
            // putAll merges each decoded entry record, so a map spread over many tag-11 records is
            // rebuilt in full. A key seen twice keeps the later value.
            11 -> aux_keys.putAll(aux_keysAdapter.decode(reader))
            12 -> response_id = ProtoAdapter.STRING.decode(reader)
            // A source number this code does not know throws EnumConstantNotFoundException. The
            // number is then stored as an unknown varint field under tag 13, and source keeps its
            // earlier value, SOURCE_ANY unless an earlier tag-13 record set it. The number is thus
            // written back with the unknown bytes on re-encoding.
            13 -> try {
              source = AssetSource.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            14 -> is_deleted = ProtoAdapter.BOOL.decode(reader)
            // Same fallback for file_source: an unknown number goes to unknownFields, and the
            // field stays at SELF_UPLOAD_FILE_SOURCE or its earlier decoded value.
            15 -> try {
              file_source = UploadedFileSourceType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            16 -> third_party_file_id = ProtoAdapter.STRING.decode(reader)
            17 -> third_party_file_mime_type = ProtoAdapter.STRING.decode(reader)
            18 -> current_conversation_id = ProtoAdapter.STRING.decode(reader)
            19 -> root_asset_id = ProtoAdapter.STRING.decode(reader)
            20 -> source_conversation_id = ProtoAdapter.STRING.decode(reader)
            21 -> asset_diff = ProtoAdapter.STRING.decode(reader)
            22 -> is_model_generated = ProtoAdapter.BOOL.decode(reader)
            23 -> update_time = ProtoAdapter.INSTANT.decode(reader)
            24 -> is_latest = ProtoAdapter.BOOL.decode(reader)
            // Same fallback for inline_status: an unknown number is kept as an unknown varint
            // field, and the field stays at DEFAULT_ARTIFACT_INLINE_STATUS or its earlier value.
            25 -> try {
              inline_status = ArtifactInlineStatusType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            26 -> is_root_asset_created_by_model = ProtoAdapter.BOOL.decode(reader)
            27 -> root_asset_source_conversation_id = ProtoAdapter.STRING.decode(reader)
            28 -> workspace_sharing_key = ProtoAdapter.STRING.decode(reader)
            29 -> workspace_sharing_preview_image_key = ProtoAdapter.STRING.decode(reader)
            30 -> team_id = ProtoAdapter.STRING.decode(reader)
            31 -> shared_with_team = ProtoAdapter.BOOL.decode(reader)
            // Strings cannot be packed, so each tag-32 record adds exactly one element.
            32 -> shared_with_user_ids.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        // Passes every local explicitly, so constructor defaults are not used. The mutable map and
        // list built during the loop pass through immutableCopyOf in the constructor.
        return AssetMetadata(
          asset_id = asset_id,
          mime_type = mime_type,
          name = name,
          size_bytes = size_bytes,
          create_time = create_time,
          last_use_time = last_use_time,
          summary = summary,
          preview_image_key = preview_image_key,
          key = key,
          aux_keys = aux_keys,
          response_id = response_id,
          source = source,
          is_deleted = is_deleted,
          file_source = file_source,
          third_party_file_id = third_party_file_id,
          third_party_file_mime_type = third_party_file_mime_type,
          current_conversation_id = current_conversation_id,
          root_asset_id = root_asset_id,
          source_conversation_id = source_conversation_id,
          asset_diff = asset_diff,
          is_model_generated = is_model_generated,
          update_time = update_time,
          is_latest = is_latest,
          inline_status = inline_status,
          is_root_asset_created_by_model = is_root_asset_created_by_model,
          root_asset_source_conversation_id = root_asset_source_conversation_id,
          workspace_sharing_key = workspace_sharing_key,
          workspace_sharing_preview_image_key = workspace_sharing_preview_image_key,
          team_id = team_id,
          shared_with_team = shared_with_team,
          shared_with_user_ids = shared_with_user_ids,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Returns a copy in which each non-null timestamp is replaced by what the Instant adapter's
      // redact returns; nulls stay null. The unknown bytes are dropped. Strings, enums, booleans,
      // the map and the list are kept as they are, since no field here carries a redacted flag.
      public override fun redact(`value`: AssetMetadata): AssetMetadata = value.copy(
        create_time = value.create_time?.let(ProtoAdapter.INSTANT::redact),
        last_use_time = value.last_use_time?.let(ProtoAdapter.INSTANT::redact),
        update_time = value.update_time?.let(ProtoAdapter.INSTANT::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed serial version for Java serialization of this Message type. Changing it makes
    // instances serialized under the old value fail to deserialize.
    private const val serialVersionUID: Long = 0L
  }
}
