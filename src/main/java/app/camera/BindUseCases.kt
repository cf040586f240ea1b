/*
 * Binds the camera for one facing: once the provider from initialJob is ready, it unbinds
 * everything, binds the preview plus one use case per cameraSelector entry, then puts a new
 * CameraControlManager on the view model and mirrors its zoom state into stateFlow. Because of the
 * await, run suspends until provider setup is done.
 */
package app.camera

import android.util.Log
import androidx.camera.core.CameraSelector
import androidx.camera.core.UseCase
import androidx.lifecycle.LifecycleOwner
import app.camera2.CameraFacing
import app.flow.collectIn
import kotlinx.coroutines.flow.update

class BindUseCases(
    private val viewModel: PhotoViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val facing: CameraFacing,
) {
    suspend fun run() {
        val cameraProvider = viewModel.initialJob.await()
        // Clears earlier bindings so that switching facing leaves only this call's use cases
        // attached.
        cameraProvider.unbindAll()

        // The preview is always bound; each listed use case is then added in cameraSelector order.
        val useCases = buildList<UseCase> {
            add(viewModel.previewUseCases)
            addAll(viewModel.cameraSelector.map { mapMode ->
                when (mapMode) {
                    ButtonAction.IMAGE_ANALYSIS -> viewModel.startCapture()
                }
            })
        }
        val cameraSelector = when (facing) {
            CameraFacing.BACK -> CameraSelector.DEFAULT_BACK_CAMERA
            CameraFacing.FRONT -> CameraSelector.DEFAULT_FRONT_CAMERA
        }

        val useCaseArray = useCases.toTypedArray()
        // bindToLifecycle takes use cases as a vararg, so the list is spread from an array.
        val camera = cameraProvider.bindToLifecycle(lifecycleOwner, cameraSelector, *useCaseArray)

        val cameraControl = camera.cameraControl
        val cameraInfo = camera.cameraInfo
        val newCameraControlManager = CameraControlManager(cameraControl, cameraInfo, viewModel.dispatcher)
        viewModel.cameraControlManager = newCameraControlManager
        // The collector runs in viewModel.scope and outlives run; each emission copies only the
        // focus and zoom fields and keeps the rest of the state.
        newCameraControlManager.readOnlyZoomState.collectIn(viewModel.scope) { zoom ->
            viewModel.stateFlow.update {
                it.copy(
                    focusIndicatorPosition = zoom.focusIndicatorPosition,
                    currentZoomRatio = zoom.currentZoomRatio,
                    minZoomRatio = zoom.minZoomRatio,
                    maxZoomRatio = zoom.maxZoomRatio,
                )
            }
        }

        Log.d("CameraController", "Successfully bound to $facing camera")
    }
}
