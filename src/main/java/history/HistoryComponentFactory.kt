package history

import com.arkivanov.decompose.ComponentContext

/** Makes the history page of the home-and-history pager (DefaultGrokHomeAndHistoryPagerComponent's historyComponentFactory). */
interface HistoryComponentFactory {
    fun create(componentContext: ComponentContext): Any
}
