/*
 * A Dagger Factory that builds GrokConfigManager instances. Each call to get pulls the current
 * value from both Providers and passes them to newInstance, so every call returns a new manager.
 * newInstance builds one directly from dependencies that are already resolved.
 */
package app.core

import app.account.AccountSessionStore
import app.analytics.FeatureConfigRepositoryImpl
import dagger.internal.Factory
import javax.inject.Provider

class GrokConfigManagerFactory(
    private val credentialsRepository: Provider<AccountSessionStore>,
    private val featureConfigRepository: Provider<FeatureConfigRepositoryImpl>
) : Factory<GrokConfigManager> {
    override fun get(): GrokConfigManager {
        return newInstance(credentialsRepository.get(), featureConfigRepository.get())
    }

    companion object {
        fun newInstance(
            credentialsRepository: AccountSessionStore,
            featureConfigRepository: FeatureConfigRepositoryImpl
        ): GrokConfigManager {
            return GrokConfigManager(credentialsRepository, featureConfigRepository)
        }
    }
}
