/*
 * A Decompose component for the recently deleted list. The list comes from a model kept in the
 * instance keeper, while the menu sheet and the delete dialog live in a local flow; the two are
 * merged into the one State the UI reads. handleEvent updates the local flow or asks the model to
 * restore, delete or load more. Its coroutine scope is cancelled when the lifecycle is destroyed.
 */
package recentlydeleted

import app.history.recentlydeleted.DeleteConfirmationDialogState
import app.history.recentlydeleted.GrokRecentlyDeletedComponent
import app.history.recentlydeleted.GrokRecentlyDeletedComponent.Event
import app.history.recentlydeleted.MenuSheetState
import app.history.recentlydeleted.RecentlyDeletedModel
import app.history.recentlydeleted.RecentlyDeletedState
import app.history.recentlydeleted.State
import app.history.recentlydeleted.Visible
import app.history.recentlydeleted.deleteItem
import app.history.recentlydeleted.loadState
import app.history.recentlydeleted.restoreItem
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import com.arkivanov.essenty.lifecycle.doOnDestroy
import grok.model.GrokHistoryItemId
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The recently deleted page of the settings (RecentlyDeletedComponentFactoryImpl.create): the soft-deleted conversations of
 * its retained model, each restored or deleted for good from its menu sheet (deleting asks first); back leaves the page.
 */
class DefaultGrokRecentlyDeletedComponent(
    componentContext: ComponentContext,
    model: Provider<RecentlyDeletedModel>,
    private val onBack: () -> Unit,
) : ComponentContext by componentContext, GrokRecentlyDeletedComponent {
    /**
     * getOrCreate under a fixed key keeps one model while the component is recreated. The provider
     * is called only when no model is stored yet.
     */
    private val model: RecentlyDeletedModel = instanceKeeper.getOrCreate("RecentlyDeletedModel") { model.get() }

    /** Unconfined: the page's state follows the model's on whichever thread it changes. */
    private val scope = CoroutineScope(Dispatchers.Unconfined).also { scope -> lifecycle.doOnDestroy { scope.cancel() } }

    /** The sheet and dialog shown; the list itself comes from the model. */
    private val shown = MutableStateFlow(State())

    /**
     * The local sheet and dialog state gets the model's latest list swapped in, so the model owns
     * the list and the local flow owns the overlays. Collection starts eagerly, and the initial
     * value already wraps the model's current list.
     */
    override val state: StateFlow<State> = combine(this.model.state, shown) { list, sheets -> sheets.copy(recentlyDeletedState = list) }
        .stateIn(scope, SharingStarted.Eagerly, State(this.model.state.value))

    override fun handleEvent(event: Event) {
        when (event) {
            Event.BackClicked -> onBackClicked()
            is Event.ItemMenuClicked -> shown.update { it.copy(menuSheetState = Visible(event.id)) }
            Event.DismissSheet -> shown.update { it.copy(menuSheetState = MenuSheetState.Hidden) }
            is Event.RestoreClicked -> {
                // The sheet is hidden before the restore starts.
                shown.update { it.copy(menuSheetState = MenuSheetState.Hidden) }
                onRestoreClicked(event.id)
            }
            is Event.DeleteClicked -> shown.update {
                // This only closes the sheet and opens the confirmation dialog for that id.
                // Nothing is deleted until DeleteConfirmed.
                it.copy(menuSheetState = MenuSheetState.Hidden, deleteConfirmationDialogState = DeleteConfirmationDialogState.Visible(event.id))
            }
            Event.DeleteConfirmed -> {
                // The id comes from the dialog state, not from the event. If no dialog is visible,
                // for example on a second confirm after it closed, the event is ignored.
                val dialog = shown.value.deleteConfirmationDialogState as? DeleteConfirmationDialogState.Visible ?: return
                // Hiding the dialog before the delete means a repeated confirm finds it Hidden and
                // returns.
                shown.update { it.copy(deleteConfirmationDialogState = DeleteConfirmationDialogState.Hidden) }
                onDeleteClicked(dialog.id)
            }
            Event.DeleteDismissed -> shown.update { it.copy(deleteConfirmationDialogState = DeleteConfirmationDialogState.Hidden) }
            Event.LoadMore -> {
                // Only a loaded Data state can page. Any other state makes LoadMore do nothing.
                val data = model.state.value as? RecentlyDeletedState.Data ?: return
                // canLoadMore stops requests past the end, and isLoading stops a second page load
                // from starting while one runs.
                if (data.canLoadMore && !model.isLoading) scope.launch { model.loadState(data) }
            }
            // The page's State holds no info banner, so nothing shows RichStatusBanner and its buttons change nothing.
            is Event.ConfirmBanner, Event.DismissBanner, Event.CloseBanner -> Unit
        }
    }

    fun onBackClicked() = onBack()

    /**
     * markItemLoading marks the item as loading around the restore call for that id.
     */
    fun onRestoreClicked(id: GrokHistoryItemId) = model.markItemLoading(id) { model.restoreItem(id) }

    /**
     * handleEvent calls this only after the delete dialog is confirmed, with the id held by that
     * dialog.
     */
    fun onDeleteClicked(id: GrokHistoryItemId) = model.markItemLoading(id) { model.deleteItem(id) }
}
