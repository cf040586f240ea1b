package app.ui.flow

import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import app.snackbar.SnackbarEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class ForwardingCollector(
    val `$this_forwardTo`: Flow<Any?>,
    val snackbarHostState: SnackbarHostState
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Collection suspends until the source flow completes or the caller's coroutine is
        // cancelled.
        this.`$this_forwardTo`.collect { value ->
            // showSnackbar suspends until the snackbar is dismissed or its action is taken, so the
            // next event waits; onAction runs only for the action, onResult for every outcome.
            val event = value as SnackbarEvent
            val result = snackbarHostState.showSnackbar(event.message, event.actionLabel)
            if (result == SnackbarResult.ActionPerformed) {
                event.onAction()
            }
            event.onResult(result)
        }
    }
}
