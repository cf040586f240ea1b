/*
 * Effect holding a billing client and params for EffectStarter to launch.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams

data class StartPayments(val billingClient: BillingClient, val params: BillingFlowParams) : SubscriptionEffect()
