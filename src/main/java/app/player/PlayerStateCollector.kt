/*
 * Suspends in observeEvents, which is given the player and the listener that handles its events.
 */
package app.player

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

class PlayerStateCollector(
    private val player: ExoPlayer,
    private val listener: (Player, Player.Events) -> Unit
) {
    suspend fun collect() {
        observeEvents(player, listener)
    }
}
