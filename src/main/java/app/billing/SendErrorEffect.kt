/*
 * Reports a failed purchase result by logging it, tracking SUBSCRIBE_ERROR with the result's
 * response code and debug message, then sending the ReviewSettings effect. Tracking runs before
 * the send, so the event is recorded even while the send is suspended.
 */
package app.billing

import app.analytics.AnalyticsEvent
import com.android.billingclient.api.BillingResult

class SendErrorEffect(
    private val component: DefaultSuperGrokComponent,
    private val response: BillingResult
) {
    suspend operator fun invoke() {
        component.log("Sending error effect")
        component.trackEvent(
            AnalyticsEvent.SUBSCRIBE_ERROR,
            mapOf(
                "response_code" to response.responseCode.toString(),
                "debug_message" to response.debugMessage
            )
        )
        component.effects.send(SubscriptionEffect.ReviewSettings)
    }
}
