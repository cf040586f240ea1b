/*
 * Seven singleton effects with no data. Because the class is sealed, a when over them can list
 * them all without an else.
 */
package app.billing

/** One-off effects of the subscription screen, collected by [EffectStarter] (a toast each, or the purchase flow). */
sealed class SubscriptionEffect {
    object FeedbackInfoSerializer : SubscriptionEffect()

    object ReviewSettings : SubscriptionEffect()

    object ManageSubscription : SubscriptionEffect()

    object ActivityHost : SubscriptionEffect()

    object CallMetadata : SubscriptionEffect()

    object ReceiverAdapter : SubscriptionEffect()

    object RetryRequested : SubscriptionEffect()
}
