/*
 * Holds one proto3 string, asset_id, as an immutable Wire message, with ADAPTER converting it to
 * and from protobuf bytes. Every encoding path leaves out asset_id when it is the empty string, so
 * an empty id and a missing one produce the same bytes. Bytes under tags the message does not know
 * are kept in unknownFields and written back out on encode.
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

class ResetAssetConversationRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "assetId",
        schemaIndex = 0,
    )
    val asset_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ResetAssetConversationRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are not offered: this always throws AssertionError, so callers change a value
     * through copy instead.
     */
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Returns a new instance and never changes the receiver; with no arguments it yields an equal
     * copy.
     */
    fun copy(asset_id: String = this.asset_id, unknownFields: ByteString = this.unknownFields): ResetAssetConversationRequest =
        ResetAssetConversationRequest(asset_id, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ResetAssetConversationRequest) return false
        // Unknown bytes count toward equality, so two requests with the same asset_id but
        // different unrecognized fields are not equal.
        if (unknownFields != other.unknownFields) return false
        if (asset_id != other.asset_id) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // A cached 0 means the hash has not been computed yet; a hash that itself comes out as 0
        // is recomputed on every call.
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
        return result.joinToString(prefix = "ResetAssetConversationRequest{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ResetAssetConversationRequest> = object :
            ProtoAdapter<ResetAssetConversationRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            ResetAssetConversationRequest::class, 
            "type.googleapis.com/melbedor.ResetAssetConversationRequest", 
            Syntax.PROTO_3, 
            null, 
            "asset.proto"
        ) {
            override fun encodedSize(value: ResetAssetConversationRequest): Int {
                var size = value.unknownFields.size
                // Must skip exactly what encode skips, or the size will not match the bytes
                // written. For asset_id "ab" this adds 1 key byte, 1 length byte and 2 data bytes,
                // 4 in all.
                if (value.asset_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.asset_id)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ResetAssetConversationRequest) {
                if (value.asset_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.asset_id)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so unknownFields goes in first
            // here in order to land last, the same layout the forward encode produces.
            override fun encode(writer: ReverseProtoWriter, value: ResetAssetConversationRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.asset_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.asset_id)
            }

            override fun decode(reader: ProtoReader): ResetAssetConversationRequest {
                var asset_id: String = ""
                // Reads tags until the message ends. A repeated tag 1 overwrites the earlier
                // value, and any other tag is collected into the returned unknown bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> asset_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ResetAssetConversationRequest(
                    asset_id = asset_id,
                    unknownFields = unknownFields
                )
            }

            // Keeps asset_id and clears only the unknown bytes.
            override fun redact(value: ResetAssetConversationRequest): ResetAssetConversationRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
