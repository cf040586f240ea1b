/*
 * Tracks an ExoPlayer's display video size and an enabled flag as Compose state. refreshVideoSize
 * sets both at once and then repeats the update inside the block given to awaitPlayerReady.
 * computeVideoSize derives the display size from the frame size and pixel aspect ratio.
 */
package player.controls

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Size
import androidx.media3.exoplayer.ExoPlayer
import app.player.awaitPlayerReady

internal class PlayerState(val retainOnEmpty: Boolean) {

    private var videoSize by mutableStateOf<Size?>(null)
    private var enabled by mutableStateOf(true)

    val isEnabled: Boolean get() = enabled

    val getVideoSize: Size? get() = videoSize

    /**
     * Only ever sets enabled to true. With no player it stays true or becomes true unless
     * retainOnEmpty is set. Otherwise it turns true when there is no video and retainOnEmpty is
     * false, or when video exists but command 30 is unavailable or track type 2 is not selected.
     */
    fun updateEnabled(player: ExoPlayer?) {
        val hasVideo = player != null && player.isCommandAvailable(30) &&
                !player.currentTracks.groups.isEmpty()

        if (player == null) {
            enabled = enabled || !retainOnEmpty
            return
        }
        if (!retainOnEmpty && !hasVideo) {
            enabled = true
        }
        if (hasVideo &&
                (!player.isCommandAvailable(30) || !player.currentTracks.isTypeSelected(2))) {
            enabled = true
        }
    }

    var pendingJob: Any? = null

    suspend fun refreshVideoSize(player: ExoPlayer?) {
        videoSize = computeVideoSize(player)
        updateEnabled(player)
        // A null player leaves a null size and returns without waiting.
        player ?: return
        awaitPlayerReady(player) {
            videoSize = computeVideoSize(player)
            updateEnabled(player)
        }
    }

    companion object {
        fun computeVideoSize(player: ExoPlayer?): Size? {
            player ?: return null
            val size = Size(player.videoSize.width.toFloat(), player.videoSize.height.toFloat())
            // A zero width or height means the size is unknown, so null is returned.
            if (size.width == 0f || size.height == 0f) return null

            // Apply the pixel aspect ratio to the frame size.
            val scale = player.videoSize.pixelWidthHeightRatio.toDouble()
            // One axis is shrunk and neither is grown. For 1920×1080, a ratio of 0.5 gives
            // 960×1080 and a ratio of 2.0 gives 1920×540.
            val adjusted = when {
                scale < 1.0 -> size.copy(width = size.width * scale.toFloat())
                scale > 1.0 -> size.copy(height = size.height / scale.toFloat())
                else -> size
            }

            return adjusted
        }
    }
}
