package app.ui5

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.ConditionalRequestCoroutine(
    enabled: Boolean,
    hasStarted: MutableState<Boolean>,
    didRequest: MutableState<Boolean>,
) {
    // Requests at most once: didRequest stays true after the first pass.
    if (enabled && hasStarted.value && !didRequest.value) {
        // Wait for the next frame before marking the request as done.
        withFrameNanos { }
        didRequest.value = true
    }
}
