package modifiers

import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned

/** Tells [onChanged] each time the element comes into the window's view (some of it placed on screen) or leaves it. */
fun Modifier.onVisibilityChanged(onChanged: (Boolean) -> Unit): Modifier = composed {
    val shown = remember { booleanArrayOf(false) }
    DisposableEffect(Unit) { onDispose { if (shown[0]) onChanged(false) } }
    onGloballyPositioned { coordinates ->
        val visible = coordinates.isAttached && !coordinates.boundsInWindow().isEmpty
        if (visible != shown[0]) {
            shown[0] = visible
            onChanged(visible)
        }
    }
}
