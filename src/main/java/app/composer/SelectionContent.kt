package app.composer

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.capture.CaptureMode
import app.settings.VideoSettings
import app.video.VideoState
import app.widgets.VisibleIf

/**
 * Column that acts as one selectable tab: the whole column takes the click and reports its
 * selected state, with the content centred both ways.
 */
@Composable
fun SelectionContent(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    interactionSource: MutableInteractionSource?,
    indication: BorderIndication?,
    content: @Composable ColumnScope.() -> Unit,
) {

    // The caller's modifier comes first, so its size and padding constraints shape the clickable
    // area that selectable and fillMaxWidth add after it.
    Column(modifier = modifier
        .selectable(
            selected = selected,
            onClick = onClick,
            enabled = enabled,
            role = Role.Tab,
            interactionSource = interactionSource,
            indication = indication
        )
        .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally) {
        content()
    }

}

@Composable
fun CaptureOptionsContent(
    selected: Boolean,
    enabled: Boolean,
    mode: CaptureMode,
    modes: List<CaptureMode>,
    onAction: (Any) -> Unit,
    videoState: VideoState,
    videoSettings: VideoSettings,
) {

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
            VisibleIf(enabled && (mode == CaptureMode.SD_VIDEO || mode == CaptureMode.HD_VIDEO)) {
                VideoOptions(videoState, videoSettings, onAction)
            }
        }
        // Actions animate in and out with selection instead of toggling instantly.
        AnimatedVisibility(visible = selected) { CaptureActions(onAction) }
    }

}
