/*
 * Exposes whether the player has a previous or next media item as Compose state, readable by
 * anyone but written only here.
 */
package player.controls

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.media3.exoplayer.ExoPlayer
import app.player.awaitPlayerReady

class PlayerControls(val player: ExoPlayer) {
    var hasPrevious by mutableStateOf(player.hasPreviousMediaItem())
        private set

    var hasNext by mutableStateOf(player.hasNextMediaItem())
        private set

    // Keeps observing the player and never returns normally.
    suspend fun syncState(): Nothing {
        hasNext = player.hasNextMediaItem()
        hasPrevious = player.hasPreviousMediaItem()
        // The flags are refreshed once right away, and the same reads repeat inside the block
        // given to awaitPlayerReady.
        awaitPlayerReady(player) {
            hasNext = player.hasNextMediaItem()
            hasPrevious = player.hasPreviousMediaItem()
        }
    }
}
