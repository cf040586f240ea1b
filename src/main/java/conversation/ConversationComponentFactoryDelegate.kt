package conversation

import android.content.Context
import app.account.AccountSessionStore
import app.analytics.Analytics
import app.analytics.FeatureConfigRepositoryImpl
import app.capture.AttachmentUploader
import app.chat.search.SearchSuggestionsDependencies
import app.core.ModelSelectorViewModel
import app.nordero.AgeGateManager
import app.providers.CoroutineContextHolder
import app.share.Sharer
import app.voice.VoiceDelegateHolder
import chat.ChatComponentFactoryImpl
import chat.ChatViewModel
import homebanner.HomeBannerComponentFactoryImpl
import javax.inject.Provider

/** The providers a conversation page is built from (RootComponent's ConversationComponentFactoryDelegate). */
class ConversationComponentFactoryDelegate(
    val modelSelectorController: Provider<ModelSelectorViewModel>,
    val ageGateManager: Provider<AgeGateManager>,
    val chatController: Provider<ChatViewModel>,
    val attachmentUploader: Provider<AttachmentUploader>,
    val chatBackdropComponentFactory: Provider<*>,
    val chatComponentFactory: Provider<ChatComponentFactoryImpl>,
    val featureConfigRepository: Provider<FeatureConfigRepositoryImpl>,
    val grokAnalytics: Provider<Analytics>,
    val credentialsRepository: Provider<AccountSessionStore>,
    val conversationHistoryEvents: Provider<*>,
    val cameraPermissionController: Provider<*>,
    val mainContext: CoroutineContextHolder,
    val context: Provider<Context>,
    val voiceComponentFactory: Provider<VoiceDelegateHolder>,
    val homeBannerComponentFactory: Provider<HomeBannerComponentFactoryImpl>,
    val sharer: Provider<Sharer>,
    val searchSuggestions: SearchSuggestionsDependencies,
)
