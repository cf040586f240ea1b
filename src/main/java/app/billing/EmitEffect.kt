/*
 * Sends the ReviewSettings effect to the component's channel without logging or tracking.
 */
package app.billing

class EmitEffect(
    private val component: DefaultSuperGrokComponent
) {
    suspend operator fun invoke() {
        component.effects.send(SubscriptionEffect.ReviewSettings)
    }
}
