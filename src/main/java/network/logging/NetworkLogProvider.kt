/*
 * Builds a NetworkLogConfig from four injected sources, one of them the analytics field named
 * grokAnalytics. get() resolves each Provider or Lazy only when it is called and passes the
 * results to newInstance, which does nothing but call the constructor.
 */
package network.logging

import app.analytics.Analytics
import app.analytics.FeatureConfigRepositoryImpl
import app.network.ContentContext
import dagger.Lazy
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

internal class NetworkLogProvider(
  private val scope: Provider<CoroutineScope>,
  private val networkStateProvider: Provider<ContentContext>,
  private val grokAnalytics: Lazy<Analytics>,
  private val featureConfigRepository: Lazy<FeatureConfigRepositoryImpl>,
) : Provider<NetworkLogConfig> {
  /**
   * Each call creates a new NetworkLogConfig. Dagger's Lazy hands back the same analytics and
   * repository objects every time, while each Provider.get() may return a different instance.
   */
  override fun get(): NetworkLogConfig = newInstance(
    networkState = networkStateProvider.get(),
    analytics = grokAnalytics.get(),
    featureConfig = featureConfigRepository.get(),
    scope = scope.get(),
  )

  companion object {
    fun newInstance(
      networkState: ContentContext,
      analytics: Analytics,
      featureConfig: FeatureConfigRepositoryImpl,
      scope: CoroutineScope,
    ): NetworkLogConfig = NetworkLogConfig(
      networkState = networkState,
      analytics = analytics,
      featureConfig = featureConfig,
      scope = scope,
    )
  }
}
