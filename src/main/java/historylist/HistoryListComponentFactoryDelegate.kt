package historylist

import app.conversation.media.ResourceDateFormatter
import app.conversations.ConversationRepository
import app.providers.CoroutineContextHolder
import javax.inject.Provider

/** The providers the history list is built from (RootComponent's HistoryListComponentFactoryDelegate). */
class HistoryListComponentFactoryDelegate(
    val mainContext: CoroutineContextHolder,
    val repository: Provider<ConversationRepository>,
    val dateFormatter: Provider<ResourceDateFormatter>,
)
