/*
 * Lists the OAuth provider kinds with their proto3 numbers 0 to 2; 0 is the default that the
 * adapter is given as identity.
 */
package auth.mgmt

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Which OAuth provider an auth URL is asked for.
 */
public enum class OAuthProviderType(
  override val `value`: Int,
) : WireEnum {
  OAUTH_PROVIDER_TYPE_UNSPECIFIED(0),
  X_ANDROID(1),
  SSO(2),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<OAuthProviderType> = object : EnumAdapter<OAuthProviderType>(
      OAuthProviderType::class,
      Syntax.PROTO_3,
      OAuthProviderType.OAUTH_PROVIDER_TYPE_UNSPECIFIED
    ) {
      override fun fromValue(`value`: Int): OAuthProviderType? = OAuthProviderType.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): OAuthProviderType? = when (`value`) {
      0 -> OAUTH_PROVIDER_TYPE_UNSPECIFIED
      1 -> X_ANDROID
      2 -> SSO
      else -> null
    }
  }
}
