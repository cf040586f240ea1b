/*
 * Lets one item of an auto-play group register with the feed's autoplay controller and decide, on
 * each recomposition, whether it plays. The decision and an entry point to the shared player reach
 * the item's content through an AutoPlayScope. Registration sits in a DisposableEffect, so joining
 * and leaving follow the item's time in composition.
 */
package autoplay

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.di3.PlaybackController
import app.player2.VideoPlayerComposables
import media.LocalMediaEnvironment
import playback.AutoPlayGroup
import playback.AutoPlayScope
import video.LocalVideoAutoplayController

/** The player that auto-play items draw their videos with (the screen that shows them provides it). */
val LocalAutoPlayVideoPlayer = staticCompositionLocalOf<VideoPlayerComposables?> { null }

/**
 * One item of [group]: while it is composed with a [mediaSource] it takes its turn in the group, and it plays when the
 * feed's videos play by themselves (LocalVideoAutoplayController) and it is the focused one or among the group's first.
 */
@Composable
fun AutoPlayItem(
    group: AutoPlayGroup,
    index: Int,
    mediaSource: String?,
    modifier: Modifier,
    isFocused: Boolean,
    content: @Composable (AutoPlayScope) -> Unit,
) {
    val controller = LocalVideoAutoplayController.current
    val player = LocalAutoPlayVideoPlayer.current
    // A media environment whose controller is not a PlaybackController counts as absent, which
    // rules out playing.
    val playbackController = LocalMediaEnvironment.current?.playbackController as? PlaybackController
    if (controller != null && mediaSource != null) {
        // Keyed on controller, group and index: a change to any of them leaves under the old key
        // before joining under the new one. When controller or mediaSource turns null, the effect
        // leaves composition and onDispose runs leave as well.
        DisposableEffect(controller, group, index) {
            controller.join(group.id, index)
            onDispose { controller.leave(group.id, index) }
        }
    }
    // All four inputs must be present; then an unfocused item plays only if the controller counts
    // it among the group's first.
    val playing = controller != null && player != null && playbackController != null && mediaSource != null &&
        (isFocused || controller.isAmongFirst(group, index))
    val scope = object : AutoPlayScope {
        override fun isPlaying(): Boolean = playing

        @Composable
        override fun VideoPlayer(videoUrl: String, videoId: String, modifier: Modifier, posterUrl: String) {
            // Needs both a player and a PlaybackController, the same state in which playing can be
            // true; the video is cropped to fill the modifier's bounds.
            player!!.VideoFromUrls(videoUrl, null, videoId, null, null, ContentScale.Crop, modifier, playbackController!!)
        }
    }
    Box(modifier) { content(scope) }
}
