/*
 * Builds a HistoryComponent from providers that are resolved on each create call. It takes the
 * pinned, conversations and settingsConversations lists from the main component factory's
 * delegate. The search dependencies are reached through the history panel and history list
 * factories.
 */
package history

import com.arkivanov.decompose.ComponentContext

/**
 * The history page's factory (RootComponent's historyComponentFactory): the lists of the history's main page and the
 * search of the history list's delegate.
 */
class HistoryComponentFactoryImpl(
    val delegate: HistoryComponentFactoryDelegate,
) {
    fun create(componentContext: ComponentContext, onOpenConversation: (conversationId: String) -> Unit): HistoryComponent {
        val lists = delegate.mainComponentFactory.get().delegate
        // Resolves three providers in a row to reach the search repository.
        val search = delegate.historyPanelComponentFactory.get().delegate.historyListComponentFactory.get().delegate
        return HistoryComponent(
            componentContext,
            lists.pinnedConversations.get(),
            lists.conversations.get(),
            lists.settingsConversations.get(),
            search.repo.get(),
            delegate.mainContext.get(),
            onOpenConversation,
        )
    }
}
