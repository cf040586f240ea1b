package userprofile

import app.account.AccountSessionStore
import app.analytics.Analytics
import app.auth.AuthServiceImpl
import app.auth.client.ClientRegistry
import app.auth.AnonCredentialsGenerator
import app.providers.IoContextProvider
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

class UserProfileManagerFactory(
    private val authInitialisationUseCase: Provider<AnonCredentialsGenerator>,
    private val ioContext: IoContextProvider,
    private val coroutineScope: Provider<CoroutineScope>,
    private val clientRegistry: Provider<ClientRegistry>,
    private val grokAnalytics: Provider<Analytics>,
    private val authService: Provider<AuthServiceImpl>,
    private val credentialsRepository: Provider<AccountSessionStore>
) :
    Provider<UserProfileStore> {
    /**
     * Every call builds a new UserProfileStore and calls get() on each provider again, so whether
     * instances are shared depends on those providers, not on this factory.
     */
    override fun get(): UserProfileStore = UserProfileStore(
        clientRegistry = clientRegistry.get(),
        credentialsGenerator = authInitialisationUseCase.get(),
        analytics = grokAnalytics.get(),
        authService = authService.get(),
        credentialsRepository = credentialsRepository.get(),
        scope = coroutineScope.get(),
        ioContext = ioContext.get()
    )

    companion object
}
