/*
 * Creates ModelSelectorViewModel instances for dependency injection. get resolves each provider at
 * call time and passes the results to newInstance, which calls the constructor with named
 * arguments. Every get call builds a new view model, so instances are not shared between callers.
 */
package app.core

import app.account.AccountSessionStore
import app.analytics.Analytics
import app.analytics.FeatureConfigRepositoryImpl
import app.session.SessionFallback
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext

class ModelSelectorViewModelFactory(
  private val repo: Provider<out ModelRepository>,
  private val fallbackProvider: Provider<SessionFallback>,
  private val grokAnalytics: Provider<Analytics>,
  private val credentialsRepository: Provider<AccountSessionStore>,
  private val featureConfigRepository: Provider<FeatureConfigRepositoryImpl>,
  private val mainImmediateContext: Provider<out CoroutineContext>,
) : Factory<ModelSelectorViewModel> {
  /**
   * Each dependency is fetched from its provider on this call; whether the same objects come back
   * depends on how those providers are bound.
   */
  override fun get(): ModelSelectorViewModel {
    return newInstance(
      repo = repo.get(),
      sessionFallback = fallbackProvider.get(),
      grokAnalytics = grokAnalytics.get(),
      credentials = credentialsRepository.get(),
      featureConfig = featureConfigRepository.get(),
      context = mainImmediateContext.get(),
    )
  }

  companion object {
    /**
     * Lets callers that already hold the dependencies build a view model without going through
     * providers.
     */
    fun newInstance(
      repo: ModelRepository,
      sessionFallback: SessionFallback,
      grokAnalytics: Analytics,
      credentials: AccountSessionStore,
      featureConfig: FeatureConfigRepositoryImpl,
      context: CoroutineContext,
    ): ModelSelectorViewModel {
      return ModelSelectorViewModel(
        repository = repo,
        sessionFallback = sessionFallback,
        grokAnalytics = grokAnalytics,
        credentials = credentials,
        featureConfig = featureConfig,
        context = context,
      )
    }
  }
}
