package app.player2

import actions.ActionCallback
import actions.ActionHost
import androidx.media3.exoplayer.source.MediaSource
import app.di3.PlaybackController

/**
 * Callback that runs its playback action only if the current media source in
 * [playbackController] still matches [mediaSource].
 */
class SourceMatchAction(
    host: ActionHost,
    val playbackController: PlaybackController,
    val mediaSource: MediaSource,
) : ActionCallback {

    override fun invokeIfSame() {
        val action = { playbackController.play() }
        // Compares against the source held at call time, so a source replaced after this callback
        // was created is never played.
        if (playbackController.currentSource.get() == mediaSource) {
            action()
        }
    }
}
