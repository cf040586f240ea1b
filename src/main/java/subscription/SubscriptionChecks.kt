package subscription

import app.account.AccountSessionStore
import app.account.config
import app.auth.client.UserCredential

/** The signed-in user has a premium tier or pays (isErrorOrWarning); anonymous and signed-out users do not. */
fun AccountSessionStore.isPremium(): Boolean = isErrorOrWarning(this)

/**
 * The premium rate-limit gate that ErrorMessageResolver checks does not apply to this user: one who pays through
 * X Premium+ alone, with none of UserCredential's premium tiers.
 */
fun AccountSessionStore.isRateLimitFlagExempt(): Boolean =
    (config as? UserCredential)?.let { it.hasXPremiumPlus && !it.hasPremiumTier } == true
