package app.permission

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import app.delegate.getValue
import app.platform.nameOrNull
import kotlin.coroutines.CoroutineContext

internal class PermissionRequester(
    activityOwner: ActivityOwner,
    private val handler: PermissionHandler,
    context: CoroutineContext,
    private val stateCollector: PermissionStateCollector
) : PermissionBase(context) {

    private val activity: ComponentActivity by activityOwner

    /**
     * Each entry in the result map is reported on its own: granted, denied with rationale to show,
     * or denied without rationale.
     */
    private val permissionLauncher = activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { grantedMap ->
        grantedMap.onEach { entry ->
            if (stateCollector != null) {
                stateCollector.updateState {
                    when {
                        entry.value -> Granted
                        !entry.value && activity.shouldShowRequestPermissionRationale(entry.key) -> Rationale
                        !entry.value && !activity.shouldShowRequestPermissionRationale(entry.key) -> NotGranted
                        else -> null
                    }
                }
            }
        }
    }

    init {
        // The listener checks every collected permission again and reports Granted when the check
        // succeeds.
        activityOwner.listeners.add {
            // A permission may have been granted from the settings page in the meantime
            handler.hasPermissions(stateCollector.permissions) {
                stateCollector.updateState { Granted }
            }
        }
    }

    override fun isGranted(permission: Permission): Boolean = handler.isGranted(permission)

    override suspend fun requestPermission(permission: Permission): Boolean =
        handler.requestPermission(permission)

    override fun requestPermissions(list: List<Permission>) = handler.requestPermissions(list)

    /**
     * Permissions without a platform name never show a rationale.
     */
    override fun shouldShowRationale(permission: Permission): Boolean {
        return permission.nameOrNull?.let {
            activity.shouldShowRequestPermissionRationale(it)
        } ?: false
    }

    /**
     * Opens this app's system details page; when no activity can handle that intent, nothing
     * happens.
     */
    fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.applicationInfo.packageName, null))
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        }
    }
}
