package app.billing

import app.analytics.AnalyticsEvent

private suspend fun SuperGrokComponent.sendCancelEffect() {
    log("Sending cancel effect")
    trackEvent(AnalyticsEvent.SUBSCRIBE_USER_CANCELLED, null)
    scope.send(SubscriptionEffect.FeedbackInfoSerializer)
}
