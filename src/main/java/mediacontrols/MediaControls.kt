/*
 * Draws the main media's overlay controls in a column. A mute toggle comes first, shown only for a
 * made video outside image mode, then the capture options whenever a video is selected. Taps leave
 * through onEvent, and animate actions are first turned into events by the caller's mapping.
 */
package mediacontrols

import ai.x.grok.R
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.composer.CaptureOptionsContent
import app.di3.PlaybackController
import app.feed.AppEvent
import image.api.model.AnimateAction
import image.api.model.DisplayMode
import image.api.model.ImagineFeatureConfig
import image.api.model.VideoGenerationItem
import model.MediaEvent

/** What the main media's controls show: its selected video (made or being made), the display modes it offers, and the feed's config. */
data class MediaControlsState(
    val video: VideoGenerationItem?,
    val modes: List<DisplayMode>,
    val config: ImagineFeatureConfig,
)

/**
 * The main media's controls while [visible]: with a selected video, the first commit's display mode selector with the
 * video's options and actions (each of [actions] handed on as the feed's event), and while a made video [hasVideo]
 * plays, its sound on or off.
 */
@Composable
fun MediaControls(
    visible: Boolean,
    state: MediaControlsState,
    hasVideo: Boolean,
    actions: (AnimateAction) -> AppEvent,
    displayMode: DisplayMode,
    playerController: PlaybackController,
    volumeState: State<Float>,
    onEvent: (MediaEvent) -> Unit,
    modifier: Modifier,
) {
    /**
     * Returns before composing anything, so hidden controls leave the composition.
     */
    if (!visible) return
    Column(modifier) {
        if (hasVideo && displayMode != DisplayMode.IMAGE) {
            // Muted means exactly zero. For example, at volume 0.4 the button says mute and a tap
            // sets 0; at volume 0 it says unmute and a tap sets 1.
            val muted = volumeState.value == 0f
            TextButton({ playerController.setVolume(if (muted) 1f else 0f) }) {
                Text(stringResource(if (muted) R.string.video_unmute else R.string.video_mute))
            }
        }
        // Any selected video shows the options, whether made or still being made, even when
        // hasVideo is false; other values are cast to MediaEvent.
        state.video?.let { video ->
            CaptureOptionsContent(true, true, displayMode, state.modes, { onEvent(if (it is AnimateAction) actions(it) else it as MediaEvent) }, video, state.config)
        }
    }
}
