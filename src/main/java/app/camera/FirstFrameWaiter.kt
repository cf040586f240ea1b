package app.camera

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

class FirstFrameWaiter(
    private val viewModel: PhotoViewModel,
    private val lifecycleOwner: LifecycleOwner,
) {
    suspend fun run() {
        viewModel.updateMode(lifecycleOwner)
        // A timeout is only logged; the wait ends either way so the transition can be hidden.
        val result = viewModel.helper.awaitWithTimeout()
        if (result.isFailure)
            Log.w("CameraController", "Timeout waiting for first frame; hiding transition")

        // Waits about one frame at 60 Hz before returning.
        delay(16.milliseconds)
    }
}
