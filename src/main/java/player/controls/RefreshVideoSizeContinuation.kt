/*
 * Wraps a PlayerState and a player so invoking it runs refreshVideoSize with that player.
 */
package player.controls

import androidx.media3.exoplayer.ExoPlayer

internal class RefreshVideoSizeContinuation(private val owner: PlayerState, private val player: ExoPlayer?) { suspend operator fun invoke() { owner.refreshVideoSize(player) } }
