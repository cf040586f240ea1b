/*
 * Turns the number of started registered lifecycles into a boolean flow. Each owner adds one on
 * start and subtracts one on stop, so with two started screens the count is 2, and the flow stays
 * true until both have stopped.
 */
package imagine.socket

import com.arkivanov.essenty.lifecycle.LifecycleOwner
import com.arkivanov.essenty.lifecycle.subscribe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * Tells the image feed controller whether the image WebSocket is wanted: [flow] is true while at
 * least one registered screen is started.
 */
class ScopeBoundService(scope: CoroutineScope) {
    /**
     * The count of registered owners that are started now; it begins at 0.
     */
    private val started = MutableStateFlow(0)

    /**
     * Eagerly starts collecting in scope at once, so value stays current with no collectors; the
     * initial false matches the count of 0.
     */
    val flow: StateFlow<Boolean> = started.map { it > 0 }.stateIn(scope, SharingStarted.Eagerly, false)

    fun register(owner: LifecycleOwner) {
        owner.lifecycle.subscribe(
            onStart = { started.update { it + 1 } },
            onStop = { started.update { it - 1 } },
        )
    }
}
