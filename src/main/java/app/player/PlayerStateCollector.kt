package app.player

import androidx.media3.exoplayer.ExoPlayer
import app.support.CameraServiceProvider

class PlayerStateCollector(
    private val player: ExoPlayer,
    private val listener: (CompletedStatus, StateOwner) -> Unit
) {
    /**
     * Delegates entirely to observeEvents, returning or throwing exactly when that call does.
     */
    suspend fun collect() {
        CameraServiceProvider.observeEvents(player, listener)
    }
}
