/*
 * Holds a proto3 session request: nested credentials at tag 1, an optional session id at tag 7,
 * three boolean flags at tags 8 to 10, and any unrecognised fields. The companion ADAPTER sizes,
 * encodes, decodes and redacts it, and these methods must agree on the same tags and skip rules.
 * Flags are written only when true and credentials only when present, while session_id goes to the
 * string adapter unconditionally. Instances are immutable, and copy derives new ones.
 */
package selbetra

import auth.mgmt.CreateSessionCredentials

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
 * Wire message for creating a session from the given credentials.
 */
public class CreateSessionRequest(
    @field:WireField(
        tag = 1,
        adapter = "auth_mgmt.CreateSessionRequest${'$'}Credentials#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    public val credentials: CreateSessionCredentials? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "sessionId",
        schemaIndex = 1,
    )
    public val session_id: String? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "promptOnDuplicateEmail",
        schemaIndex = 2,
    )
    public val prompt_on_duplicate_email: Boolean = false,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "updateWorldIdState",
        schemaIndex = 3,
    )
    public val update_world_id_state: Boolean = false,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "returnProfile",
        schemaIndex = 4,
    )
    public val return_profile: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateSessionRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are hidden from Kotlin, and this override only throws; build the message with the
     * constructor or copy.
     */
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Unknown fields count too, so a decoded message with unrecognised tags differs from one built
     * with the same values and no unknown fields.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CreateSessionRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (credentials != other.credentials) return false
        if (session_id != other.session_id) return false
        if (prompt_on_duplicate_email != other.prompt_on_duplicate_email) return false
        if (update_world_id_state != other.update_world_id_state) return false
        if (return_profile != other.return_profile) return false
        return true
    }

    /**
     * Uses the base class's cached hash slot, with 0 meaning not computed, and folds each field in
     * with factor 37 in declaration order; null credentials add 0.
     */
    public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (credentials?.hashCode() ?: 0)
            // session_id is nullable, so this calls Kotlin's nullable hashCode extension, which
            // yields 0 for null instead of throwing.
            result = result * 37 + session_id.hashCode()
            result = result * 37 + prompt_on_duplicate_email.hashCode()
            result = result * 37 + update_world_id_state.hashCode()
            result = result * 37 + return_profile.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Null credentials and session_id are left out of the text, while the three flags always
     * print, even when false.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (credentials != null) result += """credentials=$credentials"""
        // The id goes through Wire's sanitize helper rather than being inserted raw.
        if (session_id != null) result += """session_id=${sanitize(session_id)}"""
        result += """prompt_on_duplicate_email=$prompt_on_duplicate_email"""
        result += """update_world_id_state=$update_world_id_state"""
        result += """return_profile=$return_profile"""
        return result.joinToString(prefix = "CreateSessionRequest{", separator = ", ", postfix = "}")
    }

    /**
     * Unnamed arguments keep this message's values, including its unknown fields.
     */
    public fun copy(
        credentials: CreateSessionCredentials? = this.credentials,
        session_id: String? = this.session_id,
        prompt_on_duplicate_email: Boolean = this.prompt_on_duplicate_email,
        update_world_id_state: Boolean = this.update_world_id_state,
        return_profile: Boolean = this.return_profile,
        unknownFields: ByteString = this.unknownFields,
    ): CreateSessionRequest = CreateSessionRequest(credentials, session_id, prompt_on_duplicate_email,
            update_world_id_state, return_profile, unknownFields)

    public companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<CreateSessionRequest> = object :
                ProtoAdapter<CreateSessionRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            CreateSessionRequest::class, 
            "type.googleapis.com/selbetra.CreateSessionRequest", 
            Syntax.PROTO_3, 
            null, 
            "selbetra.proto"
        ) {

            // Starts from the raw unknown byte count and adds only what encode writes; each true
            // flag adds two bytes, one key byte for tags 8 to 10 and one value byte, so all three
            // true add six.
            public override fun encodedSize(`value`: CreateSessionRequest): Int {
                var size = value.unknownFields.size
                if (value.credentials != null) size += CreateSessionCredentials.ADAPTER.encodedSizeWithTag(1, value.credentials)
                // Unlike the other fields, session_id gets no presence check, and encode treats it
                // the same way.
                size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.session_id)
                // False is the proto3 default, so it is skipped and a decoder falls back to false.
                if (value.prompt_on_duplicate_email != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.prompt_on_duplicate_email)
                if (value.update_world_id_state != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.update_world_id_state)
                if (value.return_profile != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(10, value.return_profile)
                return size
            }

            // Writes fields in ascending tag order and appends the unknown bytes last.
            public override fun encode(writer: ProtoWriter, `value`: CreateSessionRequest): Unit {
                if (value.credentials != null) CreateSessionCredentials.ADAPTER.encodeWithTag(writer, 1, value.credentials)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.session_id)
                if (value.prompt_on_duplicate_email != false) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.prompt_on_duplicate_email)
                if (value.update_world_id_state != false) ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.update_world_id_state)
                if (value.return_profile != false) ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.return_profile)
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, `value`: CreateSessionRequest):
                    Unit {
                // Reverse order of the forward encode (unknown, 10, 9, 8, 7, 1), so the bytes read front
                // to back as 1, 7, 8, 9, 10, unknown.
                writer.writeBytes(value.unknownFields)
                if (value.return_profile != false) ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.return_profile)
                if (value.update_world_id_state != false) ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.update_world_id_state)
                if (value.prompt_on_duplicate_email != false) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.prompt_on_duplicate_email)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.session_id)
                if (value.credentials != null) CreateSessionCredentials.ADAPTER.encodeWithTag(writer, 1, value.credentials)
            }

            // Each local starts at its default, so missing tags leave credentials and session_id
            // null and the flags false.
            public override fun decode(reader: ProtoReader): CreateSessionRequest {
                var credentials: CreateSessionCredentials? = null
                var session_id: String? = null
                var prompt_on_duplicate_email: Boolean = false
                var update_world_id_state: Boolean = false
                var return_profile: Boolean = false
                // Runs the block once per field; a repeated known tag overwrites the earlier
                // value, so the last one wins.
                val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                    // A second tag 1 replaces the earlier credentials instead of merging with
                    // them.
                    1 -> credentials = CreateSessionCredentials.ADAPTER.decode(reader)
                    7 -> session_id = ProtoAdapter.STRING.decode(reader)
                    8 -> prompt_on_duplicate_email = ProtoAdapter.BOOL.decode(reader)
                    9 -> update_world_id_state = ProtoAdapter.BOOL.decode(reader)
                    10 -> return_profile = ProtoAdapter.BOOL.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
                }
                return CreateSessionRequest(
                    credentials = credentials,
                    session_id = session_id,
                    prompt_on_duplicate_email = prompt_on_duplicate_email,
                    update_world_id_state = update_world_id_state,
                    return_profile = return_profile,
                    unknownFields = unknownFields
                )
            }

            // Keeps session_id and the flags, redacts nested credentials through their own
            // adapter, and drops the unknown fields.
            public override fun redact(`value`: CreateSessionRequest): CreateSessionRequest =
                    value.copy(
                credentials = value.credentials?.let(CreateSessionCredentials.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
