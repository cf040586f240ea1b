/*
 * Defines how self-playing video items are grouped and capped, and the scope through which their
 * content reads its play state and gets a player.
 */
package playback

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Items that play their videos by themselves together: at most [maxPlaying] of them at once, the first on screen first. */
data class AutoPlayGroup(val id: String, val maxPlaying: Int)

/** What an auto-play item's content sees: whether it plays now, and the player to draw while it does. */
interface AutoPlayScope {
    /**
     * True while this item is one of its group's playing items.
     */
    fun isPlaying(): Boolean

    /**
     * A composable, so item content must call it from its own composition.
     */
    @Composable
    fun VideoPlayer(videoUrl: String, videoId: String, modifier: Modifier, posterUrl: String)
}
