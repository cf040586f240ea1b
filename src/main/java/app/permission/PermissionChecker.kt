package app.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** Whether the app holds a runtime permission now. */
class PermissionChecker(private val context: Context) {
    fun hasPermission(permission: Permission): Boolean {
        val name = permission.nameOrNull ?: return true
        return ContextCompat.checkSelfPermission(context, name) == PackageManager.PERMISSION_GRANTED
    }
}
