/*
 * Maps the billing period to and from its proto3 number. fromValue gives MONTHLY for 0, YEARLY for
 * 1 and null otherwise, and ADAPTER delegates to it with MONTHLY as the default.
 */
package melbedor

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class SubscriptionType(
  override val `value`: Int
) : WireEnum {
  MONTHLY(0),

  YEARLY(1),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SubscriptionType> = object :
        EnumAdapter<SubscriptionType>(SubscriptionType::class, Syntax.PROTO_3, MONTHLY) {
      override fun fromValue(`value`: Int): SubscriptionType? = SubscriptionType.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): SubscriptionType? = when (value) {
      0 -> MONTHLY
      1 -> YEARLY
      else -> null
    }
  }
}
