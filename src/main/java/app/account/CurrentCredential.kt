/*
 * Reads the credential without suspending: getCurrentState takes the flow's present value and
 * unwrapState reduces it.
 */
package app.account

import app.auth.client.ClientConfig
import app.auth.client.CredentialState
import app.auth.client.LoadedCredential
import app.auth.client.Loading

        /**
         * A Loading state always maps to null. A loaded credential may itself be null.
         */
        fun unwrapState(state: CredentialState): ClientConfig? {
            // An exhaustive when with no else, so a new CredentialState kind won't compile until
            // it is handled here.
            return when (state) {
                is Loading -> null
                is LoadedCredential -> state.credential
            }
        }

        fun getCurrentState(store: AccountSessionStore): ClientConfig? {
            return unwrapState(store.sessionState.value)
        }
