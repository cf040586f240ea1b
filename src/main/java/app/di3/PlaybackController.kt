/*
 * Wraps one lazily built ExoPlayer and a volume state flow. attach hands a source to the player
 * only when it is a different instance from the last one, then runs SourceMatchAction. play,
 * setActive and setVolume all act on that same player. setVolume is the only writer of the player
 * flow, and it updates the flow after the player's volume.
 */
package app.di3

import actions.ActionHost
import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import app.player2.SourceMatchAction
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import playerstate.ComposeState

/**
 * The user's video playback, shared by the media screens (one per user graph): the state of its player, which the
 * media actions read (audio is left out while it is muted), and the one player the screens' videos play in.
 */
class PlaybackController(context: Context) : ActionHost {
    /**
     * Typed read-only for callers, but setVolume casts it back to write, so it must stay a
     * MutableStateFlow.
     */
    val player: StateFlow<PlayerState> = MutableStateFlow(PlayerState())

    val exoPlayerProvider = ExoPlayerProvider(context)

    /** The source the player was last given. */
    val currentSource = AtomicReference<MediaSource?>(null)

    /** A new source replaces the player's item and plays; the one it holds already is kept (not loaded again). */
    fun attach(source: MediaSource, state: ComposeState?) {
        // getAndSet swaps the source atomically and compares by reference: attaching the same
        // instance again skips setMediaSource and prepare, while an equal but distinct instance is
        // loaded again.
        if (currentSource.getAndSet(source) !== source) {
            exoPlayerProvider.getExoPlayer().run {
                setMediaSource(source)
                prepare()
            }
        }
        // This runs on every attach, including when the source was unchanged.
        SourceMatchAction(this, this, source).invokeIfSame()
    }

    fun play() = exoPlayerProvider.getExoPlayer().play()

    /** Plays while [active] (the video's page is shown), else pauses. */
    fun setActive(active: Boolean) = exoPlayerProvider.getExoPlayer().run { if (active) play() else pause() }

    /** Mutes (0) or unmutes (1) the player; the media's state follows it (MainMedia.isVideoMuted). */
    fun setVolume(volume: Float) {
        exoPlayerProvider.getExoPlayer().volume = volume
        (player as MutableStateFlow).value = PlayerState(volume)
    }
}

/** The user's player, built on first use (on the main thread, where the screens ask for it). */
class ExoPlayerProvider(private val context: Context) {
    /**
     * by lazy is synchronized by default, so concurrent first calls still build a single player.
     */
    private val player by lazy { ExoPlayer.Builder(context).build() }

    fun getExoPlayer(): ExoPlayer = player
}

/** What the media screens read of the player: its volume, 0 when muted. */
data class PlayerState(val volume: Float = 1f)
