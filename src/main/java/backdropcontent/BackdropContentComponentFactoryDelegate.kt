package backdropcontent

import app.analytics.Analytics
import app.analytics.FeatureConfigRepositoryImpl
import app.providers.CoroutineContextHolder
import javax.inject.Provider

/** The providers the chat backdrop's content is built from (RootComponent's BackdropContentComponentFactoryDelegate). */
class BackdropContentComponentFactoryDelegate(
    val mainContext: CoroutineContextHolder,
    val backdropContentRepository: Provider<BackdropContentRepository>,
    val backdropContentConfigManager: Provider<BackdropContentConfigManager>,
    val featureConfigRepository: Provider<FeatureConfigRepositoryImpl>,
    val grokAnalytics: Provider<Analytics>,
)
