package network.logging

import app.analytics.Analytics
import app.analytics.FeatureConfigRepositoryImpl
import deferred.LazyProvider
import inject.ContextProvider
import inject.Provider
import kotlinx.coroutines.CoroutineScope
import settings.NetworkSettings

internal class NetworkLogProvider(
  private val scope: ContextProvider<CoroutineScope>,
  private val settingsProvider: Provider<NetworkSettings>,
  private val grokAnalytics: LazyProvider<Analytics>,
  private val featureConfigRepository: LazyProvider<FeatureConfigRepositoryImpl>,
) : Provider<NetworkLogConfig> {
  /**
   * Each get call reads every dependency provider again and builds a new NetworkLogConfig; nothing
   * is cached here.
   */
  override fun get(): NetworkLogConfig = newInstance(
    settings = settingsProvider.get(),
    analytics = grokAnalytics.get(),
    featureConfig = featureConfigRepository.get(),
    scope = scope.get(),
  )

  companion object {
    // Lets callers that already hold the dependencies build a config without going through the
    // providers.
    fun newInstance(
      settings: NetworkSettings,
      analytics: Analytics,
      featureConfig: FeatureConfigRepositoryImpl,
      scope: CoroutineScope,
    ): NetworkLogConfig = NetworkLogConfig(
      settings = settings,
      analytics = analytics,
      featureConfig = featureConfig,
      scope = scope,
    )
  }
}
