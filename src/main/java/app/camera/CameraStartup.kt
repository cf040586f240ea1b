package app.camera

import androidx.camera.core.CameraSelector
import androidx.lifecycle.LifecycleOwner
import app.camera2.CameraFacing
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class CameraStartup(
    private val viewModel: PhotoViewModel,
    private val lifecycleOwner: LifecycleOwner,
) {
    suspend fun run() {
        val cameraProvider = viewModel.initialJob.await()

        val hasBack = cameraProvider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)
        val hasFront = cameraProvider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)
        // Switching is offered only when both a back and a front camera exist; any leftover
        // transition frame is cleared once the provider is ready.
        viewModel.stateFlow.update { it.copy(canSwitchCamera = hasBack && hasFront, transitionFrame = null) }

        val initialCameraFacing: CameraFacing = viewModel.stateFlow.value.currentCameraFacing
        withContext(viewModel.coroutineContext) {
            BindUseCases(viewModel, lifecycleOwner, initialCameraFacing).run()
        }

        // Keeps the camera bound until this coroutine is cancelled, then releases it.
        try {
            awaitCancellation()
        } catch (cause: Throwable) {
            // Runs for any exit, including cancellation, so the camera is unbound and the control manager
            // dropped before the exception is rethrown.
            cameraProvider.unbindAll()
            with(viewModel) {
                cameraControlManager = null
                resetUiState()
            }

            viewModel.stateFlow.update { it.copy(transitionFrame = null) }
            // Rethrowing keeps cancellation propagating to the caller instead of being swallowed
            // here.
            throw cause
        }
    }
}
