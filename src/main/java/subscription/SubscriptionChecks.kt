package subscription

import app.account.AccountSessionStore
import app.account.config
import app.auth.client.UserCredential

/** The signed-in user pays (X Premium+ or a SuperGrok tier); anonymous and signed-out users do not. */
fun AccountSessionStore.isPremium(): Boolean = (config as? UserCredential)?.hasPaidSubscription == true

/**
 * The SuperGrok rate-limit gate does not apply to this user: a paying user whose plan is X Premium+ alone, not a
 * SuperGrok tier.
 */
fun AccountSessionStore.isRateLimitFlagExempt(): Boolean =
    (config as? UserCredential)?.let { it.hasXPremiumPlus && !it.hasPremiumTier } == true
