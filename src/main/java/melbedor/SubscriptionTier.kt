/*
 * Maps integer wire values to subscription tiers for proto3 messages. fromValue turns 0 through 5
 * into the matching constant and returns null for any other number. The Wire ADAPTER delegates to
 * fromValue and uses the value 0 constant as its default.
 */
package melbedor

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class SubscriptionTier(
  override val `value`: Int
) : WireEnum {
  SUBSCRIPTION_TIER_INVALID(0),

  SUBSCRIPTION_TIER_GROK_PRO(1),

  /**
   * X subscriptions
   */
  SUBSCRIPTION_TIER_X_BASIC(2),

  SUBSCRIPTION_TIER_X_PREMIUM(3),

  SUBSCRIPTION_TIER_X_PREMIUM_PLUS(4),

  SUBSCRIPTION_TIER_SUPER_GROK_PRO(5),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SubscriptionTier> = object :
        EnumAdapter<SubscriptionTier>(SubscriptionTier::class, Syntax.PROTO_3, SUBSCRIPTION_TIER_INVALID) {
      // Routes the adapter's lookup through the same table as fromValue, so both agree on which
      // numbers are known.
      override fun fromValue(`value`: Int): SubscriptionTier? = SubscriptionTier.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): SubscriptionTier? = when (value) {
      0 -> SUBSCRIPTION_TIER_INVALID
      1 -> SUBSCRIPTION_TIER_GROK_PRO
      2 -> SUBSCRIPTION_TIER_X_BASIC
      3 -> SUBSCRIPTION_TIER_X_PREMIUM
      4 -> SUBSCRIPTION_TIER_X_PREMIUM_PLUS
      5 -> SUBSCRIPTION_TIER_SUPER_GROK_PRO
      else -> null
    }
  }
}
