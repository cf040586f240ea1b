/*
 * Attaches a lifecycle observer in a DisposableEffect and removes it on dispose. The effect is
 * keyed on the lifecycle and both keys, so a change to any of them detaches the old observer and
 * attaches a new one.
 */
package lifecycle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * Runs [onResume] each time the screen's lifecycle resumes (at once when it is resumed already) while it stays in the
 * composition; new keys observe anew.
 */
@Composable
fun rememberLifecycleObserver(key1: Any?, key2: Any?, onResume: () -> Unit) {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    DisposableEffect(lifecycle, key1, key2) {
        // The observer keeps the onResume it was created with; a new lambda takes effect only when
        // a key or the lifecycle changes. Other events are ignored.
        val observer = LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_RESUME) onResume() }
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }
}
