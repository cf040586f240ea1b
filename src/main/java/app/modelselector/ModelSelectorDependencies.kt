/*
 * Groups the providers and the coroutine context holder used by the model selector; each Provider
 * yields its instance only when get is called.
 */
package app.modelselector

import app.account.AccountSessionStore
import app.analytics.FeatureConfigRepositoryImpl
import app.core.GrokModelRepository
import app.providers.CoroutineContextHolder
import javax.inject.Provider

class ModelSelectorDependencies(val grokRepo: Provider<GrokModelRepository>, val credentialsRepository: Provider<AccountSessionStore>, val featureConfigRepository: Provider<FeatureConfigRepositoryImpl>, val mainContext: CoroutineContextHolder) {
    companion object
}
