package melbedor

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * An empty root id is the proto3 default and is never put on the wire.
 */
public class ShareAssetResponse(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "rootAssetId",
        schemaIndex = 0,
    )
    public val root_asset_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ShareAssetResponse, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(root_asset_id: String = this.root_asset_id,
            unknownFields: ByteString = this.unknownFields): ShareAssetResponse =
            ShareAssetResponse(root_asset_id, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ShareAssetResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (root_asset_id != other.root_asset_id) return false
        return true
    }

    override fun hashCode(): Int {
        // 0 marks the cache as empty, so a real hash of 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + root_asset_id.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """root_asset_id=${sanitize(root_asset_id)}"""
        return result.joinToString(prefix = "ShareAssetResponse{", separator = ", ", postfix = "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ShareAssetResponse> = object :
                ProtoAdapter<ShareAssetResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            ShareAssetResponse::class, 
            "type.googleapis.com/melbedor.ShareAssetResponse", 
            PROTO_3, 
            null, 
            "asset.proto"
        ) {
            override fun encodedSize(value: ShareAssetResponse): Int {
                var size = value.unknownFields.size
                // An empty id adds no bytes, which matches encode leaving it out.
                if (value.root_asset_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                        value.root_asset_id)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ShareAssetResponse) {
                if (value.root_asset_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                        value.root_asset_id)
                writer.writeBytes(value.unknownFields)
            }

            // With a single known field, the reverse order only means unknown fields go in first
            // so they end up after tag 1.
            override fun encode(writer: ReverseProtoWriter, value: ShareAssetResponse) {
                writer.writeBytes(value.unknownFields)
                if (value.root_asset_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                        value.root_asset_id)
            }

            override fun decode(reader: ProtoReader): ShareAssetResponse {
                var root_asset_id: String = ""
                // Any tag other than 1 is kept as raw bytes; if tag 1 is repeated, the last value
                // wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> root_asset_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ShareAssetResponse(
                    root_asset_id = root_asset_id,
                    unknownFields = unknownFields
                )
            }

            // Clears only the unknown fields; the root id is kept.
            override fun redact(value: ShareAssetResponse): ShareAssetResponse = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
