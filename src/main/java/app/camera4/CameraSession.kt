/*
 * Implements CameraApi by forwarding each call to one PhotoViewModel built from the constructor
 * arguments, so the session keeps no state of its own. Results and camera state come from that
 * controller's two StateFlows. Lifecycle binding, start, switching, zoom, context and pan calls
 * pass straight through, and the two suspend calls wait on the controller.
 */
package app.camera4

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.ui.geometry.Offset
import androidx.lifecycle.LifecycleOwner
import app.camera.CameraApi
import app.camera.CameraDevice
import app.camera.PhotoViewModel
import app.camera2.CameraState
import app.ui.screens.CameraConfig
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

class CameraSession(
    config: CameraConfig,
    device: CameraDevice,
    frameConfigLoader: FrameConfigLoader,
    scope: CoroutineScope,
    dispatcher: CoroutineDispatcher,
    coroutineContext: CoroutineContext,
    context: Context
) : CameraApi {
    private val controller = PhotoViewModel(
        scope,
        config,
        device,
        dispatcher,
        coroutineContext,
        context, frameConfigLoader
    )

    /**
     * Both flows are read from the controller on each access, so collectors observe its flows
     * directly.
     */
    override val resultState: StateFlow<Bitmap?>
        get() = controller.eventFlow

    override val state: StateFlow<CameraState>
        get() = controller.stateFlow

    override fun setEnabled(enabled: Boolean) {
        controller.setBackgroundPlayback(enabled)
    }

    override fun bindLifecycle(lifecycleOwner: LifecycleOwner) {
        controller.bindLifecycle(lifecycleOwner)
    }

    override suspend fun start(lifecycleOwner: LifecycleOwner) = controller.awaitLifecycleReady(lifecycleOwner)

    override suspend fun switchCamera(lifecycleOwner: LifecycleOwner) = controller.updateMode(lifecycleOwner)

    override fun setZoom(zoomLevel: Float) {
        controller.setZoom(zoomLevel)
    }

    override fun attachContext(context: Context) {
        controller.applyContext(context)
    }

    /**
     * The two Offset arguments are handed on unchanged as the start and end of the pan.
     */
    override fun setTimeRange(fromMs: Offset, toMs: Offset) {
        controller.setPan(fromMs, toMs)
    }
}
