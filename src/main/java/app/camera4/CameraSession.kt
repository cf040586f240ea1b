package app.camera4

import app.coroutine3.x_2
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.X_2
import app.camera.CameraApi
import app.camera.CameraDevice
import app.camera.PhotoViewModel
import app.ui.screens.CameraConfig
import dg.H0_2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class CameraSession(
    config: CameraConfig,
    device: CameraDevice,
    frameConfigLoader: FrameConfigLoader,
    scope: CoroutineScope,
    dispatcher: x_2,
    coroutineContext: CoroutineContext,
    context: Context
) : CameraApi {
    /**
     * Every member below delegates to this single controller, built once per session with the
     * given loader.
     */
    private val controller = PhotoViewModel(
        scope,
        config,
        device,
        dispatcher,
        coroutineContext,
        context, X_2(
            22, frameConfigLoader
        )
    )

    /**
     * The result state is the controller's event flow, not its state flow.
     */
    override val resultState: H0_2
        get() = controller.eventFlow

    override val state: H0_2
        get() = controller.stateFlow

    override fun setEnabled(enabled: Boolean) {
        // The flag goes straight to background playback.
        controller.setBackgroundPlayback(enabled)
    }

    override fun bindLifecycle(lifecycleOwner: LifecycleOwner) {
        controller.bindLifecycle(lifecycleOwner)
    }

    override suspend fun start(lifecycleOwner: LifecycleOwner) = controller.awaitLifecycleReady(lifecycleOwner)

    override fun setZoom(zoomLevel: Float) {
        controller.setZoom(zoomLevel)
    }

    override fun attachContext(context: Context) {
        controller.applyContext(context)
    }

    override fun setTimeRange(fromMs: Long, toMs: Long) {
        // Both bounds are passed through unchanged as a pan.
        controller.setPan(fromMs, toMs)
    }
}
