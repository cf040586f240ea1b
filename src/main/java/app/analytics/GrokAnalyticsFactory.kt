/*
 * Builds GrokAnalytics for dependency injection by resolving each constructor dependency from its
 * Provider or Factory. Each get() call creates a new instance, and every new instance runs the
 * Intercom, credential and install-source setup again.
 */
package app.analytics

import app.account.AccountSessionStore
import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import chat.ActiveConversationState

public class GrokAnalyticsFactory(
  private val scope: Provider<CoroutineScope>,
  private val context: Provider<Context>,
  private val activeConversationState: Provider<ActiveConversationState>,
  private val credentialsRepository: Provider<AccountSessionStore>,
  private val featureConfigRepository: Factory<FeatureConfigRepositoryImpl>,
  private val statsigManager: Provider<StatsigManager>,
  private val ioContext: Provider<out CoroutineContext>,
) : Factory<GrokAnalytics> {
  /**
   * Every dependency is fetched at call time, so providers that create new objects give each
   * instance its own.
   */
  override fun get(): GrokAnalytics = Companion.newInstance(
    scope.get(),
    context.get(),
    activeConversationState.get(),
    credentialsRepository.get(),
    featureConfigRepository.get(),
    statsigManager.get(),
    ioContext.get(),
  )

  companion object {
    // Constructs directly from resolved values, for callers that already hold the dependencies.
    fun newInstance(
      scope: CoroutineScope,
      context: Context,
      activeConversationState: ActiveConversationState,
      credentialsRepository: AccountSessionStore,
      featureConfigRepository: FeatureConfigRepositoryImpl,
      statsigManager: StatsigManager,
      ioContext: CoroutineContext,
    ): GrokAnalytics = GrokAnalytics(
      scope,
      context,
      activeConversationState,
      credentialsRepository,
      featureConfigRepository,
      statsigManager,
      ioContext,
    )
  }
}
