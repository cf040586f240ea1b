/*
 * Builds a new VoiceRepository on every get() call by resolving each dependency from its provider
 * at that moment. Providers are not touched when the factory is constructed, and the factory keeps
 * no instance between calls. Several factory parameter names differ from the constructor
 * parameters they feed.
 */
package app.voice.token

import app.nordero.AgeGateManager
import app.analytics.Analytics
import app.auth.client.ClientRegistry
import app.datastore.UserPreferencesDataStoreFactory
import app.providers.IoContextProvider
import app.voice.GrokVoiceConfigLoader
import app.voice.VoiceConfigLoaderProvider
import app.auth.AnonCredentialsGenerator
import dagger.internal.Factory
import javax.inject.Provider

class VoiceRepositoryFactory(
    private val userPreferencesDataStoreFactory: Provider<UserPreferencesDataStoreFactory>,
    private val clientRegistry: Provider<ClientRegistry>,
    private val authInitialisationUseCase: Provider<AnonCredentialsGenerator>,
    private val grokAnalytics: Provider<Analytics>,
    private val configRepository: VoiceConfigLoaderProvider,
    private val nordeRoRepository: Provider<AgeGateManager>,
    private val ioContext: IoContextProvider,
) : Factory<VoiceRepository> {
    /**
     * configRepository.get() is cast to GrokVoiceConfigLoader, so a provider that yields a
     * different type makes this call throw ClassCastException. The named arguments are what pair
     * each provider with its constructor slot.
     */
    override fun get(): VoiceRepository = VoiceRepository(
        preferencesDataStore = userPreferencesDataStoreFactory.get(),
        clientRegistry = clientRegistry.get(),
        anonCredentialsGenerator = authInitialisationUseCase.get(),
        analytics = grokAnalytics.get(),
        configRepository = configRepository.get() as GrokVoiceConfigLoader,
        nordeRoRepository = nordeRoRepository.get(),
        ioContext = ioContext.get(),
    )
}
