package app.billing

import app.analytics.AnalyticsEvent
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.update

/** Update subscription state to true and emit event processed feedback. */
private suspend fun SuperGrokComponent.handlePurchasesUpdated(purchases: List<Purchase>) {
    userRepository.refresh()
    state.update { it.copy(isSubscribed = true, isLoading = false, summary = purchases.map { purchase -> purchase.originalJson }) }
    log("Sending success effect")
    trackEvent(AnalyticsEvent.SUBSCRIBE_SUCCESS, null)
    scope.send(SubscriptionEffect.ActivityHost)
    host.callback.invoke()
}
