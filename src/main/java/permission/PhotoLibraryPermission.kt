/*
 * Chooses, once when the object is first used, which runtime permissions grant photo reading,
 * based on the running platform's API level.
 */
package permission

import android.Manifest
import android.os.Build

/** The runtime permissions that read the photo library on this platform version. */
object PhotoLibraryPermission {
    val names: List<String> = when {
        // On API 34 and up, the full-image permission and the user-selected partial-access
        // permission are both listed, so either grant can be requested together.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ->
            listOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        // API 33 uses the media-images permission alone. Anything older uses external-storage
        // reading.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> listOf(Manifest.permission.READ_MEDIA_IMAGES)
        else -> listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    }
}
