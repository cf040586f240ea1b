/*
 * Supplies a new FrameConfigLoader on every get call, wrapping the repository that the injected
 * provider returns at that moment.
 */
package app.camera4

import app.analytics.FeatureConfigRepositoryImpl
import dagger.internal.Factory
import javax.inject.Provider

class FrameConfigProvider(private val featureConfigRepository: Provider<FeatureConfigRepositoryImpl>) : Factory<FrameConfigLoader> {
    override fun get(): FrameConfigLoader = FrameConfigLoader(featureConfigRepository.get())

    companion object
}
