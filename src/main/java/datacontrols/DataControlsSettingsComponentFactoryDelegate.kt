package datacontrols

import app.account.AccountSessionStore
import app.analytics.Analytics
import app.analytics.FeatureConfigRepositoryImpl
import app.conversations.ConversationHistoryEvents
import app.providers.CoroutineContextHolder
import javax.inject.Provider
import network.NetworkApi

/** The providers the data controls page is built from (RootComponent's DataControlsSettingsComponentFactoryDelegate). */
class DataControlsSettingsComponentFactoryDelegate(
    val conversationHistoryEvents: Provider<ConversationHistoryEvents>,
    val networkApi: Provider<NetworkApi>,
    val credentialsRepository: Provider<AccountSessionStore>,
    val grokAnalytics: Provider<Analytics>,
    val featureConfigRepository: Provider<FeatureConfigRepositoryImpl>,
    val mainContext: CoroutineContextHolder,
)
