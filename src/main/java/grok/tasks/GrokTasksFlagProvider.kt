/*
 * Dagger factory for GrokTasksFlag. Each get() pulls the repository from its Provider and returns
 * a fresh instance, so each instance keeps its own cached flag value.
 */
package grok.tasks

import app.analytics.FeatureConfigRepositoryImpl
import dagger.internal.Factory
import javax.inject.Provider

class GrokTasksFlagProvider(featureConfigRepository: Provider<FeatureConfigRepositoryImpl>) : Factory<GrokTasksFlag> {
    private val featureConfigRepository: Provider<FeatureConfigRepositoryImpl> = featureConfigRepository

    override fun get(): GrokTasksFlag {
        val o = featureConfigRepository.get()
        return newInstance(o)
    }

    companion object {
        fun newInstance(featureConfigRepository: FeatureConfigRepositoryImpl): GrokTasksFlag {
            return GrokTasksFlag(featureConfigRepository)
        }
    }
}
