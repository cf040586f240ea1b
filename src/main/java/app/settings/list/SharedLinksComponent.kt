/*
 * A Decompose component that mirrors the controller's state into its own SharedLinksComponentState
 * flow, exposes the controller's remove-failure events, and starts deletions of single links. The
 * controller outlives the component, so the list and any running delete survive the component
 * being recreated.
 */
package app.settings.list

import app.result.Failure
import app.result.Success
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import com.arkivanov.essenty.statekeeper.StateKeeper
import kotlin.coroutines.CoroutineContext

class SharedLinksComponent(
    componentContext: ComponentContext,
    private val savedState: StateKeeper,
    private val controller: SharedLinksController,
    dispatcher: CoroutineContext,
) : ComponentContext by componentContext {
    private val coroutineScope = coroutineScope(dispatcher)
    /**
     * Seeded with the controller's current value so observers get the right state before the
     * collector below first runs.
     */
    private val _stateFlow = MutableStateFlow(
        SharedLinksComponentState(controller.stateFlow.value)
    )
    val stateFlow = _stateFlow.asStateFlow()

    /**
     * receiveAsFlow delivers each event to only one collector, not to all of them.
     */
    val eventFlow = controller.eventChannel.receiveAsFlow()

    init {
        coroutineScope.launch {
            controller.stateFlow.collectLatest { state ->
                _stateFlow.update { it.copy(sharedLinksState = state) }
            }
        }
    }

    fun requestSharedLink(shareLinkId: String) {
        // Runs on the controller's scope, not the component's, so a delete keeps running after the
        // component is destroyed and stops only when the controller's onDestroy cancels its scope.
        controller.coroutineScope.launch {
            val deleteResult = controller.fetchSharedLink(shareLinkId) {
                // A successful delete is mapped to a result carrying only the id, which lets the
                // controller drop that row.
                when (val result = controller.sharedLinksRepository.deleteSharedLink(shareLinkId)) {
                    is Failure -> result
                    is Success -> Success(shareLinkId)
                }
            }

            // Only failures produce an event; on success the row is removed by fetchSharedLink.
            if (deleteResult is Failure) {
                controller.eventChannel.send(RemoveFailed(ShareLinkId(shareLinkId)))
            }
        }
    }
}
