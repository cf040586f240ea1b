package app.camera4

import app.analytics.FeatureConfigRepositoryImpl
import ne.c_2

class FrameConfigProvider(private val featureConfigRepository: of.a_2) : c_2 {
    /**
     * Each call builds a new loader, and the repository must be FeatureConfigRepositoryImpl.
     */
    override fun get(): Any = FrameConfigLoader(featureConfigRepository.get() as FeatureConfigRepositoryImpl)

    companion object
}
