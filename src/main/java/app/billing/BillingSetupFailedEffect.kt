/*
 * Logs the billing setup failure and sends the ReviewSettings effect to the component's channel.
 */
package app.billing

class BillingSetupFailedEffect(
    private val component: DefaultSuperGrokComponent
) {
    suspend operator fun invoke() {
        component.log("Billing setup failed, sending error effect")
        component.effects.send(SubscriptionEffect.ReviewSettings)
    }
}
