/*
 * Dagger factory that builds a new FeatureSettingsLoader on each get call, taking the repository
 * from its provider at that moment.
 */
package app.feed2

import app.analytics.FeatureConfigRepositoryImpl
import dagger.internal.Factory
import javax.inject.Provider

class FeatureSettingsProvider(
    private val featureConfigRepository: Provider<FeatureConfigRepositoryImpl>
) : Factory<FeatureSettingsLoader> {
    override fun get(): FeatureSettingsLoader {
        return FeatureSettingsLoader(featureConfigRepository.get())
    }

    companion object
}
