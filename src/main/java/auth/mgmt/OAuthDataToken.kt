/*
 * Holds an OAuth data token and an optional selected user id as a Wire message. Its type URL nests
 * it under CreateSessionRequest. Equality and hashing cover both fields and the unknown fields.
 * Encoding goes through the OAuthTokenAdapter held in ADAPTER.
 */
package auth.mgmt

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.internal.sanitize
import okio.ByteString

class OAuthDataToken(
  val oauthDataToken: String,
  val ssoSelectedUserId: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<OAuthDataToken, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OAuthDataToken) return false
    if (unknownFields != other.unknownFields) return false
    if (oauthDataToken != other.oauthDataToken) return false
    if (ssoSelectedUserId != other.ssoSelectedUserId) return false
    return true
  }

  /**
   * Cached in super.hashCode with 0 meaning not computed; a null user id adds 0 after the multiply
   * by 37.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + oauthDataToken.hashCode()
      result = result * 37 + (ssoSelectedUserId?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * The token text is included after sanitize, so logging this message logs the token; the user id
   * is left out when null.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """oauth_data_token=${sanitize(oauthDataToken)}"""
    if (ssoSelectedUserId != null) result += """sso_selected_user_id=${sanitize(ssoSelectedUserId)}"""
    return result.joinToString(prefix = "OAuthDataToken{", separator = ", ", postfix = "}")
  }

  /**
   * Named arguments change one field: copy(ssoSelectedUserId = null) drops the user id and keeps
   * the token and unknown fields.
   */
  fun copy(
    oauthDataToken: String = this.oauthDataToken,
    ssoSelectedUserId: String? = this.ssoSelectedUserId,
    unknownFields: ByteString = this.unknownFields,
  ): OAuthDataToken = OAuthDataToken(oauthDataToken, ssoSelectedUserId, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<OAuthDataToken> = OAuthTokenAdapter(FieldEncoding.LENGTH_DELIMITED,
        OAuthDataToken::class,
        "type.googleapis.com/auth_mgmt.CreateSessionRequest.OAuthDataToken", PROTO_3, null,
        "auth_mgmt.proto")
  }
}
