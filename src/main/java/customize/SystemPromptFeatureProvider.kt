/*
 * Supplies a PromptStore to the dependency graph as a Dagger factory.
 */
package customize

import app.analytics.FeatureConfigRepositoryImpl
import app.customize.PromptStore
import dagger.internal.Factory
import javax.inject.Provider

/** The user graph's store of offered presets (AppComponent2's featureProviderFactory, read by SystemPromptRepositoryProvider). */
class SystemPromptFeatureProvider(
    private val featureConfigRepository: Provider<FeatureConfigRepositoryImpl>,
) : Factory<PromptStore> {
    /**
     * Every get builds a new PromptStore; this factory keeps no instance and shares none.
     */
    override fun get(): PromptStore = PromptStore()
}
