/*
 * Names the three billing portal flow kinds, numbered 0 to 2, and pairs them with a Wire adapter.
 * The adapter decodes numbers through fromValue and uses payment_method_update as the proto3
 * identity value.
 */
package melbedor

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class BillingPortalFlowType(
    override val `value`: Int
) : WireEnum {
    payment_method_update(0),
    subscription_cancel(1),
    subscription_update(2);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<BillingPortalFlowType> = object : EnumAdapter<BillingPortalFlowType>(
            BillingPortalFlowType::class, Syntax.PROTO_3,
            BillingPortalFlowType.payment_method_update
        ) {
            override fun fromValue(`value`: Int) = BillingPortalFlowType.fromValue(value)
        }

        @JvmStatic
        fun fromValue(`value`: Int): BillingPortalFlowType? = when (`value`) {
            0 -> BillingPortalFlowType.payment_method_update
            1 -> BillingPortalFlowType.subscription_cancel
            2 -> BillingPortalFlowType.subscription_update
            else -> null
        }
    }
}
