/*
 * Builds a ChatViewModel on demand through the Provider<ChatViewModel> contract. Each get() call
 * resolves the held providers at that moment and passes the results to the view model's
 * constructor. The error message resolver and the attachment message util are passed on as
 * Provider objects rather than resolved here.
 */
package chat

import app.analytics.Analytics
import app.analytics.FeatureConfigRepositoryImpl
import app.capture.AttachmentUploader
import app.grok.conversation.GrokConversationRepoImpl
import app.provider2.DefaultProvider
import errors.AttachmentMessageUtil
import network.ErrorMessageResolver
import settings.GrokSettings
import fileupload.ImageProcessor
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext

/**
 * Provider-style factory for creating ChatViewModel with injected dependencies.
 */
class ChatViewModelFactory(
    private val grokConversationRepo: Provider<GrokConversationRepoImpl>,
    private val fileUploadRepository: Provider<ImageProcessor>,
    private val attachmentUploader: Provider<AttachmentUploader>,
    private val grokAnalytics: Provider<Analytics>,
    private val exceptionMessageUtil: Provider<ErrorMessageResolver>,
    private val attachmentMessageUtil: Provider<AttachmentMessageUtil>,
    private val grokAnalyticsProvider: GrokAnalyticsProvider,
    private val grokSettings: Provider<GrokSettings>,
    private val featureConfigRepository: Provider<FeatureConfigRepositoryImpl>,
    private val activeConversationState: Provider<ActiveConversationState>,
    private val mainContext: Provider<out CoroutineContext>
) : Provider<ChatViewModel> {

    /**
     * Nothing is cached, so each call returns a new ChatViewModel built from whatever instances
     * the providers supply at that time.
     */
    override fun get(): ChatViewModel {
        // The Json instance comes from DefaultProvider's shared instance rather than a constructor
        // argument, and the context from mainContext becomes the view model's existing scope.
        return ChatViewModel(
            grokRepo = grokConversationRepo.get(),
            imageProcessor = fileUploadRepository.get(),
            attachmentUploader = attachmentUploader.get(),
            analytics = grokAnalytics.get(),
            exceptionMessageUtil = exceptionMessageUtil,
            attachmentMessageUtil = attachmentMessageUtil,
            grokSettings = grokSettings.get(),
            featureConfig = featureConfigRepository.get(),
            chatSession = activeConversationState.get(),
            existingScope = mainContext.get(),
            json = DefaultProvider.instance.get(),
        )
    }

    companion object
}
