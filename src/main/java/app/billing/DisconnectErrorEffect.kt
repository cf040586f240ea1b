/*
 * Logs the lost billing connection and sends the ReviewSettings effect to the component's channel.
 */
package app.billing

class DisconnectErrorEffect(
    private val component: DefaultSuperGrokComponent
) {
    suspend operator fun invoke() {
        component.log("Sending error effect due to disconnection")
        component.effects.send(SubscriptionEffect.ReviewSettings)
    }
}
