/*
 * Lays out the capture options panel. A top row holds the display-mode selector at the start and
 * the video options at the end, and the save and share actions sit below it. Every control reports
 * through the single onAction callback, so the caller decides what each action object means.
 */
package app.composer

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.widgets.VisibleIf
import image.api.model.DisplayMode
import image.api.model.ImagineFeatureConfig
import image.api.model.VideoGenerationItem

/**
 * enabled controls both parts of the top row, while selected controls only the action row. The
 * mode also decides whether the video options can show, so an image mode never shows them, even
 * when enabled.
 */
@Composable
fun CaptureOptionsContent(
    selected: Boolean,
    enabled: Boolean,
    mode: DisplayMode,
    modes: List<DisplayMode>,
    onAction: (Any) -> Unit,
    videoState: VideoGenerationItem,
    videoSettings: ImagineFeatureConfig,
) {

    // Only start, end and bottom are padded here; the gap at the top comes from the row's own top
    // padding.
    Column(modifier = Modifier
        .padding(start = 12.dp, end = 12.dp, bottom = 12.dp)
        .fillMaxWidth()) {
        Row(modifier = Modifier.padding(top = 12.dp),
            verticalAlignment = Alignment.CenterVertically) {
            // The mode selector and video options disappear together when disabled, while the
            // action row still depends only on selected.
            VisibleIf(enabled) { ModeSelector(modes, mode, onAction) }
            // The weighted spacer pushes the video options to the far end of the row and keeps the
            // mode selector at the start.
            Spacer(modifier = Modifier.weight(1f))
            // Video options only apply to the video modes
            VisibleIf(enabled && (mode == DisplayMode.SD_VIDEO || mode == DisplayMode.HD_VIDEO)) {
                // VideoOptions may still draw nothing, for example for a video that already has
                // its HD version.
                VideoOptions(videoState, videoSettings, onAction)
            }
        }
        // Actions animate in and out with selection instead of toggling instantly.
        AnimatedVisibility(visible = selected) { CaptureActions(onAction) }
    }

}
