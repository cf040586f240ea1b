/*
 * Maps a credential state to the root's navigation state: a loading credential stays loading, and
 * any loaded credential becomes Loaded with the credential's user id and a null second value.
 */
package root

import app.auth.client.CredentialState
import app.auth.client.LoadedCredential
import app.navigation.Loaded
import app.navigation.RootNavState
import grok.model.GrokUserId
import app.auth.client.Loading as CredentialLoading
import app.navigation.Loading as NavLoading

        /**
         * A loaded state whose credential is null still maps to Loaded, with GrokUserId.EMPTY.
         */
        fun mapToUiState(state: CredentialState): RootNavState {
            return when (state) {
                is CredentialLoading -> NavLoading
                is LoadedCredential -> Loaded(
                    state.credential?.grokUserId ?: GrokUserId.EMPTY,
                    null
                )
            }
        }
