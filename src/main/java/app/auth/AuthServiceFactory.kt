/*
 * Builds a new AuthServiceImpl on every get() call, pulling each dependency from its injected
 * provider at that moment, so no service instance is cached by this factory.
 */
package app.auth

import app.account.AccountSessionStore
import app.auth.client.ClientRegistry
import app.providers.IoContextProvider
import app.analytics.Analytics
import dagger.internal.DoubleCheck
import javax.inject.Provider

public class AuthServiceFactory(
    private val sessionConfigProvider: dagger.internal.Provider<ClientRegistry>,
    private val grokAnalytics: Provider<Analytics>,
    private val lazyFlow: Provider<AnonCredentialsGenerator>,
    private val credentialsRepository: Provider<AccountSessionStore>,
    private val ioContext: IoContextProvider
): dagger.internal.Factory<AuthServiceImpl>{
    override fun get(): AuthServiceImpl {
        // The credentials generator is wrapped with DoubleCheck.lazy instead of being fetched, so
        // it is created only when the service first calls get() on it and then reused for later
        // calls.
        return AuthServiceImpl(
            sessionConfigProvider.get(),
            grokAnalytics.get(),
            DoubleCheck.lazy(lazyFlow),
            credentialsRepository.get(),
            ioContext.get()
        )
    }

    public companion object
}
