/*
 * Bundles the main coroutine context holder with injected providers of the feature config
 * repository and the boolean preference store.
 */
package app.config

import app.analytics.FeatureConfigRepositoryImpl
import app.preferences.BooleanPreferenceDataStore
import app.providers.CoroutineContextHolder
import javax.inject.Provider

class NuxDependencies(
    val mainContext: CoroutineContextHolder,
    val featureConfigRepository: Provider<FeatureConfigRepositoryImpl>,
    val booleanPreferenceDataStore: Provider<BooleanPreferenceDataStore>,
) {
    companion object
}
