/*
 * Maps the two subscription status numbers to enum constants and back, with ADAPTER reading and
 * writing them as varints through fromValue.
 */
package melbedor

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Status of a subscription; zero (invalid) is the proto3 default.
 */
public enum class SubscriptionStatus(
  override val `value`: Int,
) : WireEnum {
  SUBSCRIPTION_STATUS_INVALID(0),
  SUBSCRIPTION_STATUS_ACTIVE(1),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SubscriptionStatus> = object : EnumAdapter<SubscriptionStatus>(
      SubscriptionStatus::class,
      Syntax.PROTO_3,
      SubscriptionStatus.SUBSCRIPTION_STATUS_INVALID
    ) {
      override fun fromValue(`value`: Int): SubscriptionStatus? = SubscriptionStatus.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): SubscriptionStatus? = when (`value`) {
      0 -> SUBSCRIPTION_STATUS_INVALID
      1 -> SUBSCRIPTION_STATUS_ACTIVE
      else -> null
    }
  }
}
