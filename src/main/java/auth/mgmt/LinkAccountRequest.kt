/*
 * Proto3 message carrying optional session credentials plus unknown fields, compared by value and
 * encoded by its ADAPTER. newBuilder always throws, so instances come from the constructor or the
 * adapter.
 */
package auth.mgmt

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.Syntax
import okio.ByteString

class LinkAccountRequest(
    @JvmField
    val credentials: CreateSessionCredentials?,
    unknownFields: ByteString
) : Message<LinkAccountRequest, Nothing>(ADAPTER, unknownFields) {

    override fun newBuilder(): Nothing {
        // We merely expose the constructor, this class is never intended to be built!
        throw AssertionError(
            "Builders are deprecated and only available " +
                    "in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
        )
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LinkAccountRequest) return false
        // Unknown fields take part in equality, so two requests with the same credentials but
        // different unrecognized bytes are unequal.
        return this.unknownFields == other.unknownFields &&
                this.credentials == other.credentials
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            // The hash is the unknown-fields hash times 37 plus the credentials hash, which is 0
            // when credentials are absent. It is cached, so a total of 0 is recomputed on each
            // call.
            result = unknownFields.hashCode() * 37
            result = result + (credentials?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null credentials are left out, which gives just the braces around an empty list.
        if (credentials != null) result += "credentials=$credentials"
        return result.joinToString(separator = ", ", prefix = "LinkAccountRequest{", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER = LinkAccountRequestAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            LinkAccountRequest::class,
            "type.googleapis.com/auth_mgmt.LinkAccountRequest",
            Syntax.PROTO_3,
            null,
            "auth_mgmt.proto"
        )
    }
}
