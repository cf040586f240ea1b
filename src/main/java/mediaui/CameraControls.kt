package mediaui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ai.x.grok.R
import app.camera.permission.CameraPermissionState

/**
 * A camera screen's controls over its [preview]: its [title], then close, take a photo and turn the camera round; without
 * the camera permission, the preview gives way to the request to allow it. [overlay] is drawn over the preview.
 */
@Composable
fun CameraControls(
    permission: CameraPermissionState,
    onCapture: () -> Unit,
    onClose: () -> Unit,
    onSwitch: () -> Unit,
    overlay: (@Composable () -> Unit)?,
    title: String,
    preview: @Composable () -> Unit,
) {
    Box(Modifier.fillMaxWidth()) {
        if (permission.hasCameraPermission) preview() else Text(stringResource(R.string.camera_permission_needed), Modifier.align(Alignment.Center))
        overlay?.invoke()
        Text(title, Modifier.align(Alignment.TopCenter).padding(16.dp))
        Row(Modifier.align(Alignment.BottomCenter).padding(16.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            TextButton(onClose) { Text(stringResource(R.string.camera_close)) }
            TextButton(onCapture, enabled = permission.hasCameraPermission) { Text(stringResource(R.string.camera_capture)) }
            TextButton(onSwitch, enabled = permission.hasCameraPermission) { Text(stringResource(R.string.camera_switch)) }
        }
    }
}
