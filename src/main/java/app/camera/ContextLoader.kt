/*
 * Suspends until the CameraX process camera provider is ready, using the view model's context.
 */
package app.camera

import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.lifecycle.awaitInstance

class ContextLoader(private val owner: PhotoViewModel) {
    suspend fun load(): ProcessCameraProvider {
        return ProcessCameraProvider.awaitInstance(owner.context)
    }
}
