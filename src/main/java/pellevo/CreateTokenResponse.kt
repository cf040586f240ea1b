/*
 * Represents a proto3 response with two strings, token and request_id, along with its ProtoAdapter
 * for protobuf bytes. Both strings default to empty and are left out of the encoding whenever they
 * are empty. encodedSize, encode and decode therefore treat an absent field and an empty field as
 * the same thing. decode fills the two known tags and keeps the rest as unknownFields. equals,
 * hashCode and both encoders carry those unknown bytes along, and redact removes them.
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
 * These fields are non-null, so reading token gives "" rather than null when tag 1 was never sent.
 */
class CreateTokenResponse(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val token: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "requestId",
        schemaIndex = 1,
    )
    val request_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateTokenResponse, Nothing>(ADAPTER, unknownFields) {

    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    public override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; " +
                "see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CreateTokenResponse) return false
        // Unknown bytes count toward equality, so matching token and request_id are not enough on
        // their own.
        if (unknownFields != other.unknownFields) return false
        if (token != other.token) return false
        if (request_id != other.request_id) return false
        return true
    }

    public override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so
        // a true hash of 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + token.hashCode()
            result = result * 37 + request_id.hashCode()
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // Both fields are always printed, even when empty: a default message prints as
        // CreateTokenResponse{token=, request_id=}.
        result += """token=${sanitize(token)}"""
        result += """request_id=${sanitize(request_id)}"""
        return result.joinToString(prefix = "CreateTokenResponse{", separator = ", ", postfix = "}")
    }

    public fun copy(
        token: String = this.token,
        request_id: String = this.request_id,
        unknownFields: ByteString = this.unknownFields,
    ): CreateTokenResponse = CreateTokenResponse(token, request_id, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<CreateTokenResponse> = object :
                ProtoAdapter<CreateTokenResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            CreateTokenResponse::class,
            "type.googleapis.com/pellevo.CreateTokenResponse",
            Syntax.PROTO_3,
            null,
            "livekit.proto"
        ) {
            public override fun encodedSize(`value`: CreateTokenResponse): Int {
                var size = value.unknownFields.size
                // Worked size: a 10-character ASCII token adds 1 key byte, 1 length byte and 10
                // data bytes, 12 in all; empty strings add 0, matching the checks in encode.
                if (value.token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                        value.token)
                if (value.request_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
                        value.request_id)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: CreateTokenResponse): Unit {
                if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
                if (value.request_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                        value.request_id)
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, `value`: CreateTokenResponse):
                    Unit {
                // The reverse writer fills from the end, so unknown bytes first and tag 2 before
                // tag 1 give the same final order as the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.request_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                        value.request_id)
                if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
            }

            public override fun decode(reader: ProtoReader): CreateTokenResponse {
                var token: String = ""
                var request_id: String = ""
                // forEachTag visits every field and returns the bytes of unrecognized tags; a
                // repeated tag overwrites the earlier value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> token = ProtoAdapter.STRING.decode(reader)
                        2 -> request_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CreateTokenResponse(
                  token = token,
                  request_id = request_id,
                  unknownFields = unknownFields
                )
            }

            // Redaction keeps token and request_id as they are and drops only the unknown fields.
            public override fun redact(`value`: CreateTokenResponse): CreateTokenResponse =
                    value.copy(
              unknownFields = ByteString.EMPTY
            )
        }

        // Fixed Java serialization version for this message class.
        private const val serialVersionUID: Long = 0L
    }
}
