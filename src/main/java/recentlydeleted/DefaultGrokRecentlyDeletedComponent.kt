package recentlydeleted

import app.history.recentlydeleted.RecentlyDeletedModel
import app.history.recentlydeleted.RecentlyDeletedState
import app.history.recentlydeleted.deleteItem
import app.history.recentlydeleted.restoreItem
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import grok.model.GrokHistoryItemId
import javax.inject.Provider
import kotlinx.coroutines.flow.StateFlow

/**
 * The recently deleted page of the settings (RecentlyDeletedComponentFactoryImpl.create): the soft-deleted conversations of
 * its retained model, each restored or deleted for good; back leaves the page.
 */
class DefaultGrokRecentlyDeletedComponent(
    componentContext: ComponentContext,
    model: Provider<RecentlyDeletedModel>,
    private val onBack: () -> Unit,
) : ComponentContext by componentContext {
    private val model: RecentlyDeletedModel = instanceKeeper.getOrCreate("RecentlyDeletedModel") { model.get() }

    val state: StateFlow<RecentlyDeletedState> get() = model.state

    fun onBackClicked() = onBack()

    fun onRestoreClicked(id: GrokHistoryItemId) = model.markItemLoading(id) { model.restoreItem(id) }

    fun onDeleteClicked(id: GrokHistoryItemId) = model.markItemLoading(id) { model.deleteItem(id) }
}
