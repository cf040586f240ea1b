/*
 * Suspends to fetch the frame upload config through the view model's loader.
 */
package app.camera

import app.camera4.FrameUploadConfig

class LoadSizeCollector(private val owner: PhotoViewModel) {
    suspend fun collect(): FrameUploadConfig = owner.frameConfigLoader.loadConfig()
}
