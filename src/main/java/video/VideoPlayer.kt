/*
 * Shows a poster image and a muted, looping ExoPlayer view of the video. The player is remembered
 * per video url and released by the DisposableEffect when the url changes or the player leaves the
 * composition. key recreates the TextureView for each new player.
 */
package video

import android.view.TextureView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import coil3.compose.AsyncImage

/**
 * Plays [videoUrl] in place, muted and looping, over its poster ([posterUrl]) while the first frame loads; [videoId], when
 * given, is the media item's id. The player is released when the video leaves the composition.
 */
@Composable
fun VideoPlayer(videoUrl: String, videoId: String?, modifier: Modifier = Modifier, posterUrl: String? = null) {
    // The poster is composed even for a blank url, which then shows alone.
    posterUrl?.let { AsyncImage(it, null, modifier.fillMaxSize(), contentScale = ContentScale.Crop) }
    if (videoUrl.isBlank()) return
    val context = LocalContext.current
    // Only a change of url rebuilds the player; a new videoId with the same url keeps the old
    // player and its media id.
    val player = remember(videoUrl) {
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.Builder().setUri(videoUrl).apply { videoId?.let { setMediaId(it) } }.build())
            volume = 0f
            repeatMode = Player.REPEAT_MODE_ONE
            playWhenReady = true
            prepare()
        }
    }
    DisposableEffect(player) { onDispose { player.release() } }
    // Without key, AndroidView's factory runs only once and would keep the first player's surface.
    key(player) { AndroidView({ TextureView(it).also(player::setVideoTextureView) }, modifier.fillMaxSize()) }
}
