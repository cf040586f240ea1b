/*
 * Dagger factory that builds a new MediaGateway on each get call. It pulls every dependency from
 * its provider at that moment, so none is resolved when the factory itself is created.
 */
package app.grok.chat

import app.analytics.Analytics
import app.analytics.FeatureConfigRepositoryImpl
import app.auth.client.ClientRegistry
import app.auth.AnonCredentialsGenerator
import app.providers.IoContextProvider
import dagger.internal.Factory
import javax.inject.Provider

class MediaGatewayFactory(
    private val authInitialisationUseCase: Provider<AnonCredentialsGenerator>,
    private val ioContext: IoContextProvider,
    private val grokGrpcService: Provider<ClientRegistry>,
    private val grokAnalytics: Provider<Analytics>,
    private val featureConfigRepository: Provider<FeatureConfigRepositoryImpl>,
) : Factory<MediaGateway> {
    /**
     * ioContext comes from IoContextProvider rather than a javax Provider, and its get supplies
     * the CoroutineContext that the gateway and its callers pass to withContext.
     */
    override fun get() = MediaGateway(
        grpcService = grokGrpcService.get(),
        analytics = grokAnalytics.get(),
        authInitialisation = authInitialisationUseCase.get(),
        featureConfig = featureConfigRepository.get(),
        ioContext = ioContext.get()
    )

    companion object
}
