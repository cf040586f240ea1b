package app.billing

import app.analytics.AnalyticsEvent
import com.android.billingclient.api.BillingFlowParams
import melbedor.GetGoogleObfuscatedIdResponse
import kotlinx.coroutines.withContext
import app.result.Failure
import app.result.Success

/** Launch the billing flow, this needs to run after starting a new grpc request to generate new obfuscated account id. */
class BillingFlowLauncher(private val component: DefaultSuperGrokComponent, private val offer: Offer) {
  suspend operator fun invoke(): Unit = with(component) {
    log("Starting gRPC call for obfuscated account ID")
    val obfuscatedIdResult = withContext(mainContext) { RequestObfuscatedId(component)(this) }
    val obfuscatedId: String =
        when (obfuscatedIdResult) {
            is Failure -> {
                val debugMessage = "GetGoogleObfuscatedId failed with message: ${obfuscatedIdResult.message}"
                trackEvent(AnalyticsEvent.SUBSCRIBE_ERROR, mapOf("debug_message" to debugMessage))
                effects.send(SubscriptionEffect.RetryRequested)
                log("Failed - gRPC call for obfuscated account ID: ${obfuscatedIdResult.message}")
                return@with
            }

            is Success -> {
                log("Success - gRPC call for obfuscated account ID ${obfuscatedIdResult.value}")
                val obfuscatedIdRes = obfuscatedIdResult.value as GetGoogleObfuscatedIdResponse
                processSubscriptionStatus(obfuscatedIdRes.existing_active_subscriptions?.subscriptions)
                obfuscatedIdRes.obfuscated_id
            }
        }
    // This requires loadOffers to have cached product details under offer.key; a missing entry
    // makes the !! throw NullPointerException.
    val productDetailsParamsList =
        BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(_pendingCallbacks[offer.key]!!)
            .setOfferToken(offer.token)
            .build()
    val subscription = state.value.existingGoogleSubscription
    val purchaseToken = subscription?.purchase_token
    // Both the subscription and its purchase token must be non-null; only then does the new
    // purchase replace the old one with CHARGE_FULL_PRICE.
    val oldPurchaseInfo =
        if (subscription != null && purchaseToken != null) {
            log("Using existing Google subscription token")
            BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                .setOldPurchaseToken(purchaseToken)
                .setSubscriptionReplacementMode(BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.CHARGE_FULL_PRICE)
                .build()
        } else {
            null
        }
    val flowParams =
        BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productDetailsParamsList))
            .let { builder -> if (oldPurchaseInfo != null) builder.setSubscriptionUpdateParams(oldPurchaseInfo) else builder }
            .setObfuscatedAccountId(obfuscatedId)
            .build()
    log("Launching billing flow with params $flowParams")
    effects.send(StartPayments(billingClient, flowParams))
  }
}
