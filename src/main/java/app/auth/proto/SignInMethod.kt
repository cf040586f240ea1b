/*
 * Decodes the wire numbers 0 to 3 to the four methods through fromValue, which ADAPTER shares. Any
 * other number gives null, and the unspecified method is the proto3 default.
 */
package app.auth.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * How a user signs in (the app maps it by ordinal: email, Google, X).
 */
public enum class SignInMethod(
  override val `value`: Int,
) : WireEnum {
  /**
   * SessionResponseMapper drops UNSPECIFIED and maps the other three to LoginMethod. A constant
   * added here is also dropped there until it gets its own branch.
   */
  SIGN_IN_METHOD_UNSPECIFIED(0),
  SIGN_IN_METHOD_EMAIL(1),
  SIGN_IN_METHOD_GOOGLE(2),
  SIGN_IN_METHOD_X(3),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SignInMethod> = object : EnumAdapter<SignInMethod>(
      SignInMethod::class,
      Syntax.PROTO_3,
      SignInMethod.SIGN_IN_METHOD_UNSPECIFIED
    ) {
      override fun fromValue(`value`: Int): SignInMethod? = SignInMethod.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): SignInMethod? = when (`value`) {
      0 -> SIGN_IN_METHOD_UNSPECIFIED
      1 -> SIGN_IN_METHOD_EMAIL
      2 -> SIGN_IN_METHOD_GOOGLE
      3 -> SIGN_IN_METHOD_X
      else -> null
    }
  }
}
