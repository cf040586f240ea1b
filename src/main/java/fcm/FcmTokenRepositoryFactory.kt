/*
 * Dagger factory that builds a new FcmTokenRepository on every get() call, resolving each provider
 * at that moment rather than caching it.
 */
package fcm

import app.analytics.Analytics
import app.auth.AnonCredentialsGenerator
import app.auth.client.ClientRegistry
import app.datastore.UserPreferencesDataStoreFactory
import app.providers.IoContextProvider
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

/**
 * The names differ from the repository's: authInitialisationUseCase feeds authHelper, grpcService
 * feeds grpcClientFactory, and grokAnalytics feeds analytics.
 */
class FcmTokenRepositoryFactory(
    private val userPreferencesDataStoreFactory: Provider<UserPreferencesDataStoreFactory>,
    private val authInitialisationUseCase: Provider<AnonCredentialsGenerator>,
    private val grpcService: Provider<ClientRegistry>,
    private val grokAnalytics: Provider<Analytics>,
    private val coroutineScope: Provider<CoroutineScope>
) : Factory<FcmTokenRepository> {
    /**
     * The dispatcher is not injected. A new IoContextProvider is built here, and its get() result
     * is passed on.
     */
    override fun get(): FcmTokenRepository = FcmTokenRepository(
        userPreferencesDataStoreFactory = userPreferencesDataStoreFactory.get(),
        authHelper = authInitialisationUseCase.get(),
        grpcClientFactory = grpcService.get(),
        analytics = grokAnalytics.get(),
        coroutineScope = coroutineScope.get(),
        dispatcher = IoContextProvider().get()
    )

    companion object
}
