package app.player2

import androidx.compose.runtime.Composable
import androidx.media3.exoplayer.ExoPlayer
import B3.v_2
import L5.C
import L5.t_2
import Z3.w_2
import c6.K
import c6.a_2
import com.google.android.gms.internal.measurement.F1_2
import com.google.android.gms.internal.play_billing.i_2
import app.ui.dialogs.d_2
import lifecycle.rememberLifecycleObserver
import app.di3.PlaybackController
import app.di3.PlayerHolder
import playerstate.ComposeState

/**
 * Core Composables for video player UI.
 */
class VideoPlayerComposables(
    val playerHolder: PlayerHolder
) {

    @Composable
    fun PlayerContent(
        playbackController: PlaybackController,
        mediaSource: a_2,
        state: ComposeState?,
    ) {
        // Keep the controller bound to this media source while it stays in the composition.
        rememberLifecycleObserver(mediaSource, null) {
            // Attaching is keyed on mediaSource, so a new source rebinds the controller while an
            // unchanged one does not.
            playbackController.attach(mediaSource, state)
        }
    }

    @Composable
    fun VideoWithControls(
        mediaSource: a_2,
        title: String?,
        playbackController: PlaybackController,
        state: ComposeState?,
        settings: w_2?,
        modifier: v_2
    ) {
        // Bind the media source to the controller
        PlayerContent(
            playbackController = playbackController,
            mediaSource = mediaSource,
            state = state
        )

        // Obtain the active ExoPlayer instance from the controller
        val exoPlayer: ExoPlayer = playbackController.exoPlayerProvider.getExoPlayer()

        // Observe player state and render the video view
        val playerState = F8.a_2.n0(exoPlayer)
            .also {
                i_2.w(exoPlayer, F1_2.R(modifier, settings, it.b()), 2)
            }

        // Overlay shown only when the player state asks for it and a title is provided
        if (playerState.a() && title != null) {
            // Drawn after the video view so it sits on top; nothing is shown when title is null
            // even if the state asks for it.
            d_2.e(title, null, modifier, null, settings, null)
        }
    }

    @Composable
    fun VideoFromUrls(
        videoUrl: String,
        audioUrl: String?,
        subtitle: String?,
        title: String?,
        state: ComposeState?,
        settings: w_2?,
        modifier: v_2,
        videoPlaybackController: PlaybackController,
    ) {
        // Build the video media item, with the optional subtitle and the video type
        val mediaItem: C = with(t_2()) {
            // The subtitle is applied only when given; the builder keeps its default otherwise.
            subtitle?.let { b(it) }
            d(videoUrl)
            c("video/*")
            a()
        }

        // Media source factory from the player holder
        val factory = playerHolder.mediaSourceFactory.value
        // The same factory builds both the video and the audio source, so the two items are loaded
        // with identical settings.
        val videoSource = factory.a(mediaItem)

        // Optionally combine with a separate audio media source
        val mediaSource = audioUrl?.let {
            val audioItem = t_2().apply {
                d(it)
                c("audio/*")
            }.a()

            // K wraps the two sources so they play together; when audioUrl is null the video
            // source is used alone.
            K(videoSource, factory.a(audioItem))
        } ?: videoSource

        // Render the video view with controls
        VideoWithControls(
            mediaSource = mediaSource,
            title = title,
            playbackController = videoPlaybackController,
            state = state,
            settings = settings,
            modifier = modifier,
        )
    }
}
