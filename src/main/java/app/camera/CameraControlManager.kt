/*
 * Keeps the camera's zoom range and the focus indicator position in one state flow, and drives
 * zoom and tap-to-focus through CameraControl. On construction it starts two collectors on a
 * supervisor scope. One copies the camera's zoom LiveData into the state. The other hands each new
 * state to FocusIndicatorTimeout. zoomBy clamps a scaled ratio to the copied range, and focusAt
 * needs meteringPointFactory set first or it only logs an error.
 */
package app.camera

import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.SurfaceOrientedMeteringPointFactory
import androidx.compose.ui.geometry.Offset
import androidx.lifecycle.asFlow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import logging.Logger
import app.flow.collectIn

/**
 * Manages camera controls like zoom and focus.
 */
class CameraControlManager(
    val cameraControl: CameraControl,
    cameraInfo: CameraInfo,
    coroutineContext: CoroutineDispatcher,
) {
    /**
     * Starts at ratio 1 with range 1..1, so zoomBy always requests 1 until the first camera zoom
     * update arrives.
     */
    val zoomState = MutableStateFlow(
        CameraState(
            focusIndicatorPosition = null,
            currentZoomRatio = 1f,
            minZoomRatio = 1f,
            maxZoomRatio = 1f,
        ),
    )

    val readOnlyZoomState = zoomState.asStateFlow()

    init {
        // SupervisorJob keeps a failure in one collector from cancelling the other.
        val scope = CoroutineScope(SupervisorJob() + coroutineContext)

        zoomState.collectIn(scope) { state ->
            FocusIndicatorTimeout(controlManager = this@CameraControlManager).run(state)
        }

        cameraInfo.zoomState.asFlow().collectIn(scope) { zoom ->
            zoomState.update {
                it.copy(
                    currentZoomRatio = zoom.zoomRatio,
                    minZoomRatio = zoom.minZoomRatio,
                    maxZoomRatio = zoom.maxZoomRatio,
                )
            }
        }
    }

    fun zoomBy(scaleFactor: Float) {
        // Example: current 2.0 times scale 1.5 gives 3.0, which is clamped to a max of 2.5.
        val newZoom = (zoomState.value.currentZoomRatio * scaleFactor).coerceIn(
            zoomState.value.minZoomRatio,
            zoomState.value.maxZoomRatio,
        )
        // currentZoomRatio changes only once the camera's zoom LiveData reports the new ratio
        // back.
        cameraControl.setZoomRatio(newZoom)
    }

    var meteringPointFactory: SurfaceOrientedMeteringPointFactory? = null

    /**
     * Shows the focus indicator at [indicatorPosition] and focuses the camera at [focusPoint].
     */
    fun focusAt(indicatorPosition: Offset, focusPoint: Offset) {
        meteringPointFactory?.let {
            zoomState.update { value ->
                value.copy(
                    focusIndicatorPosition = indicatorPosition,
                )
            }
            val meteringPoint = it.createPoint(focusPoint.x, focusPoint.y)
            val focusMeteringAction = FocusMeteringAction.Builder(meteringPoint).build()
            cameraControl.startFocusAndMetering(focusMeteringAction)
        } ?: Logger.e("CameraControlManager") { "Cannot focus - resolution not set yet" }
    }

    companion object
}
