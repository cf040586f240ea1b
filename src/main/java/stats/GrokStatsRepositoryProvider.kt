/*
 * Builds a NetworkApi on each get call from the client registry, the anonymous credentials
 * generator, the I/O context and analytics, each taken from its own provider at that moment.
 */
package stats

import app.analytics.Analytics
import app.analytics.FeatureConfigRepositoryImpl
import app.auth.AnonCredentialsGenerator
import app.auth.client.ClientRegistry
import app.providers.IoContextProvider
import dagger.internal.Factory
import javax.inject.Provider
import network.NetworkApi

/**
 * The user graph's factory of the settings pages' [NetworkApi] (AppComponent2's grokStatsRepositoryProviderProvider, read by the
 * data controls page). The feature config it is handed is not read by those calls.
 */
class GrokStatsRepositoryProvider(
    private val authInitialisationUseCase: Provider<AnonCredentialsGenerator>,
    private val ioContext: IoContextProvider,
    private val clientRegistry: Provider<ClientRegistry>,
    featureConfigRepository: Provider<FeatureConfigRepositoryImpl>,
    private val analytics: Provider<Analytics>,
) : Factory<NetworkApi> {
    /**
     * Nothing is cached here: two get calls build two NetworkApi instances, which share
     * dependencies only if the providers return the same objects.
     */
    override fun get(): NetworkApi =
        NetworkApi(
            clients = clientRegistry.get(),
            anonCredentialsGenerator = authInitialisationUseCase.get(),
            ioContext = ioContext.get(),
            analytics = analytics.get(),
        )
}
