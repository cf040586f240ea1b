package app.subscription

import app.account.AccountSessionStore
import app.account.config
import app.auth.client.UserCredential

/** The signed-in user has an active paid tier (UserCredential.hasPremiumTier); anonymous and signed-out users do not. */
fun AccountSessionStore.isSuperGrokSubscriber(): Boolean = (config as? UserCredential)?.hasPremiumTier == true
