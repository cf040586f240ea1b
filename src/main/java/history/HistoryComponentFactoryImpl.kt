package history

import com.arkivanov.decompose.ComponentContext

/** The history page's factory (RootComponent's historyComponentFactory): the conversations list of the history's main page. */
class HistoryComponentFactoryImpl(
    val delegate: HistoryComponentFactoryDelegate,
) {
    fun create(componentContext: ComponentContext, onOpenConversation: (conversationId: String) -> Unit): HistoryComponent =
        HistoryComponent(componentContext, delegate.mainComponentFactory.get().delegate.conversations.get(), onOpenConversation)
}
