package home

import app.providers.CoroutineContextHolder
import conversation.ConversationComponentFactoryImpl
import grok.model.GrokUserId
import javax.inject.Provider

/** The providers the home page is built from (RootComponent's HomeComponentFactoryDelegate). */
class HomeComponentFactoryDelegate(
    val conversationComponentFactory: Provider<ConversationComponentFactoryImpl>,
    val mainContext: CoroutineContextHolder,
    val userId: Provider<GrokUserId>,
)
