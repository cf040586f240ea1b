/*
 * Declares what callers can do with the camera: read its latest frame and state as StateFlows, and
 * enable, start, bind, switch, zoom and focus it. Starting and switching suspend and need a
 * LifecycleOwner, while the other calls do not suspend. CameraPreview and CameraPreviewScreen read
 * both flows and call switchCamera.
 */
package app.camera

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.ui.geometry.Offset
import androidx.lifecycle.LifecycleOwner
import app.camera2.CameraState
import kotlinx.coroutines.flow.StateFlow

/**
 * The voice session's camera (app.camera4.CameraSession): its frames, its state and its controls.
 */
interface CameraApi {
    /** The latest camera frame; null while no frame is available. */
    val resultState: StateFlow<Bitmap?>

    val state: StateFlow<CameraState>

    fun setEnabled(enabled: Boolean)

    fun bindLifecycle(lifecycleOwner: LifecycleOwner)

    suspend fun start(lifecycleOwner: LifecycleOwner)

    /** Turns the camera the other way (front or back) and binds it again. */
    suspend fun switchCamera(lifecycleOwner: LifecycleOwner)

    fun setZoom(zoomLevel: Float)

    fun attachContext(context: Context)

    /** Shows the focus indicator at the first offset and focuses the camera at the second. */
    fun setTimeRange(fromMs: Offset, toMs: Offset)
}
