package userprofile

import app.account.AccountSessionStore
import app.analytics.Analytics
import app.auth.AuthServiceImpl
import app.auth.client.ClientRegistry
import app.worker.AuthInitialisationUseCase
import di.ContextProvider
import di.Provider
import dispatchers.IoContextProvider
import inject.InstanceProvider

class UserProfileManagerFactory(
    private val authInitialisationUseCase: AuthInitialisationUseCase,
    private val ioContext: IoContextProvider,
    private val coroutineScope: ContextProvider,
    private val grokGrpcService: InstanceProvider<ClientRegistry>,
    private val grokAnalytics: InstanceProvider<Analytics>,
    private val authService: InstanceProvider<AuthServiceImpl>,
    private val credentialsRepository: InstanceProvider<AccountSessionStore>
) :
    Provider<ConfigHolder> {
    companion object
    /**
     * Every call builds a new ConfigHolder and calls get() on each provider again, so whether
     * instances are shared depends on those providers, not on this factory.
     */
    override fun get(): ConfigHolder = ConfigHolder(
        clientRegistry = grokGrpcService.get(),
        credentialsGenerator = authInitialisationUseCase.get(),
        analytics = grokAnalytics.get(),
        authService = authService.get(),
        credentialsRepository = credentialsRepository.get(),
        scope = coroutineScope.get(),
        ioContext = ioContext.get()
    )
}
