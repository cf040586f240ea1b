package app.camera

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

class FirstFrameWaiter(
    private val viewModel: PhotoViewModel,
    private val lifecycleOwner: LifecycleOwner,
) {
    suspend fun run() {
        viewModel.updateMode(lifecycleOwner)
        // A timeout is only logged; the wait ends either way so the transition can be hidden.
        // Only a first frame after this call counts; it must come within two seconds.
        viewModel.helper.value = false
        val result = withTimeoutOrNull(2.seconds) { viewModel.helper.first { it } }
        if (result == null)
            Log.w("CameraController", "Timeout waiting for first frame; hiding transition")

        // Waits about one frame at 60 Hz before returning.
        delay(16.milliseconds)
    }
}
