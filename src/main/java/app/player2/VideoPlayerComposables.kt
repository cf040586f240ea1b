package app.player2

import android.view.TextureView
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MergingMediaSource
import coil3.compose.AsyncImage
import lifecycle.rememberLifecycleObserver
import app.di3.PlaybackController
import app.di3.PlayerHolder
import player.controls.PlayerState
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
        mediaSource: MediaSource,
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
        mediaSource: MediaSource,
        title: String?,
        playbackController: PlaybackController,
        state: ComposeState?,
        settings: ContentScale?,
        modifier: Modifier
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
        val playerState = rememberPlayerState(exoPlayer)
            .also {
                PlayerSurface(exoPlayer, modifier.resizeToVideo(it.getVideoSize))
            }

        // Overlay shown only when the player state asks for it and a title is provided
        if (playerState.isEnabled && title != null) {
            // Drawn after the video view so it sits on top; nothing is shown when title is null
            // even if the state asks for it.
            AsyncImage(title, null, modifier, contentScale = settings ?: ContentScale.Fit)
        }
    }

    @Composable
    fun VideoFromUrls(
        videoUrl: String,
        audioUrl: String?,
        subtitle: String?,
        title: String?,
        state: ComposeState?,
        settings: ContentScale?,
        modifier: Modifier,
        videoPlaybackController: PlaybackController,
    ) {
        // The source is made once for its URLs, so a recomposition hands the controller the same one.
        val mediaSource = remember(videoUrl, audioUrl, subtitle) {
            // Build the video media item, with the optional subtitle and the video type
            val mediaItem: MediaItem = with(MediaItem.Builder()) {
                // The subtitle is applied only when given; the builder keeps its default otherwise.
                subtitle?.let { setMediaId(it) }
                setUri(videoUrl)
                setMimeType("video/*")
                build()
            }

            // Media source factory from the player holder
            val factory = playerHolder.mediaSourceFactory.value
            // The same factory builds both the video and the audio source, so the two items are loaded
            // with identical settings.
            val videoSource = factory.createMediaSource(mediaItem)

            // Optionally combine with a separate audio media source
            audioUrl?.let {
                val audioItem = MediaItem.Builder().apply {
                    setUri(it)
                    setMimeType("audio/*")
                }.build()

                // The merged source plays the two together; when audioUrl is null the video
                // source is used alone.
                MergingMediaSource(videoSource, factory.createMediaSource(audioItem))
            } ?: videoSource
        }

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

/** The player's observed state (media3's presentation state: the video's size, whether to cover the surface). */
@Composable
private fun rememberPlayerState(player: ExoPlayer): PlayerState {
    val state = remember { PlayerState(false) }
    LaunchedEffect(player) { state.refreshVideoSize(player) }
    return state
}

/** The player's video drawn on a TextureView (media3's surface type 2), let go when the view leaves. */
@Composable
private fun PlayerSurface(player: ExoPlayer, modifier: Modifier) {
    AndroidView(::TextureView, modifier, onRelease = { player.clearVideoTextureView(it) }, update = { player.setVideoTextureView(it) })
}

/** The view takes the video's aspect ratio once its size is known. */
private fun Modifier.resizeToVideo(size: Size?): Modifier = if (size == null) this else aspectRatio(size.width / size.height)
