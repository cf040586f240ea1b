package historylist

import app.providers.CoroutineContextHolder
import chat.ActiveConversationState
import javax.inject.Provider

/** The providers the history panel is built from (RootComponent's HistoryPanelComponentFactoryDelegate). */
class HistoryPanelComponentFactoryDelegate(
    val mainContext: CoroutineContextHolder,
    val historyListComponentFactory: Provider<HistoryListComponentFactoryImpl>,
    val activeConversationState: Provider<ActiveConversationState>,
)
