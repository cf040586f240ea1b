package sharedconversation

import app.analytics.Analytics
import app.ixlero.SharedConversationComponent
import app.providers.CoroutineContextHolder
import app.share.Sharer
import javax.inject.Provider

/** The providers a shared conversation is opened with (RootComponent's SharedConversationComponentFactoryDelegate). */
class SharedConversationComponentFactoryDelegate(
    val mainContext: CoroutineContextHolder,
    val repository: Provider<SharedConversationComponent>,
    val sharer: Provider<Sharer>,
    val grokAnalytics: Provider<Analytics>,
)
