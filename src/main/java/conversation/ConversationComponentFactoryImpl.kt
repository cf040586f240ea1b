/*
 * Builds one conversation component per call from the delegate's providers, resolving most of them
 * at that moment.
 */
package conversation

import app.session.ConversationArgs
import app.session.ConversationCallbacks
import app.session.DefaultGrokConversationComponent
import com.arkivanov.decompose.ComponentContext

/** The conversation page's factory (RootComponent's conversationComponentFactory). */
class ConversationComponentFactoryImpl(
    val delegate: ConversationComponentFactoryDelegate,
) {
    fun create(componentContext: ComponentContext, args: ConversationArgs, callbacks: ConversationCallbacks): DefaultGrokConversationComponent =
        with(delegate) {
            // Arguments are positional and must follow the constructor's order. The model
            // selector, chat controller and attachment uploader go in as providers for the
            // component to resolve itself, and the voice entry passes its delegateFactory, not the
            // holder.
            DefaultGrokConversationComponent(
                componentContext, args, callbacks, modelSelectorController, ageGateManager.get(), chatController, attachmentUploader,
                featureConfigRepository.get(), grokAnalytics.get(), credentialsRepository.get(), mainContext.get(), context.get(),
                voiceComponentFactory.get().delegateFactory, sharer.get(), searchSuggestions, homeBannerComponentFactory.get(),
            )
        }
}
