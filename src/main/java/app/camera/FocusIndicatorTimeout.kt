package app.camera

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlin.time.Duration.Companion.seconds

/**
 * Hides the focus indicator one second after it was shown.
 */
class FocusIndicatorTimeout(private val controlManager: CameraControlManager) {
    suspend fun run(cameraState: CameraState) {
        // Only a shown indicator needs a timer; clearing it emits a null-position state, which
        // stops here.
        if (cameraState.focusIndicatorPosition == null) return
        // Every state emission, including a zoom change, starts a fresh one-second wait for its
        // own state.
        delay(1.seconds)
        controlManager.zoomState.update {
            it.copy(focusIndicatorPosition = null)
        }
    }
}
