package fcm

import app.analytics.Analytics
import app.auth.client.ClientRegistry
import app.datastore.PreferencesDataStoreFactory
import app.dispatchers.DispatcherHolder
import app.worker.AuthInitialisationUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import ne.b_2
import ne.c_2
import of.a_2

class FcmTokenRepositoryFactory(
    private val userPreferencesDataStoreFactory: a_2<PreferencesDataStoreFactory>,
    private val authInitialisationUseCase: AuthInitialisationUseCase,
    private val grpcService: a_2<ClientRegistry>,
    private val grokAnalytics: a_2<Analytics>,
    private val coroutineScope: b_2<CoroutineScope>
) : c_2<FcmTokenRepository> {
    /**
     * Every call builds a new repository, so the registered flag is not shared between instances.
     */
    override fun get(): FcmTokenRepository = FcmTokenRepository(
        userPreferencesDataStoreFactory = userPreferencesDataStoreFactory.get(),
        authHelper = authInitialisationUseCase.get(),
        grpcClientFactory = grpcService.get(),
        analytics = grokAnalytics.get(),
        coroutineScope = coroutineScope.get(),
        dispatcher = DispatcherHolder.io.get() as CoroutineDispatcher
    )

    companion object
}
