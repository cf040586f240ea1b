package app.camera

import android.util.Log
import androidx.camera.core.CameraSelector
import androidx.lifecycle.LifecycleOwner
import app.camera2.CameraFacing
import kotlinx.coroutines.flow.update

class BindUseCases(
    private val viewModel: PhotoViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val facing: CameraFacing,
) {
    suspend fun run() {
        val cameraProvider = viewModel.initialJob.await()
        // Clears earlier bindings first, so rebinding with a different facing does not stack use
        // cases on the old camera.
        cameraProvider.unbindAll()

        // The first use case is always bound; each view mode then adds either a capture or a
        // preview use case, in viewList order.
        val useCases = buildList {
            add(viewModel.lazyFirst.value)
            addAll(viewModel.viewList.map { mapMode ->
                when (mapMode) {
                    FavoriteUserViewingMode.CAPTURE -> viewModel.startCapture()
                    FavoriteUserViewingMode.PREVIEW -> viewModel.lazySecond.value
                }
            })
        }
        val cameraSelector = when (facing) {
            CameraFacing.Back -> CameraSelector.DEFAULT_BACK_CAMERA
            CameraFacing.Front -> CameraSelector.DEFAULT_FRONT_CAMERA
        }

        val useCaseArray = useCases.toTypedArray()
        val camera = cameraProvider.bindToLifecycle(lifecycleOwner, cameraSelector, *useCaseArray)

        val cameraControl = camera.cameraControl
        val cameraInfo = camera.cameraInfo
        // A new manager is built per binding because control and info belong to this specific
        // camera.
        val newCameraControlManager = CameraControlManager(cameraControl, cameraInfo, viewModel.coroutineContext)
        viewModel.listener = newCameraControlManager
        // Zoom changes from the bound camera are mirrored into UI state.
        newCameraControlManager.readOnlyZoomState.collectOnLifecycleScope(viewModel.scope) { zoom ->
            viewModel.stateFlow.update { it.copy(zoom = zoom) }
        }

        Log.d("CameraController", "Successfully bound to $facing camera")
    }
}
