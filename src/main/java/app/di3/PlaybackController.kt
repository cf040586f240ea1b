package app.di3

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The user's video playback, shared by the media screens (one per user graph): the state of its player, which the
 * media actions read (audio is left out while it is muted).
 */
class PlaybackController {
    val player: StateFlow<PlayerState> = MutableStateFlow(PlayerState())
}

/** What the media screens read of the player: its volume, 0 when muted. */
data class PlayerState(val volume: Float = 1f)
