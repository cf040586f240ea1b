/*
 * Holds one OAuth connector record as an immutable proto3 message whose values are set once from
 * the constructor and never change afterwards. The companion ADAPTER is handed to the Message base
 * class as this type's adapter, and copy builds a new instance instead of mutating this one.
 * equals, hashCode and toString read the same eight fields, and equals and hashCode also cover the
 * unknownFields bytes kept from decoding. hashCode caches its result in the base class's hashCode
 * field, which is only valid because none of the fields it reads can change.
 */
package app.auth.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * unknownFields carries the raw bytes of tags this type does not model, so they survive a decode
 * followed by a re-encode.
 */
public class OauthConnector(
    oauth_connector_id: String,
    provider: ConnectorProvider,
    user_id: String,
    access_token_expiration_time: java.time.Instant?,
    scopes: String,
    create_time: java.time.Instant?,
    mod_time: java.time.Instant?,
    access_token: String?,
    unknownFields: ByteString,
) : Message<OauthConnector, Nothing>(ADAPTER, unknownFields) {
    /**
     * The ID of the oauth connector.
     */
    @JvmField
    public val oauth_connector_id: String = oauth_connector_id

    /**
     * The type of Oauth connection.
     */
    @JvmField
    public val provider: ConnectorProvider = provider

    /**
     * The user this oauth connector is relating to.
     */
    @JvmField
    public val user_id: String = user_id

    /**
     * The access token expiration time.
     */
    @JvmField
    public val access_token_expiration_time: java.time.Instant? = access_token_expiration_time

    /**
     * The Oauth scopes.
     */
    @JvmField
    public val scopes: String = scopes

    /**
     * The create time of this connector.
     */
    @JvmField
    public val create_time: java.time.Instant? = create_time

    /**
     * The update time of this connector.
     */
    @JvmField
    public val mod_time: java.time.Instant? = mod_time

    /**
     * The Oauth access token.
     */
    @JvmField
    public val access_token: String? = access_token

    /**
     * Always throws, so instances must be made through the constructor or copy rather than a
     * builder.
     */
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Every parameter defaults to the current value, so copy(scopes = "read") changes only scopes
     * and still keeps the existing unknownFields.
     */
    fun copy(oauth_connector_id: String = this.oauth_connector_id, provider: ConnectorProvider = this.provider, user_id: String = this.user_id, access_token_expiration_time: java.time.Instant? = this.access_token_expiration_time, scopes: String = this.scopes, create_time: java.time.Instant? = this.create_time, mod_time: java.time.Instant? = this.mod_time, access_token: String? = this.access_token, unknownFields: ByteString = this.unknownFields): OauthConnector =
        OauthConnector(oauth_connector_id, provider, user_id, access_token_expiration_time, scopes, create_time, mod_time, access_token, unknownFields)

    /**
     * Two connectors are equal only when every field and the raw unknownFields bytes all match, so
     * identical fields with different unknown bytes compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OauthConnector) return false
        if (unknownFields != other.unknownFields) return false
        if (oauth_connector_id != other.oauth_connector_id) return false
        if (provider != other.provider) return false
        if (user_id != other.user_id) return false
        if (access_token_expiration_time != other.access_token_expiration_time) return false
        if (scopes != other.scopes) return false
        if (create_time != other.create_time) return false
        if (mod_time != other.mod_time) return false
        if (access_token != other.access_token) return false
        return true
    }

    override fun hashCode(): Int {
        // Reads the cached value, where 0 means not yet computed; a hash that really computes to 0
        // is therefore recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Folds each field in with multiplier 37 and uses 0 for a null optional, so a null
            // access_token adds nothing beyond the multiply, giving result * 37 + 0.
            result = result * 37 + oauth_connector_id.hashCode()
            result = result * 37 + provider.hashCode()
            result = result * 37 + user_id.hashCode()
            result = result * 37 + (access_token_expiration_time?.hashCode() ?: 0)
            result = result * 37 + scopes.hashCode()
            result = result * 37 + (create_time?.hashCode() ?: 0)
            result = result * 37 + (mod_time?.hashCode() ?: 0)
            result = result * 37 + (access_token?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Null optional fields are left out and string fields pass through sanitize, so with every
        // timestamp and the token null the output is OauthConnector{oauth_connector_id=...,
        // provider=..., user_id=..., scopes=...}.
        val result = mutableListOf<String>()
        result += """oauth_connector_id=${sanitize(oauth_connector_id)}"""
        result += """provider=$provider"""
        result += """user_id=${sanitize(user_id)}"""
        if (access_token_expiration_time != null) {
            result +=
                """access_token_expiration_time=$access_token_expiration_time"""
        }
        result += """scopes=${sanitize(scopes)}"""
        if (create_time != null) result += """create_time=$create_time"""
        if (mod_time != null) result += """mod_time=$mod_time"""
        if (access_token != null) result += """access_token=${sanitize(access_token)}"""
        return result.joinToString(prefix = "OauthConnector{", separator = ", ", postfix = "}")
    }

    public companion object {
        /**
         * Length-delimited proto3 adapter registered under this type URL with a null identity; the
         * Message constructor above receives it as the adapter for every instance.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<OauthConnector> = OAuthConnectionAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            OauthConnector::class,
            "type.googleapis.com/prod_auth.OauthConnector",
            Syntax.PROTO_3,
            null,
            "prod_auth.proto"
        )
    }
}
