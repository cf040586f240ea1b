/*
 * Acts as a Dagger factory that creates a new GrokVoiceConfigLoader on every get call, resolving
 * the feature config repository from its provider at that moment.
 */
package app.voice

import app.analytics.FeatureConfigRepositoryImpl
import dagger.internal.Factory
import javax.inject.Provider

class VoiceConfigLoaderProvider(
    val featureConfigRepository: Provider<FeatureConfigRepositoryImpl>
) : Factory<GrokVoiceConfigLoader> {
    override fun get(): GrokVoiceConfigLoader = GrokVoiceConfigLoader(
        remoteConfig = featureConfigRepository.get(),
    )

    companion object
}
