/*
 * Answers whether the account store's current state is a signed-in credential with premium or paid
 * status.
 */
package subscription

import app.account.AccountSessionStore
import app.account.getCurrentState
import app.auth.client.UserCredential

        /**
         * Any state that is not a UserCredential, including null, yields false rather than
         * throwing.
         */
        fun isErrorOrWarning(store: AccountSessionStore): Boolean {
            // False when no config is loaded or the config carries no status. True when it has a
            // premium tier or a paid subscription.
            return (getCurrentState(store) as? UserCredential)?.let { it.hasPremiumTier || it.hasPaidSubscription } ?: false
        }
