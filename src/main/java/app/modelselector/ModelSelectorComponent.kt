/*
 * Holds the model selector's state for one component. A mutable state flow starts at the initial
 * state, and uiState exposes it, running StateLoader when collection first begins. The init block
 * subscribes lifecycle callbacks to the component's lifecycle, and updateLoginState rewrites only
 * a loaded SelectorUiState.
 */
package app.modelselector

import app.account.AccountSessionStore
import app.analytics.FeatureConfigRepositoryImpl
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import common.isLoggedIn
import app.core.GrokModelRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class ModelSelectorComponent(
    val componentContext: ComponentContext,
    val dependencies: GrokModelRepository,
    val accountSessionStore: AccountSessionStore,
    val featureFlags: FeatureConfigRepositoryImpl,
    mainContext: CoroutineContext,
) : ComponentContext by componentContext {
    var isSuperGrokModelSelectorEnabled = false
    val scope: CoroutineScope = coroutineScope(mainContext)
    val state = MutableStateFlow<SelectorState>(InitialSelectorState)
    /**
     * SharingStarted.Lazily starts the upstream at the first subscriber and keeps it until the
     * scope ends, so StateLoader runs once per scope rather than once per collector.
     */
    val uiState: StateFlow<SelectorState> = state.onStart(StateLoader(this)).stateIn(scope, SharingStarted.Lazily, InitialSelectorState)

    init {
        val lifecycle = componentContext.lifecycle
        lifecycle.subscribe(ModelSelectorLifecycleCallbacks(this))
    }

    // Refreshes the login flag of the loaded state from the stored session.
    fun updateLoginState() {
        val loggedIn = accountSessionStore.isLoggedIn()
        // update retries the lambda if the state changes concurrently; any state that is not a
        // SelectorUiState, such as the initial one, is returned unchanged.
        state.update { current ->
            if (current is SelectorUiState) {
                if (loggedIn) {
                    val selected = current.selectedModelState
                    SelectorUiState(true, selected.copy(selectedModelName = selected.selectedModelName, shouldDisplayDropDown = selected.shouldDisplayDropDown))
                } else {
                    SelectorUiState(false, current.selectedModelState)
                }
            } else {
                current
            }
        }
    }
}
