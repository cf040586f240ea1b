/*
 * Fills its space with the camera controls around a live preview, wiring capture, close and switch
 * to the camera API. Switching suspends, so it runs in a scope tied to this composition, which
 * cancels the switch if the screen leaves.
 */
package app.camera

import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.LocalLifecycleOwner
import kotlinx.coroutines.launch
import mediaui.CameraControls

@Composable
fun CameraPreviewScreen(
  cameraController: CameraApi,
  modifier: Modifier,
  onClose: () -> Unit,
  onCaptured: (Uri) -> Unit
) {
  // Collected as state so that the controls and the preview recompose when the permission or
  // camera state changes.
  val cameraState = cameraController.state.collectAsState()
  val context = LocalContext.current
  val lifecycleOwner = LocalLifecycleOwner.current
  // Outlives recompositions but is cancelled when this composable leaves the composition.
  val scope = rememberCoroutineScope()
  Box(modifier = modifier.fillMaxSize()) {
    CameraControls(
      cameraState.value.permissionState,
      { cameraController.capture(context, onCaptured) },
      onClose,
      { scope.launch { cameraController.switchCamera(lifecycleOwner) } },
      null,
      stringResource(2131820768),
      { CameraPreview(cameraController, cameraState.value) }
    )
  }
}
