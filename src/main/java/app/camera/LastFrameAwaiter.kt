/*
 * Suspends until the helper's lastFrame is non-null, then returns that bitmap.
 */
package app.camera

import android.graphics.Bitmap
import kotlinx.coroutines.flow.first

class LastFrameAwaiter(
    private val helper: LastFrameCaptureHelper,
) {
    suspend fun run(): Bitmap? = helper.lastFrame.first { it != null }
}
