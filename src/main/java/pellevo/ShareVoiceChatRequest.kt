/*
 * Carries a video payload as raw bytes together with a text string as a proto3 message, and
 * converts it to and from protobuf bytes through the companion ADAPTER. Both fields are left out
 * of the encoding when empty. decode starts from empty defaults and fills them from whatever tags
 * appear. Unrecognized tags are preserved in unknownFields until redact drops them.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * An empty ByteString and "" are the defaults and are never written. An all-empty request
 * therefore encodes to just its unknownFields, which may be zero bytes.
 */
class ShareVoiceChatRequest(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#BYTES", jsonName = "videoBytes", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val video_bytes: ByteString = ByteString.EMPTY,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val text: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ShareVoiceChatRequest, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Builders are deprecated", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Parameters default to the current values, so copy(text = "hi") keeps video_bytes and
     * unknownFields as they are.
     */
    fun copy(
        video_bytes: ByteString = this.video_bytes,
        text: String = this.text,
        unknownFields: ByteString = this.unknownFields
    ): ShareVoiceChatRequest = ShareVoiceChatRequest(video_bytes, text, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ShareVoiceChatRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (video_bytes != other.video_bytes) return false
        if (text != other.text) return false
        return true
    }

    /**
     * Cached like the other messages, with 0 meaning not yet computed. It combines unknownFields,
     * video_bytes and text as result * 37 + fieldHash.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + video_bytes.hashCode()
            result = result * 37 + text.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // video_bytes is printed through ByteString's own toString rather than through sanitize,
        // which is applied only to text.
        result += """video_bytes=$video_bytes"""
        result += """text=${sanitize(text)}"""
        return result.joinToString(prefix = "ShareVoiceChatRequest{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ShareVoiceChatRequest> = object : ProtoAdapter<ShareVoiceChatRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            ShareVoiceChatRequest::class, 
            "type.googleapis.com/pellevo.ShareVoiceChatRequest", 
            Syntax.PROTO_3, 
            null, 
            "chat.proto"
        ) {
            override fun encodedSize(value: ShareVoiceChatRequest): Int {
                var size = value.unknownFields.size
                // Mirrors encode's conditions so the reported size matches the written bytes.
                // ByteString compares by content, so any zero-length payload is skipped, not just
                // the EMPTY instance.
                if (value.video_bytes != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.video_bytes)
                if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.text)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ShareVoiceChatRequest) {
                if (value.video_bytes != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.video_bytes)
                if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer prepends, so writing unknownFields, then tag 2, then tag 1 yields
            // tag 1, tag 2 and the unknown fields in the final bytes, the same as the forward
            // encode.
            override fun encode(writer: ReverseProtoWriter, value: ShareVoiceChatRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text)
                if (value.video_bytes != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.video_bytes)
            }

            override fun decode(reader: ProtoReader): ShareVoiceChatRequest {
                var video_bytes: ByteString = ByteString.EMPTY
                var text: String = ""
                // A repeated tag keeps its last value. Unknown tags are collected and returned by
                // forEachTag.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> video_bytes = ProtoAdapter.BYTES.decode(reader)
                        2 -> text = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ShareVoiceChatRequest(
                    video_bytes = video_bytes,
                    text = text,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields are cleared; video_bytes and text are kept unchanged.
            override fun redact(value: ShareVoiceChatRequest): ShareVoiceChatRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
