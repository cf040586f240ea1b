/*
 * Holds a signed-in user's session, profile and subscription data, and acts as the ClientConfig
 * whose Cookie header carries the session token. Subscription facts are derived from the optional
 * subscriptions response and count only entries with active status. A missing response behaves
 * like having no subscriptions. The four-argument constructor sets every profile and subscription
 * field to null.
 */
package app.auth.client

import grok.model.GrokUserId
import melbedor.GetSubscriptionsResponse
import melbedor.Subscription
import melbedor.SubscriptionStatus
import melbedor.SubscriptionTier
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

@OptIn(ExperimentalTime::class)
data class UserCredential(
    val userId: String,
    val sessionId: String,
    val token: String,
    val sessionStatus: ProfileTier,
    val xUserName: String?,
    val email: String?,
    val givenName: String?,
    val familyName: String?,
    val birthDate: Instant?,
    val profileImage: String?,
    val subscriptions: GetSubscriptionsResponse?
) : ClientConfig {
    val activeSubscriptions: List<Subscription>
        get() = subscriptions?.subscriptions?.filter {
            it.status == SubscriptionStatus.SUBSCRIPTION_STATUS_ACTIVE
        } ?: emptyList()

    /**
     * Blank names are dropped before joining. A given name of "Ada" with a family name of " "
     * gives "Ada", and two missing names give an empty string.
     */
    val displayName: String
        get() = listOfNotNull(givenName?.takeIf { it.isNotBlank() }, familyName?.takeIf { it.isNotBlank() })
            .joinToString(" ")
            .trim()

    val hasXPremiumPlus: Boolean
        get() = subscriptions?.subscriptions?.any {
            it.status == SubscriptionStatus.SUBSCRIPTION_STATUS_ACTIVE
                    && it.tier == SubscriptionTier.SUBSCRIPTION_TIER_X_PREMIUM_PLUS
        } ?: false

    val hasPremiumTier: Boolean
        get() = subscriptions?.subscriptions?.any {
            it.status == SubscriptionStatus.SUBSCRIPTION_STATUS_ACTIVE && it.tier in premiumTiers
        } ?: false

    val hasSuperGrokPro: Boolean
        get() = subscriptions?.subscriptions?.any {
            it.status == SubscriptionStatus.SUBSCRIPTION_STATUS_ACTIVE
                    && it.tier == SubscriptionTier.SUBSCRIPTION_TIER_SUPER_GROK_PRO
        } ?: false

    /**
     * True for an active X Premium+ subscription or either SuperGrok tier. Active X Basic or X
     * Premium subscriptions on their own leave it false.
     */
    val hasPaidSubscription: Boolean
        get() = hasXPremiumPlus || hasPremiumTier

    /**
     * Each entry uses the tier label, or the raw enum name when the label is null, followed by any
     * nonblank Google product id. An active GROK_PRO with product id p1 gives "SuperGrok (p1)". No
     * active entries gives null.
     */
    val subscriptionSummary: String?
        get() = activeSubscriptions.joinToString(", ") { subscription ->
            buildString {
                append(subscription.tierLabel ?: subscription.tier.name)
                subscription.google?.product_id?.ifBlank { null }?.let { append(" ($it)") }
            }
        }.ifBlank { null }

    val tierLabels: String?
        get() = activeSubscriptions.mapNotNull { it.tierLabel }.joinToString(", ").ifBlank { null }

    /**
     * Must stay declared above productId and subscriptionName. Their initializers read this set
     * during construction, and property initializers run in declaration order.
     */
    private val premiumTiers = setOf(
        SubscriptionTier.SUBSCRIPTION_TIER_GROK_PRO,
        SubscriptionTier.SUBSCRIPTION_TIER_SUPER_GROK_PRO,
    )

    /**
     * The when has no else branch, so every new SubscriptionTier constant needs its own branch
     * here.
     */
    private val Subscription.tierLabel: String?
        get() = when (tier) {
            SubscriptionTier.SUBSCRIPTION_TIER_INVALID -> null
            SubscriptionTier.SUBSCRIPTION_TIER_X_BASIC -> "X Premium Basic"
            SubscriptionTier.SUBSCRIPTION_TIER_X_PREMIUM -> "X Premium"
            SubscriptionTier.SUBSCRIPTION_TIER_X_PREMIUM_PLUS -> "X Premium+"
            SubscriptionTier.SUBSCRIPTION_TIER_GROK_PRO -> "SuperGrok"
            SubscriptionTier.SUBSCRIPTION_TIER_SUPER_GROK_PRO -> "SuperGrok Heavy"
        }

    constructor(
        userId: String,
        sessionId: String,
        token: String,
        sessionStatus: ProfileTier,
    ) : this(userId, sessionId, token, sessionStatus, null, null, null, null, null, null, null)

    override val baseUrl: String get() = userId

    override val grokUserId: GrokUserId = GrokUserId(userId)

    /**
     * A token of "abc" yields the Cookie value "sso=abc; sso-rw=abc".
     */
    override val headers: Map<String, String>
        get() = mapOf("Cookie" to buildString { append("sso="); append(token); append("; sso-rw="); append(token) })

    /**
     * Computed once at construction from the first active SuperGrok-tier subscription that has
     * Google details. X tiers never match.
     */
    val productId: String? = findActiveSubscription(subscriptions)?.google?.product_id
    val subscriptionName: String? = findActiveSubscription(subscriptions)?.tierLabel

    private fun findActiveSubscription(response: GetSubscriptionsResponse?): Subscription? =
        response?.subscriptions?.find { sub ->
            sub.status == SubscriptionStatus.SUBSCRIPTION_STATUS_ACTIVE &&
                sub.tier in premiumTiers &&
                sub.google != null
        }
}
