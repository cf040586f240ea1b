package app.auth.client

import app.account.AccountSessionStore

class CredentialProvider(
    private val credentialsRepository: of.a_2<AccountSessionStore>,
) : ne.c_2<ClientHolder> {
    /**
     * Builds a fresh holder from the store on every call.
     */
    override fun get(): ClientHolder = ClientHolder(credentialsRepository.get())

    companion object
}
