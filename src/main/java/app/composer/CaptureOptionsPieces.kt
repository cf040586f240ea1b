/*
 * Supplies the three pieces the capture options panel places: the mode toggles, the upscale button
 * and the save and share row. None of them keeps state. Each turns a tap into an action object
 * (the mode preference, UpscaleAction, SaveAction or ShareAction) and passes it to onAction.
 */
package app.composer

import ai.x.grok.R
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.feed.OnPreferredMainMediaDisplayModeChanged
import app.messageactions.items.StatusIconContent
import image.api.model.DisplayMode
import image.api.model.ImagineFeatureConfig
import image.api.model.SaveAction
import image.api.model.ShareAction
import image.api.model.SuccessVideoState
import image.api.model.UpscaleAction
import image.api.model.VideoGenerationItem

/** The main media's display modes (image, SD or HD video), each by its icon; choosing one sends the user's preference. */
@Composable
fun ModeSelector(modes: List<DisplayMode>, mode: DisplayMode, onAction: (Any) -> Unit) {
    Row {
        modes.forEach {
            // The toggle's new checked value is ignored, so tapping any icon, including the
            // current mode's, sends that mode. The checked look follows only from mode, so it
            // changes once the caller passes a new one.
            IconToggleButton(it == mode, { _ -> onAction(OnPreferredMainMediaDisplayModeChanged(it)) }) { StatusIconContent(it) }
        }
    }
}

/** The shown video's options: a finished video not yet in HD offers its upscale. */
@Composable
fun VideoOptions(video: VideoGenerationItem, settings: ImagineFeatureConfig, onAction: (Any) -> Unit) {
    // Any other state, such as a video still generating or one that already has an HD URL, renders
    // nothing.
    if (video is SuccessVideoState && video.hdVideoUrl == null) TextButton({ onAction(UpscaleAction) }) { Text(stringResource(R.string.imagine_upscale)) }
}

/** The main media's actions: save and share. */
@Composable
fun CaptureActions(onAction: (Any) -> Unit) {
    Row {
        TextButton({ onAction(SaveAction) }) { Text(stringResource(R.string.imagine_save)) }
        TextButton({ onAction(ShareAction) }) { Text(stringResource(R.string.imagine_share)) }
    }
}
