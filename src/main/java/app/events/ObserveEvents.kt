/*
 * Drains the channel inside a LaunchedEffect keyed on it, so each event is received once, and
 * leaving composition or passing a different channel cancels the loop.
 */
package app.events

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.channels.ReceiveChannel

/** Hands each event of [events] to [onEvent] with the screen's context, while the caller is on screen. */
@Composable
fun <T> ObserveEvents(events: ReceiveChannel<T>, onEvent: (T, Context) -> Unit) {
    val context = LocalContext.current
    LaunchedEffect(events) {
        for (event in events) onEvent(event, context)
    }
}
