package home

import app.imagine.feed.ImageFeedComponentFactory
import app.providers.CoroutineContextHolder
import conversation.ConversationComponentFactoryImpl
import grok.model.GrokUserId
import javax.inject.Provider

/** The providers the home page is built from (RootComponent's HomeComponentFactoryDelegate). */
class HomeComponentFactoryDelegate(
    val conversationComponentFactory: Provider<ConversationComponentFactoryImpl>,
    val imageFeedComponentFactory: Provider<ImageFeedComponentFactory>,
    val mainContext: CoroutineContextHolder,
    val userId: Provider<GrokUserId>,
)
