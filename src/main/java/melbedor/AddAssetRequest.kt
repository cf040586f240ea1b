/*
 * Models a proto3 request holding a workspace_id and an asset_id, plus the ProtoAdapter that
 * sizes, writes, reads and redacts it. Callers build instances directly or through copy, and
 * ADAPTER turns them into wire bytes and back. Ids equal to the empty string are skipped on write.
 * Tags the decoder does not recognise are kept in unknownFields, so they are written back
 * unchanged. equals and hashCode cover both ids and those kept bytes, and hashCode caches its
 * value in the base Message.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Both ids default to the empty string, which proto3 treats as unset, so a default-built request
 * with no unknown bytes encodes to zero bytes.
 */
class AddAssetRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "workspaceId"
  )
  val workspace_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "assetId"
  )
  val asset_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AddAssetRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws. The HIDDEN level keeps this override out of Kotlin call sites, leaving copy as
   * the way to derive a changed instance.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    workspace_id: String = this.workspace_id,
    asset_id: String = this.asset_id,
    unknownFields: ByteString = this.unknownFields
  ): AddAssetRequest = AddAssetRequest(workspace_id, asset_id, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AddAssetRequest) return false
    // Kept unknown bytes count toward equality, so two requests with the same ids but different
    // unread fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (workspace_id != other.workspace_id) return false
    if (asset_id != other.asset_id) return false
    return true
  }

  override fun hashCode(): Int {
    // Zero doubles as "not yet computed", so a message whose real hash is 0 is recomputed on each
    // call. Caching is sound because every field is an immutable val.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Folds each part in with multiplier 37: result = (u*37 + w)*37 + a, where u, w and a are
      // the three part hashes. Int overflow simply wraps.
      result = result * 37 + workspace_id.hashCode()
      result = result * 37 + asset_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both values pass through sanitize before being joined, and unknownFields are left out of the
    // text.
    result += """workspace_id=${sanitize(workspace_id)}"""
    result += """asset_id=${sanitize(asset_id)}"""
    return result.joinToString(prefix = "AddAssetRequest{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AddAssetRequest> = object : ProtoAdapter<AddAssetRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      AddAssetRequest::class, 
      "type.googleapis.com/melbedor.AddAssetRequest", 
      Syntax.PROTO_3, 
      null, 
      "workspace.proto"
    ) {
      // Must match encode byte for byte. An empty id adds nothing, while a one-character id adds 3
      // bytes: one key byte, one length byte and one data byte.
      override fun encodedSize(`value`: AddAssetRequest): Int {
        var size = value.unknownFields.size
        if (value.workspace_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.workspace_id)
        if (value.asset_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.asset_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: AddAssetRequest) {
        if (value.workspace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.workspace_id)
        if (value.asset_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.asset_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so these steps run opposite to the
      // forward encode. The resulting bytes are the same: tag 1, tag 2, then the unknown bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: AddAssetRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.asset_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.asset_id)
        if (value.workspace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.workspace_id)
      }

      override fun decode(reader: ProtoReader): AddAssetRequest {
        var workspace_id: String = ""
        var asset_id: String = ""
        // forEachTag reads until the message ends and returns the bytes of every field passed to
        // readUnknownField. A repeated tag overwrites the earlier value, so the last occurrence
        // wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> workspace_id = ProtoAdapter.STRING.decode(reader)
            2 -> asset_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AddAssetRequest(
          workspace_id = workspace_id,
          asset_id = asset_id,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; both ids survive redaction unchanged.
      override fun redact(`value`: AddAssetRequest): AddAssetRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
