package app.billing

import app.analytics.AnalyticsEvent
import com.android.billingclient.api.BillingFlowParams
import melbedor.GetGoogleObfuscatedIdResponse
import kotlinx.coroutines.withContext
import app.result.Failure
import app.result.Success
import util.applyIfNotNull

/** Launch the billing flow, this needs to run after starting a new grpc request to generate new obfuscated account id. */
private suspend fun SuperGrokComponent.launchBillingFlow(offer: Offer) {
    log("Starting gRPC call for obfuscated account ID")
    val obfuscatedIdResult = withContext(dispatcher) { requestObfuscatedId() }
    val obfuscatedId: String =
        when (obfuscatedIdResult) {
            is Failure -> {
                val debugMessage = "GetGoogleObfuscatedId failed with message: ${obfuscatedIdResult.message}"
                trackEvent(AnalyticsEvent.SUBSCRIBE_ERROR, mapOf("debug_message" to debugMessage))
                scope.send(RetryRequested)
                log("Failed - gRPC call for obfuscated account ID: ${obfuscatedIdResult.message}")
                return
            }

            is Success<*> -> {
                log("Success - gRPC call for obfuscated account ID ${obfuscatedIdResult.value}")
                val obfuscatedIdRes = obfuscatedIdResult.value as GetGoogleObfuscatedIdResponse
                processSubscriptionStatus(obfuscatedIdRes.existing_active_subscriptions?.subscriptions)
                obfuscatedIdRes.obfuscated_id
            }
        }
    val productDetailsParamsList =
        BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(pendingCallbacks[offer.key]!!)
            .setOfferToken(offer.offerToken)
            .build()
    val subscription = state.value.existingGoogleSubscription
    val purchaseToken = subscription?.purchase_token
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
            .applyIfNotNull(oldPurchaseInfo) { builder, updateParams -> builder.setSubscriptionUpdateParams(updateParams) }
            .setObfuscatedAccountId(obfuscatedId)
            .build()
    log("Launching billing flow with params $flowParams")
    scope.send(StartPayments(billingClient, flowParams))
}
