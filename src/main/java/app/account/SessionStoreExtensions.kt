package app.account

import app.auth.client.ClientConfig
import app.auth.client.LoadedCredential
import kotlinx.coroutines.flow.first

/** The stored credential once the account has been read: null when signed out. */
suspend fun AccountSessionStore.getCredential(): ClientConfig? =
    (sessionState.first { it is LoadedCredential } as LoadedCredential).credential

/** The credential held now (null while loading or signed out), for headers added to each request. */
val AccountSessionStore.config: ClientConfig?
    get() = getCurrentState(this)
