/*
 * Logs and tracks a user cancellation, then sends the FeedbackInfoSerializer effect.
 */
package app.billing

import app.analytics.AnalyticsEvent

internal suspend fun DefaultSuperGrokComponent.sendCancelEffect() {
    log("Sending cancel effect")
    trackEvent(AnalyticsEvent.SUBSCRIBE_USER_CANCELLED, null)
    effects.send(SubscriptionEffect.FeedbackInfoSerializer)
}
