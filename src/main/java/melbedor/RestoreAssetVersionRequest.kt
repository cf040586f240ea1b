/*
 * Wraps a single proto3 string field, asset_id, in an immutable Wire message whose companion
 * ADAPTER handles sizing, writing, reading and redaction. Encoding and decoding agree on one rule:
 * an empty asset_id is never written, and reading input with no tag 1 gives back "". Unrecognized
 * tags travel through unchanged in unknownFields.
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

class RestoreAssetVersionRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "assetId",
        schemaIndex = 0,
    )
    val asset_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<RestoreAssetVersionRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Hidden from Kotlin callers and always throws; build changed values with copy.
     */
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Either argument may be left out to keep the current value.
     */
    fun copy(asset_id: String = this.asset_id, unknownFields: ByteString = this.unknownFields): RestoreAssetVersionRequest =
        RestoreAssetVersionRequest(asset_id, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RestoreAssetVersionRequest) return false
        // Unrecognized bytes take part in the comparison, so equal asset_id values alone do not
        // make two requests equal.
        if (unknownFields != other.unknownFields) return false
        if (asset_id != other.asset_id) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // The result is stored in the base class after the first call. A computed hash of 0 looks
        // uncomputed, so it is rebuilt every time.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + asset_id.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """asset_id=${sanitize(asset_id)}"""
        return result.joinToString(prefix = "RestoreAssetVersionRequest{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RestoreAssetVersionRequest> = object : ProtoAdapter<RestoreAssetVersionRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            RestoreAssetVersionRequest::class, 
            "type.googleapis.com/melbedor.RestoreAssetVersionRequest", 
            Syntax.PROTO_3, 
            null, 
            "asset.proto"
        ) {
            override fun encodedSize(value: RestoreAssetVersionRequest): Int {
                var size = value.unknownFields.size
                // An empty asset_id adds nothing, so a default request with no unknown bytes has
                // size 0.
                if (value.asset_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.asset_id)
                return size
            }

            // Known fields are written before the unknown bytes. The reverse overload below writes
            // the same pieces in the opposite order to get this same layout.
            override fun encode(writer: ProtoWriter, value: RestoreAssetVersionRequest) {
                if (value.asset_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.asset_id)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: RestoreAssetVersionRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.asset_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.asset_id)
            }

            override fun decode(reader: ProtoReader): RestoreAssetVersionRequest {
                var asset_id: String = ""
                // An empty input ends the loop at once, which yields asset_id "" and empty
                // unknownFields. If tag 1 appears twice, the later value wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> asset_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RestoreAssetVersionRequest(
                    asset_id = asset_id,
                    unknownFields = unknownFields
                )
            }

            // Strips only unknownFields; asset_id is kept as is.
            override fun redact(value: RestoreAssetVersionRequest): RestoreAssetVersionRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
