/*
 * Represents a proto3 request with one bytes field at tag 1 plus any unrecognised fields, and
 * converts it to and from protobuf wire bytes through the companion ADAPTER. Instances are
 * immutable; copy derives changed ones, and equality and hashing cover both the key bytes and the
 * unknown fields. Encoding leaves out an empty key, so an empty key and a missing key decode to
 * equal objects.
 */
package selbetra

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField

import okio.ByteString

/**
 * Wire message carrying the public key of an anonymous user to create.
 */
public class CreateAnonUserRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "userPublicKey",
        schemaIndex = 0,
    )
    public val user_public_key: ByteString = ByteString.EMPTY,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateAnonUserRequest, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Builder access is hidden from Kotlin callers and only throws; build with the constructor or
     * copy instead.
     */
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Unknown fields take part, so two messages with the same key but different unrecognised data
     * are not equal.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CreateAnonUserRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (user_public_key != other.user_public_key) return false
        return true
    }

    /**
     * Caches the hash in the base Message's slot, where 0 means not yet computed, so a hash that
     * really is 0 is recomputed on every call.
     */
    public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + user_public_key.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Unknown fields are left out of the text, and the key prints through ByteString's own
     * toString.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """user_public_key=$user_public_key"""
        return result.joinToString(prefix = "CreateAnonUserRequest{", separator = ", ", postfix = "}")
    }

    public fun copy(user_public_key: ByteString = this.user_public_key, unknownFields: ByteString =
            this.unknownFields): CreateAnonUserRequest = CreateAnonUserRequest(user_public_key,
            unknownFields)

    public companion object {
        private const val serialVersionUID: Long = 0L

        // Single adapter for this type, registered under its proto3 type URL; size, both encodes
        // and decode must keep the same field rules.
        @JvmField
        public val ADAPTER: ProtoAdapter<CreateAnonUserRequest> = object :
                ProtoAdapter<CreateAnonUserRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            CreateAnonUserRequest::class, 
            "type.googleapis.com/selbetra.CreateAnonUserRequest", 
            Syntax.PROTO_3, 
            null, 
            "selbetra.proto"
        ) {

            public override fun encodedSize(`value`: CreateAnonUserRequest): Int {
                var size = value.unknownFields.size
                // Counts the unknown bytes as they are and adds the tagged key only when it is
                // non-empty, exactly matching what encode writes.
                if (value.user_public_key != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.user_public_key)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: CreateAnonUserRequest): Unit {
                if (value.user_public_key != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.user_public_key)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills from the end, so the unknown bytes written first here land
            // after the key, as in the forward encode.
            public override fun encode(writer: ReverseProtoWriter, `value`: CreateAnonUserRequest):
                    Unit {
                writer.writeBytes(value.unknownFields)
                if (value.user_public_key != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.user_public_key)
            }

            public override fun decode(reader: ProtoReader): CreateAnonUserRequest {
                var user_public_key: ByteString = ByteString.EMPTY
                val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                    // A repeated tag 1 overwrites the earlier value, so the last key wins; other
                    // tags are kept as unknown bytes.
                    1 -> user_public_key = ProtoAdapter.BYTES.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
                }
                return CreateAnonUserRequest(
                    user_public_key = user_public_key,
                    unknownFields = unknownFields
                )
            }

            // Keeps the key and drops only the unknown fields.
            public override fun redact(`value`: CreateAnonUserRequest): CreateAnonUserRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
