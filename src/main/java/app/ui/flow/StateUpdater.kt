/*
 * Replaces the state with a WithPrevious that pairs the new value with the current one. The write
 * is skipped when the value is unchanged, so the stored previous value survives repeats.
 */
package app.ui.flow

import androidx.compose.runtime.MutableState
import velvevio.WithPrevious
import kotlinx.coroutines.CoroutineScope

class StateUpdater(
    val state: MutableState<WithPrevious>,
    val newValue: Any?,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (this.state.value.value == this.newValue) return
        this.state.value = WithPrevious(
            this.newValue,
            this.state.value.value
        )
    }
}
