/*
 * A Wire enum with a single constant. fromValue turns 0 into ACCOUNT_TYPE_UNSPECIFIED and any
 * other number into null.
 */
package app.auth.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A user's role in their organization; zero (unspecified) is the proto3 default.
 */
public enum class AccountTypeEnum(
  override val `value`: Int,
) : WireEnum {
  ACCOUNT_TYPE_UNSPECIFIED(0),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AccountTypeEnum> = object : EnumAdapter<AccountTypeEnum>(
      AccountTypeEnum::class,
      Syntax.PROTO_3,
      AccountTypeEnum.ACCOUNT_TYPE_UNSPECIFIED
    ) {
      override fun fromValue(`value`: Int): AccountTypeEnum? = AccountTypeEnum.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): AccountTypeEnum? = when (`value`) {
      0 -> ACCOUNT_TYPE_UNSPECIFIED
      else -> null
    }
  }
}
