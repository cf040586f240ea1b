/*
 * Maps the two second-factor device kinds to their proto3 numbers, 0 and 1. It also supplies an
 * enum adapter that decodes through fromValue and uses the 0 entry as its default.
 */
package auth.mgmt

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Kind of second-factor device: an authenticator app (TOTP, the default) or a WebAuthn key.
 */
public enum class MfaDeviceType(
  override val `value`: Int,
) : WireEnum {
  MFA_DEVICE_TYPE_TOTP(0),
  MFA_DEVICE_TYPE_WEBAUTHN(1),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MfaDeviceType> = object : EnumAdapter<MfaDeviceType>(
      MfaDeviceType::class,
      Syntax.PROTO_3,
      MfaDeviceType.MFA_DEVICE_TYPE_TOTP
    ) {
      override fun fromValue(`value`: Int): MfaDeviceType? = MfaDeviceType.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): MfaDeviceType? = when (`value`) {
      0 -> MFA_DEVICE_TYPE_TOTP
      1 -> MFA_DEVICE_TYPE_WEBAUTHN
      else -> null
    }
  }
}
