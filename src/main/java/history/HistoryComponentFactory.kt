/*
 * Declares how the pager makes its history page from a component context and a callback that
 * receives the chosen conversation's id.
 */
package history

import com.arkivanov.decompose.ComponentContext

/**
 * Makes the history page of the home-and-history pager (DefaultGrokHomeAndHistoryPagerComponent's historyComponentFactory);
 * a conversation chosen there is opened on the home page through [onOpenConversation].
 */
interface HistoryComponentFactory {
    fun create(componentContext: ComponentContext, onOpenConversation: (conversationId: String) -> Unit): Any
}
