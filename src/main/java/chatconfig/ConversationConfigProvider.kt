/*
 * Dagger factory that builds a new tasks flag on every get, fetching the feature config repository
 * from its provider each time.
 */
package chatconfig

import app.analytics.FeatureConfigRepositoryImpl
import dagger.internal.Factory
import grok.tasks.GrokTasksFlag
import javax.inject.Provider

/** The user graph's factory of [GrokTasksFlag] (AppComponent2's conversationConfigProviderProvider). */
class ConversationConfigProvider(
    private val featureConfigRepository: Provider<FeatureConfigRepositoryImpl>,
) : Factory<GrokTasksFlag> {
    override fun get(): GrokTasksFlag = GrokTasksFlag(featureConfigRepository.get())
}
