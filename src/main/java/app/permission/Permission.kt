/*
 * Lists the runtime permissions the app requests and maps each one to its platform name for the
 * running Android version.
 */
package app.permission

import android.Manifest
import android.os.Build

/** A runtime permission the app asks for. */
enum class Permission {
    RECORD_AUDIO,
    POST_NOTIFICATIONS,
    WRITE_EXTERNAL_STORAGE;

    /**
     * The platform's permission name, or null where this Android version has no such runtime
     * permission (notifications before API 33): there is nothing to ask for, so it counts as granted.
     */
    val nameOrNull: String?
        get() = when (this) {
            // Microphone access never maps to null, so it is always checked and requested.
            RECORD_AUDIO -> Manifest.permission.RECORD_AUDIO
            // For example, on API 32 this returns null, so PermissionChecker reports notifications
            // as granted without asking the system.
            POST_NOTIFICATIONS ->
                if (Build.VERSION.SDK_INT >= 33) Manifest.permission.POST_NOTIFICATIONS else null
            // Saving to shared storage needs no permission from Android 10 (scoped storage).
            WRITE_EXTERNAL_STORAGE ->
                if (Build.VERSION.SDK_INT < 29) Manifest.permission.WRITE_EXTERNAL_STORAGE else null
        }
}
