/*
 * Records a completed purchase. It marks the state subscribed, stores the purchases, tracks
 * success, sends ActivityHost and closes the slot host.
 */
package app.billing

import app.analytics.AnalyticsEvent
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.update

/** Update subscription state to true and emit event processed feedback. */
internal suspend fun DefaultSuperGrokComponent.handlePurchasesUpdated(purchases: List<Purchase>) {
    authService.getUserCredentials()
    // Purchases are kept as their original JSON strings, replacing any earlier list.
    state.update { it.copy(isSubscribed = true, isLoading = false, purchases = purchases.map { purchase -> purchase.originalJson }) }
    log("Sending success effect")
    trackEvent(AnalyticsEvent.SUBSCRIBE_SUCCESS, null)
    effects.send(SubscriptionEffect.ActivityHost)
    slotHost.onClose()
}
