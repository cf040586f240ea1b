/*
 * Composes the box and its content only while not playing; while playing, nothing is composed and
 * nothing takes layout space.
 */
package toggles

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Shows [content] (a play mark) while the video isn't playing; a playing video shows itself. */
@Composable
fun PlaybackIndicator(isPlaying: Boolean, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    if (!isPlaying) Box(modifier) { content() }
}
