package mediaui

import ai.x.grok.GrokApplication
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.analytics.BooleanFlag
import app.image2.loadAspectRatio
import coil3.compose.AsyncImage
import grok.model.GrokMedia
import image.api.model.FailedVideoState
import image.api.model.InProgressVideoState
import image.api.model.SuccessVideoState
import image.api.model.VideoGenerationItem
import playback.VideoPlayback

/** A picture from [url], filling its bounds. */
@Composable
fun MediaImage(url: String, modifier: Modifier, contentDescription: String?) {
    AsyncImage(url, contentDescription, modifier, contentScale = ContentScale.Crop)
}

/**
 * The selected finished video, played in the pool's player at the image's [aspectRatio], in HD once it has been
 * upscaled, under the image's cover while the player asks for one ([isBlurred]: the Haze stand-in blurs nothing).
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun SelectedVideoPlayer(pool: VideoPlayback, video: SuccessVideoState, aspectRatio: Float, coverUrl: String, isBlurred: Boolean) {
    val modifier = Modifier.fillMaxWidth().aspectRatio(aspectRatio).testTag("main_video")
    pool.player.VideoFromUrls(video.hdVideoUrl ?: video.videoUrl, video.selectedAudioUrl, null, coverUrl, null, ContentScale.Fit, modifier, pool.controller)
}

/** Whether [flag]'s gate is on (off until the app's feature config has answered). */
@Composable
fun isFeatureEnabled(flag: BooleanFlag): Boolean {
    val context = LocalContext.current
    return produceState(false, flag) {
        value = (context.applicationContext as GrokApplication).component().featureConfigRepository.get().checkGate(flag)
    }.value
}

/** A video generation's icon: made (play it), being made, or failed. */
@Composable
fun rememberGenerationIcon(state: VideoGenerationItem): ImageVector = when (state) {
    is SuccessVideoState -> Icons.Filled.PlayArrow
    is InProgressVideoState -> Icons.Filled.Refresh
    is FailedVideoState -> Icons.Filled.Warning
}

/** The picture's width over its height once the image loader has it (square until then): [loadAspectRatio]. */
@Composable
fun rememberImageAspectRatio(image: GrokMedia): State<Float> {
    val context = LocalContext.current
    return produceState(1f, image) { loadAspectRatio(this, context, image, context.resources) }
}

/** A status over media: light text on a dark veil. */
@Composable
fun StatusOverlay(text: String, modifier: Modifier) {
    Text(text, modifier.clip(RoundedCornerShape(8.dp)).background(Color(0x99000000)).padding(horizontal = 12.dp, vertical = 6.dp), color = Color.White)
}
