/*
 * Shows the camera's latest frame and saves it as a photo. CameraPreview recomposes whenever
 * resultState emits a new bitmap. capture reads the same flow's current value, so the photo is the
 * frame current at the moment of the tap.
 */
package app.camera

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import app.camera2.CameraState
import java.io.File

/** What the camera sees: its latest frame, black until the first one comes. */
@Composable
fun CameraPreview(camera: CameraApi, state: CameraState) {
    val frame = camera.resultState.collectAsState().value
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        if (frame != null) Image(frame.asImageBitmap(), null, Modifier.fillMaxSize())
    }
}

/** Takes the camera's latest frame as a photo (a JPEG in the app's cache) and hands on its address; none while no frame has come. */
fun CameraApi.capture(context: Context, onCaptured: (Uri) -> Unit) {
    // With no frame yet, no file is written and the callback is not called.
    val frame = resultState.value ?: return
    // The millisecond timestamp gives each capture its own file name.
    val file = File(context.cacheDir, "camera-${System.currentTimeMillis()}.jpg")
    // Writes at JPEG quality 90; use closes the stream even if compress throws.
    file.outputStream().use { frame.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    onCaptured(Uri.fromFile(file))
}
