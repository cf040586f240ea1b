package player.controls

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.media3.exoplayer.ExoPlayer
import app.support.CameraServiceProvider
import playback.hasNextItem
import playback.hasPreviousItem

/**
 * Compose state, so readers recompose on change; the private setters leave all writes to
 * syncState.
 */
class PlayerControls(val player: ExoPlayer) {
    var hasPrevious by mutableStateOf(player.hasPreviousItem())
        private set

    var hasNext by mutableStateOf(player.hasNextItem(true))
        private set

    // Keeps observing the player and never returns normally.
    suspend fun syncState(): Nothing {
        // Refreshed before waiting, so the state is current straight away.
        hasNext = player.hasNextItem(true)
        hasPrevious = player.hasPreviousItem()
        CameraServiceProvider.awaitPlayerReady(player) { hasPrevious = player.hasPreviousItem() }
    }
}
