/*
 * Holds a reply made of an artifact string and an optional Conversation, and converts it to and
 * from protobuf bytes through the companion ADAPTER. decode reads tagged fields into locals and
 * then builds one immutable instance. encodedSize and both encode methods skip the same default
 * values, so the computed size matches the bytes written. Tags the adapter does not know are kept
 * in unknownFields on decode and written back after the known fields, so a decode-then-encode
 * round trip keeps them.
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
import com.squareup.wire.`internal`.sanitize

import okio.ByteString

/**
 * An empty parsed_artifact and a null conversation are the defaults, and neither is ever written
 * to the wire.
 */
class GetSharedArtifactResponse(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "parsedArtifact",
        schemaIndex = 0,
    )
    public val parsed_artifact: String = "",
    @field:WireField(
        tag = 2,
        adapter = "pellevo.Conversation#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    public val conversation: Conversation? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetSharedArtifactResponse, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
        level = DeprecationLevel.ERROR,
    )
    /**
     * Builders are not available for this type. The ERROR level stops Kotlin callers at compile
     * time, and any other caller gets an AssertionError; use copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetSharedArtifactResponse) return false
        // Unknown fields count toward equality, so two replies with the same artifact and
        // conversation but different unrecognized bytes are unequal.
        if (unknownFields != other.unknownFields) return false
        if (parsed_artifact != other.parsed_artifact) return false
        if (conversation != other.conversation) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // The hash is cached in the base class, where 0 means not yet computed. A hash that truly
        // comes out as 0 is recomputed on every call and gives the same value each time.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + parsed_artifact.hashCode()
            result = result * 37 + (conversation?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """parsed_artifact=${sanitize(parsed_artifact)}"""
        // A null conversation is left out of the text, while parsed_artifact is always shown, even
        // when it is empty.
        if (conversation != null) result += """conversation=$conversation"""
        return result.joinToString(prefix = "GetSharedArtifactResponse{", separator = ", ", postfix =
                "}")
    }

    public fun copy(
        parsed_artifact: String = this.parsed_artifact,
        conversation: Conversation? = this.conversation,
        unknownFields: ByteString = this.unknownFields,
    ): GetSharedArtifactResponse = GetSharedArtifactResponse(parsed_artifact, conversation,
            unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<GetSharedArtifactResponse> = object :
                ProtoAdapter<GetSharedArtifactResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            GetSharedArtifactResponse::class, 
            "type.googleapis.com/pellevo.GetSharedArtifactResponse", 
            Syntax.PROTO_3, 
            null, 
            "chat.proto"
        ) {
            override fun encodedSize(`value`: GetSharedArtifactResponse): Int {
                var size = value.unknownFields.size
                // Default values add nothing to the size. An empty artifact costs 0 bytes, while
                // "abc" costs 5: one tag byte, one length byte and three data bytes.
                if (value.parsed_artifact != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                        value.parsed_artifact)
                if (value.conversation != null) size += Conversation.ADAPTER.encodedSizeWithTag(2,
                        value.conversation)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: GetSharedArtifactResponse) {
                if (value.parsed_artifact != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                        value.parsed_artifact)
                if (value.conversation != null) Conversation.ADAPTER.encodeWithTag(writer, 2,
                        value.conversation)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so fields go in the opposite order
            // to the forward encode. This yields the same byte sequence: tag 1, tag 2, then
            // unknown fields.
            override fun encode(writer: ReverseProtoWriter, `value`: GetSharedArtifactResponse) {
                writer.writeBytes(value.unknownFields)
                if (value.conversation != null) Conversation.ADAPTER.encodeWithTag(writer, 2,
                        value.conversation)
                if (value.parsed_artifact != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                        value.parsed_artifact)
            }

            override fun decode(reader: ProtoReader): GetSharedArtifactResponse {
                var parsed_artifact: String = ""
                var conversation: Conversation? = null
                // Fields absent from the input keep the defaults set above. forEachTag returns the
                // bytes that readUnknownField collected for any tag other than 1 or 2.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> parsed_artifact = ProtoAdapter.STRING.decode(reader)
                        // If tag 2 occurs more than once, the last decoded Conversation replaces
                        // the earlier one.
                        2 -> conversation = Conversation.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetSharedArtifactResponse(
                    parsed_artifact = parsed_artifact,
                    conversation = conversation,
                    unknownFields = unknownFields
                )
            }

            // Redaction keeps parsed_artifact as it is and redacts a nested conversation through
            // its own adapter, leaving a null one null. It also drops all unknown fields.
            override fun redact(`value`: GetSharedArtifactResponse): GetSharedArtifactResponse =
                value.copy(
                conversation = value.conversation?.let(Conversation.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
