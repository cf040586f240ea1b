/*
 * Dagger factory that builds a new ClientHolder around the AccountSessionStore fetched from its
 * provider on every get call.
 */
package app.auth.client

import app.account.AccountSessionStore

class CredentialProvider(
    private val credentialsRepository: javax.inject.Provider<AccountSessionStore>,
) : dagger.internal.Factory<ClientHolder> {
    override fun get(): ClientHolder = ClientHolder(credentialsRepository.get())

    companion object
}
