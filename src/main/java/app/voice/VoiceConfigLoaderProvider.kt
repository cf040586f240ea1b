package app.voice

import app.analytics.FeatureConfigRepositoryImpl
import app.di.InstanceFactory
import app.di.Provider

class VoiceConfigLoaderProvider(
    val featureConfigRepository: Provider<FeatureConfigRepositoryImpl>
) : InstanceFactory<GrokVoiceConfigLoader> {
    /**
     * Creates a new loader on each get(), each backed by whatever the repository provider returns.
     */
    override fun get(): GrokVoiceConfigLoader = GrokVoiceConfigLoader(
        remoteConfig = featureConfigRepository.get(),
    )

    companion object
}
