package conversation

import android.content.Context
import app.account.AccountSessionStore
import app.analytics.Analytics
import app.analytics.FeatureConfigRepositoryImpl
import app.providers.CoroutineContextHolder
import chat.ChatComponentFactoryImpl
import javax.inject.Provider

/** The providers a conversation page is built from (RootComponent's ConversationComponentFactoryDelegate). */
class ConversationComponentFactoryDelegate(
    val modelSelectorController: Provider<*>,
    val ageGateManager: Provider<*>,
    val chatController: Provider<*>,
    val inputController: Provider<*>,
    val chatBackdropComponentFactory: Provider<*>,
    val chatComponentFactory: Provider<ChatComponentFactoryImpl>,
    val featureConfigRepository: Provider<FeatureConfigRepositoryImpl>,
    val grokAnalytics: Provider<Analytics>,
    val credentialsRepository: Provider<AccountSessionStore>,
    val conversationHistoryEvents: Provider<*>,
    val cameraPermissionController: Provider<*>,
    val mainContext: CoroutineContextHolder,
    val context: Provider<Context>,
    val voiceComponentFactory: Provider<*>,
    val homeBannerComponentFactory: Provider<*>,
)
