package app.capture

import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Creates the target image file off the main thread, stores its Uri and launches the camera with it.
class CameraLaunchCoroutine(
    val context: Context,
    val launcher: ActivityResultLauncher<Uri>,
    val photoUri: MutableState<Uri>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The file is created on the IO dispatcher, and the camera is launched only after the Uri
        // has been stored, so the result handler can read it.
        photoUri.value = withContext(Dispatchers.IO, ImageFileCreator(context))
        val value = photoUri.value
        // The launcher receives the exact Uri held in photoUri.
        launcher.launch(value)
    }
}
