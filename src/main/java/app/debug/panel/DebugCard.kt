/*
 * Wraps debug content in a Material 3 card with default styling.
 */
package app.debug.panel

import androidx.compose.material3.Card
import androidx.compose.runtime.Composable

/** A card of debug values over the screen (voice mode's latency). */
@Composable
fun DebugCard(content: @Composable () -> Unit) {
    Card { content() }
}
