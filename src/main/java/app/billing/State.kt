/*
 * Immutable billing state, which EffectStarter changes through copy.
 */
package app.billing

import melbedor.SubscriptionProviderGoogle

data class State(
    val source: String,
    val offers: List<Offer>,
    val isSubscribed: Boolean = false,
    val existingGoogleSubscription: SubscriptionProviderGoogle? = null,
    val existingSubscriptions: List<Any>? = emptyList(),
    val superGrokOffer: RenderOffer? = null,
    val superGrokProOffer: RenderOffer? = null,
    val selectedOfferKey: String,
    val isLoading: Boolean,
    val purchases: List<Any> = emptyList(),
    val logs: String = "",
) {
    /**
     * This is computed at construction, so copy recomputes it. A key with no matching offer gives
     * null, and with duplicate keys the first offer wins.
     */
    val selectedOffer: Offer? = offers.firstOrNull { it.key == selectedOfferKey }
}
