package app.modelselector

import app.account.AccountSessionStore
import app.analytics.FeatureConfigRepositoryImpl
import app.core.GrokModelRepository
import coroutines.CoroutineContextHolder

/**
 * Each repository is passed as a provider, not as an instance; the main context comes from a
 * holder.
 */
class ModelSelectorDependencies(val grokRepo: of.a_2<GrokModelRepository>, val credentialsRepository: of.a_2<AccountSessionStore>, val featureConfigRepository: of.a_2<FeatureConfigRepositoryImpl>, val mainContext: CoroutineContextHolder) {
    companion object
}
