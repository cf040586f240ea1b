/*
 * Bundles the main coroutine context holder with an injected provider of the feature config
 * repository.
 */
package app.config

import app.analytics.FeatureConfigRepositoryImpl
import app.providers.CoroutineContextHolder
import javax.inject.Provider

class WhatsNewDeps(
    val mainContext: CoroutineContextHolder,
    val featureConfigRepository: Provider<FeatureConfigRepositoryImpl>,
) {
    companion object
}
