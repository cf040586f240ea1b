/*
 * Starts the photo permission request and the image-only picker through launchers the caller
 * registered beforehand, and logs when a photo-access prompt shows or hides. Composables get one
 * shared handler from a composition local.
 */
package access

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import logging.Logger
import permission.PhotoLibraryPermission

/** What the local gallery asks of the device: access to the photos, the system's photo picker, and a note of its prompt. */
class MediaAccessHandler {
    /** Asks for the photo library (where Android offers it, the user changes the photos chosen for a limited access). */
    fun requestAccess(launcher: ActivityResultLauncher<Array<String>>) = launcher.launch(PhotoLibraryPermission.names.toTypedArray())

    /** Opens the system's photo picker on the images. */
    fun pickMedia(launcher: ActivityResultLauncher<PickVisualMediaRequest>) =
        launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))

    /**
     * Only passes a line to Logger under the MediaAccess tag; visible = false gives "photo access
     * prompt hidden".
     */
    fun onPromptVisibilityChanged(visible: Boolean) = Logger.d("MediaAccess") { "photo access prompt " + if (visible) "shown" else "hidden" }
}

/**
 * With no provider above, the default lambda builds a handler.
 */
val LocalMediaAccessHandler = staticCompositionLocalOf { MediaAccessHandler() }

@Composable
fun currentMediaAccessHandler(): MediaAccessHandler = LocalMediaAccessHandler.current
