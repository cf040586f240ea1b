/*
 * Models a proto3 request with five nullable fields, together with the ProtoAdapter that writes
 * and reads it. Null marks a field as absent. The size and encode passes hand every value to
 * Wire's per-type adapter, which writes nothing for null, so an empty string or false is still
 * sent. decode starts each field at null and fills only the tags it meets, keeping the rest in
 * unknownFields so they survive a round trip. encodedSize and both encode methods must cover the
 * same fields with the same tags.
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
 * Every field defaults to null, so a request built with no arguments encodes to nothing but its
 * unknown bytes.
 */
class CreateTokenRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "conversationId",
        schemaIndex = 0,
    )
    val conversation_id: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "agentName",
        schemaIndex = 1,
    )
    val agent_name: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "sessionPayload",
        schemaIndex = 2,
    )
    val session_payload: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "requestAgentDispatch",
        schemaIndex = 3,
    )
    val request_agent_dispatch: Boolean? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "livekitUrl",
        schemaIndex = 4,
    )
    val livekit_url: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateTokenRequest, Nothing>(ADAPTER, unknownFields) {

    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    public override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; " +
                "see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CreateTokenRequest) return false
        // Comparison covers unknownFields and then each field in turn; a null field never equals
        // an empty string or false.
        if (unknownFields != other.unknownFields) return false
        if (conversation_id != other.conversation_id) return false
        if (agent_name != other.agent_name) return false
        if (session_payload != other.session_payload) return false
        if (request_agent_dispatch != other.request_agent_dispatch) return false
        if (livekit_url != other.livekit_url) return false
        return true
    }

    public override fun hashCode(): Int {
        // The result is cached in the inherited hashCode field, with 0 meaning not yet computed; a
        // hash that really is 0 is recomputed each time.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null field adds 0 before the next multiply by 37, so every field still moves the
            // result according to its position.
            result = result * 37 + (conversation_id?.hashCode() ?: 0)
            result = result * 37 + (agent_name?.hashCode() ?: 0)
            result = result * 37 + (session_payload?.hashCode() ?: 0)
            result = result * 37 + (request_agent_dispatch?.hashCode() ?: 0)
            result = result * 37 + (livekit_url?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // Only non-null fields are listed; a request with just agent_name "a" prints as
        // CreateTokenRequest{agent_name=a}.
        if (conversation_id != null) result += """conversation_id=${sanitize(conversation_id)}"""
        if (agent_name != null) result += """agent_name=${sanitize(agent_name)}"""
        if (session_payload != null) result +=
                """session_payload=${sanitize(session_payload)}"""
        // The Boolean is printed directly without sanitize, because its only texts are true and
        // false.
        if (request_agent_dispatch != null) result +=
                """request_agent_dispatch=$request_agent_dispatch"""
        if (livekit_url != null) result += """livekit_url=${sanitize(livekit_url)}"""
        return result.joinToString(prefix = "CreateTokenRequest{", separator = ", ", postfix = "}")
    }

    public fun copy(
        conversation_id: String? = this.conversation_id,
        agent_name: String? = this.agent_name,
        session_payload: String? = this.session_payload,
        request_agent_dispatch: Boolean? = this.request_agent_dispatch,
        livekit_url: String? = this.livekit_url,
        unknownFields: ByteString = this.unknownFields,
    ): CreateTokenRequest = CreateTokenRequest(conversation_id, agent_name, session_payload,
            request_agent_dispatch, livekit_url, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<CreateTokenRequest> = object :
                ProtoAdapter<CreateTokenRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            CreateTokenRequest::class,
            "type.googleapis.com/pellevo.CreateTokenRequest",
            Syntax.PROTO_3,
            null,
            "livekit.proto"
        ) {
            public override fun encodedSize(`value`: CreateTokenRequest): Int {
                var size = value.unknownFields.size
                // A null value adds 0 bytes, but request_agent_dispatch = false still adds 2: one
                // key byte for tag 4 and a one-byte varint 0.
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.conversation_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.agent_name)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.session_payload)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.request_agent_dispatch)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.livekit_url)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: CreateTokenRequest): Unit {
                // Fields are written in ascending tag order with unknown bytes last; decode
                // accepts any order.
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.agent_name)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.session_payload)
                ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.request_agent_dispatch)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.livekit_url)
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, `value`: CreateTokenRequest):
                    Unit {
                // The reverse writer fills its buffer from the end, so unknown bytes go first and
                // tags run from 5 down to 1, giving the same byte order as the forward encode.
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.livekit_url)
                ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.request_agent_dispatch)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.session_payload)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.agent_name)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id)
            }

            public override fun decode(reader: ProtoReader): CreateTokenRequest {
                var conversation_id: String? = null
                var agent_name: String? = null
                var session_payload: String? = null
                var request_agent_dispatch: Boolean? = null
                var livekit_url: String? = null
                // Starting from null lets the result show which tags were absent and which were
                // present but empty; a repeated tag keeps its last value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> conversation_id = ProtoAdapter.STRING.decode(reader)
                        2 -> agent_name = ProtoAdapter.STRING.decode(reader)
                        3 -> session_payload = ProtoAdapter.STRING.decode(reader)
                        4 -> request_agent_dispatch = ProtoAdapter.BOOL.decode(reader)
                        5 -> livekit_url = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CreateTokenRequest(
                  conversation_id = conversation_id,
                  agent_name = agent_name,
                  session_payload = session_payload,
                  request_agent_dispatch = request_agent_dispatch,
                  livekit_url = livekit_url,
                  unknownFields = unknownFields
                )
            }

            // Only unknownFields are cleared; every named field, session_payload included, passes
            // through unchanged.
            public override fun redact(`value`: CreateTokenRequest): CreateTokenRequest =
                    value.copy(
              unknownFields = ByteString.EMPTY
            )
        }

        // Fixed Java serialization version for this message class.
        private const val serialVersionUID: Long = 0L
    }
}
