/*
 * Models a proto3 request naming a workspace and an asset by string ids, with a companion
 * ProtoAdapter that sizes, encodes, decodes and redacts it. An empty id is left off the wire on
 * encode and comes back as empty on decode, so absent and empty cannot be told apart. Tags other
 * than 1 and 2 survive a decode as unknown bytes and are written back after the known fields.
 */
package melbedor

import okio.ByteString

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize

/**
 * Both ids default to empty strings, and unknownFields defaults to no bytes.
 */
class RemoveAssetRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "workspaceId",
        schemaIndex = 0,
    )
    val workspace_id: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "assetId",
        schemaIndex = 1,
    )
    val asset_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<RemoveAssetRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws; copy with named arguments replaces a builder here.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Omitted arguments keep this instance's values, unknownFields included.
     */
    fun copy(
        workspace_id: String = this.workspace_id,
        asset_id: String = this.asset_id,
        unknownFields: ByteString = this.unknownFields,
    ): RemoveAssetRequest = RemoveAssetRequest(workspace_id, asset_id, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RemoveAssetRequest) return false
        // Unknown bytes are compared first, then each id; all three must match.
        if (unknownFields != other.unknownFields) return false
        if (workspace_id != other.workspace_id) return false
        if (asset_id != other.asset_id) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Order matters: swapping the two ids generally gives a different hash, since the
            // workspace hash is multiplied by 37 before the asset hash is added.
            result = result * 37 + workspace_id.hashCode()
            result = result * 37 + asset_id.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """workspace_id=${sanitize(workspace_id)}"""
        // Both ids go through sanitize before being shown; empty ids still appear.
        result += """asset_id=${sanitize(asset_id)}"""
        return result.joinToString(prefix = "RemoveAssetRequest{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RemoveAssetRequest> = object : ProtoAdapter<RemoveAssetRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            RemoveAssetRequest::class,
            "type.googleapis.com/melbedor.RemoveAssetRequest",
            Syntax.PROTO_3,
            null,
            "workspace.proto"
        ) {
            override fun encodedSize(value: RemoveAssetRequest): Int {
                // Example: workspace_id "w1" and asset_id "a9" each cost a key byte, a length byte
                // and 2 data bytes, 4 apiece, 8 in all; encode must write exactly this many.
                var size = value.unknownFields.size
                if (value.workspace_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.workspace_id)
                if (value.asset_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.asset_id)
                return size
            }

            override fun encode(writer: ProtoWriter, value: RemoveAssetRequest) {
                if (value.workspace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.workspace_id)
                if (value.asset_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.asset_id)
                // Unknown bytes always follow the known fields.
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: RemoveAssetRequest) {
                // Written first because the reverse writer prepends, which leaves these bytes at
                // the end, matching the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.asset_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.asset_id)
                if (value.workspace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.workspace_id)
            }

            override fun decode(reader: ProtoReader): RemoveAssetRequest {
                var workspace_id: String = ""
                var asset_id: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each known tag assigns its variable, so a tag seen twice keeps the later
                        // value.
                        1 -> workspace_id = ProtoAdapter.STRING.decode(reader)
                        2 -> asset_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // forEachTag has collected every unhandled tag by now and returns them as the
                // unknown bytes.
                return RemoveAssetRequest(
                    workspace_id = workspace_id,
                    asset_id = asset_id,
                    unknownFields = unknownFields
                )
            }

            // Both ids are kept; redaction only removes unrecognized tags.
            override fun redact(value: RemoveAssetRequest): RemoveAssetRequest =
                value.copy(unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
