/*
 * Checks permissions through ContextCompat and remembers which platform names have been requested
 * over this instance's lifetime.
 */
package app.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** Whether the app holds a runtime permission now. */
class PermissionChecker(private val context: Context) {
    fun hasPermission(permission: Permission): Boolean {
        // A permission with no platform name counts as granted, without asking the system.
        val name = permission.nameOrNull ?: return true
        return ContextCompat.checkSelfPermission(context, name) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * An empty list yields true.
     */
    fun areAllGranted(list: List<Permission>): Boolean = list.all { hasPermission(it) }

    /** Whether the system dialog has answered for [permission] since the app started. */
    fun hasBeenRequested(permission: Permission): Boolean = permission.nameOrNull in requested

    /**
     * Adds the names to the requested set. The set ignores duplicates, and nothing is ever
     * removed.
     */
    internal fun onRequested(names: Collection<String>) {
        requested.addAll(names)
    }

    private val requested = mutableSetOf<String>()
}
