/*
 * Lists subscription provider codes as a proto3 enum, with each constant carrying its wire
 * integer. The companion adapter maps integers back to constants through fromValue.
 */
package melbedor

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class SubscriptionProvider(
  public override val value: Int,
) : WireEnum {
  SUBSCRIPTION_PROVIDER_INVALID(0),

  SUBSCRIPTION_PROVIDER_GOOGLE(1),

  SUBSCRIPTION_PROVIDER_APPLE(2),

  SUBSCRIPTION_PROVIDER_STRIPE(3),

  SUBSCRIPTION_PROVIDER_X(4),

  SUBSCRIPTION_PROVIDER_ENTERPRISE(5),

  SUBSCRIPTION_PROVIDER_ADHOC(6),
  ;

  public companion object {
    /**
     * SUBSCRIPTION_PROVIDER_INVALID is passed as the identity value, which is the zero default of
     * a proto3 enum field.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<SubscriptionProvider> = object :
        EnumAdapter<SubscriptionProvider>(
      SubscriptionProvider::class, 
      Syntax.PROTO_3, 
      SUBSCRIPTION_PROVIDER_INVALID
    ) {
      public override fun fromValue(value: Int): SubscriptionProvider? = SubscriptionProvider.fromValue(value)
    }


    /**
     * Returns null for any integer outside 0 to 6, such as 7, so callers must handle codes this
     * enum does not list.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): SubscriptionProvider? = when (value) {
      0 -> SUBSCRIPTION_PROVIDER_INVALID
      1 -> SUBSCRIPTION_PROVIDER_GOOGLE
      2 -> SUBSCRIPTION_PROVIDER_APPLE
      3 -> SUBSCRIPTION_PROVIDER_STRIPE
      4 -> SUBSCRIPTION_PROVIDER_X
      5 -> SUBSCRIPTION_PROVIDER_ENTERPRISE
      6 -> SUBSCRIPTION_PROVIDER_ADHOC
      else -> null
    }
  }
}
