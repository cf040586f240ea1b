/*
 * Wraps the shared ModelSelector in a Box that carries the caller's modifier, and forwards the
 * expand state and its events unchanged.
 */
package app.modelselector

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.Expandable
import app.ui.helpers2.ModelSelector
import dev.chrisbanes.haze.HazeState

/** The model selector's menu over the conversation, at its top: open while [state] is expanded (ModelSelector). */
@Composable
fun ModelSelectorOverlay(state: Expandable, hazeState: HazeState, modifier: Modifier, onEvent: (ChatModelEvent) -> Unit) {
    Box(modifier) {
        // The inner selector gets a plain Modifier, so its size and placement come only from the
        // Box.
        ModelSelector(state, null, Modifier, onEvent)
    }
}
