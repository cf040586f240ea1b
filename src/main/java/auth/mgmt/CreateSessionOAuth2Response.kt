/*
 * Immutable proto3 message holding an OAuth2 response's code, state and cookie strings plus any
 * unknown fields. It offers value equality, a cached hash and a sanitized string form, and its
 * ADAPTER does the wire encoding.
 */
package auth.mgmt

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.Syntax
import com.squareup.wire.internal.sanitize
import okio.ByteString

class CreateSessionOAuth2Response(
    @JvmField
    val code: String,
    @JvmField
    val state: String,
    @JvmField
    val oauth2_cookie: String,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CreateSessionOAuth2Response, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws, so instances are made only through the constructor or the adapter.
     */
    override fun newBuilder(): Nothing {
        // We merely expose the constructor, this class is never intended to be built!
        throw AssertionError(
            "Builders are deprecated and only available " +
                    "in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
        )
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CreateSessionOAuth2Response) return false
        return this.unknownFields == other.unknownFields &&
                this.code == other.code &&
                this.state == other.state &&
                this.oauth2_cookie == other.oauth2_cookie
    }

    override fun hashCode(): Int {
        // The hash is cached in the message's hashCode field, where 0 means not yet computed, so a
        // hash that really is 0 is recomputed on each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each field is folded in with multiplier 37; for example, an unknown-fields hash of 1
            // and a code hash of 2 give 1*37+2 = 39 before state is added.
            result = result * 37 + code.hashCode()
            result = result * 37 + state.hashCode()
            result = result * 37 + oauth2_cookie.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // sanitize escapes separator characters in each value, so a comma inside a field cannot be
        // mistaken for the list separator.
        result += "code=${sanitize(code)}"
        result += "state=${sanitize(state)}"
        result += "oauth2_cookie=${sanitize(oauth2_cookie)}"
        return result.joinToString(separator = ", ", prefix = "OAuth2Response{", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER = CreateSessionOAuth2ResponseAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            CreateSessionOAuth2Response::class,
            "type.googleapis.com/auth_mgmt.CreateSessionRequest.OAuth2Response",
            Syntax.PROTO_3,
            null,
            "auth_mgmt.proto"
        )
    }
}
