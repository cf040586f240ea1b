/*
 * Wraps one MutableStateFlow whose content depends on kind: 1 starts as a boolean flag, 2 as a
 * Status, and any other kind as null for a pending request. setState and getState serve the Status
 * use, awaitWithTimeout the boolean use, and updateState the pending-request use. Each method
 * casts the value to its own type, so it must only be called on a holder of the matching kind.
 */
package app.permission

import app.status.FinalStatus
import app.status.InitialStatus
import app.status.OrderedStatus
import app.status.ResetStatus
import app.status.Status
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration.Companion.seconds

internal class StateHolder(kind: Int) {

    private val state: MutableStateFlow<Any?> = when (kind) {
        1 -> MutableStateFlow<Any?>(false)
        2 -> MutableStateFlow<Any?>(InitialStatus)
        else -> MutableStateFlow<Any?>(null)
    }

    fun setState(newState: Status) {
        // For example, an ordered status of order 3 stays when order 2 or 3 arrives and is
        // replaced by order 4.
        state.update { value ->
            // An ordered status only gives way to a higher order; a final status is kept
            when (val old = value as Status) {
                is ResetStatus, InitialStatus -> newState
                is OrderedStatus -> if (newState.order <= old.order) old else newState
                is FinalStatus -> old
            }
        }
    }

    fun getState(): Status = state.value as Status

    suspend fun awaitWithTimeout(): Result<Unit> {
        // Setting false first means a true stored before this call does not end the wait.
        state.value = false
        val timeout = 2.seconds
        // If no true arrives within two seconds, the result is a failure.
        val result = withTimeoutOrNull(timeout) {
            state.first { it == true }
            Result.success(Unit)
        }

        return result ?: Result.failure(RuntimeException("Time out after $timeout"))
    }

    suspend fun updateState(request: Any?): Any? {
        val deferred = CompletableDeferred<Any?>()
        // The new request replaces the old one in one atomic step. Its result and error callbacks
        // clear the state to null before they complete the deferred.
        val previous = state.getAndUpdate {
            PendingRequest(
                request,
                { result: Any? ->
                    state.value = null
                    deferred.complete(result)
                },
                { error: Throwable ->
                    state.value = null
                    deferred.completeExceptionally(error)
                },
                { deferred.cancel() }
            )
        }
        // A request that is still waiting gets cancelled once a new one replaces it
        (previous as PendingRequest?)?.onCancel?.invoke()
        return deferred.await()
    }
}
