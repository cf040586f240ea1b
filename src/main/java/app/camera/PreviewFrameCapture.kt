/*
 * Tries to get a preview bitmap within 200 ms; if one arrives, processBitmap receives it along
 * with a first-frame wait, otherwise only updateMode runs.
 */
package app.camera

import androidx.lifecycle.LifecycleOwner

class PreviewFrameCapture(
    private val viewModel: PhotoViewModel,
    private val lifecycleOwner: LifecycleOwner,
) {
    suspend fun run() {
        val lastFrameCaptureHelper = viewModel.lastFrameCaptureHelper
        lastFrameCaptureHelper.awaitFrame(200L)?.let { bitmap ->
            val firstFrameWaiter = FirstFrameWaiter(viewModel, lifecycleOwner)
            viewModel.processBitmap(bitmap) { firstFrameWaiter.run() }
            return
        }
        // Reached only when awaitFrame returned null.
        viewModel.updateMode(lifecycleOwner)
    }
}
