/*
 * Hands the screen's player pool down the composition and turns a PlaybackController's player into
 * Compose state. Volume is derived from the controller's player flow, and play state is tracked
 * through listener callbacks on its ExoPlayer. Both helpers must be called from a composition.
 */
package playerpool

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.media3.common.Player
import app.di3.PlaybackController
import playback.PlayState
import playback.VideoPlayback

/** The player pool the main media's videos play in (the screen that shows the main media provides it). */
val LocalPlayerPool = staticCompositionLocalOf<VideoPlayback> { error("No player pool provided") }

/** The player's volume, 0 while muted. */
@Composable
fun PlaybackController.rememberVolumeState(): State<Float> {
    val state = player.collectAsState()
    // The remember is keyed on the collected State, so the derived state is built once. Readers
    // recompose only when the volume value itself changes, not on every player emission.
    return remember(state) { derivedStateOf { state.value.volume } }
}

/** Whether the player plays now, followed while composed. */
@Composable
fun PlaybackController.rememberPlayState(): PlayState {
    val exoPlayer = exoPlayerProvider.getExoPlayer()
    // Seeded from isPlaying so the first frame is right before any callback arrives. A different
    // ExoPlayer instance resets the seed.
    var playing by remember(exoPlayer) { mutableStateOf(exoPlayer.isPlaying) }
    // Keyed on the same player, so switching instances removes the old listener and registers a
    // new one.
    DisposableEffect(exoPlayer) {
        val listener = object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                playing = isPlaying
            }
        }
        exoPlayer.addListener(listener)
        // Removing the listener on dispose stops the player from writing into state that has left
        // the composition.
        onDispose { exoPlayer.removeListener(listener) }
    }
    // Whenever isPlaying is false, including while buffering or ended, the result is PAUSED.
    return if (playing) PlayState.PLAYING else PlayState.PAUSED
}
