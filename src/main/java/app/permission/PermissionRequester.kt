/*
 * Asks the user for Android runtime permissions through the activity result API and hands the
 * answers to the pending request kept by the base class. requestPermissions opens the system
 * dialog. The registered callback first tells the checker which names were asked, then builds a
 * grant for every permission in the pending request. A listener on the activity holder registers a
 * fresh launcher for each new activity. Permanent denial is read from the store.
 */
package app.permission

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import kotlin.coroutines.CoroutineContext

class PermissionRequester(
    activityOwner: ActivityPermissionHolder,
    internal val permissionChecker: PermissionChecker,
    context: CoroutineContext,
    internal val store: PermissionStore
) : PermissionBase(context) {

    private val activity: ComponentActivity by activityOwner

    /**
     * The system dialog's answer completes the pending request; a permission the system did not
     * answer for (no runtime permission on this platform) counts as granted.
     */
    internal var launcher: ActivityResultLauncher<Array<String>> = register(activity)

    private fun register(activity: ComponentActivity) =
        activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { grantedMap ->
            permissionChecker.onRequested(grantedMap.keys)
            // The pending request is read once, so the permissions mapped and the callback invoked
            // belong to the same request.
            val pending = pendingRequest
            // A permission missing from the dialog's answer falls back to the checker's current
            // state.
            pending?.onResult?.invoke(PermissionResult(pending.permissions.associateWith { grantedMap[it.nameOrNull] ?: isGranted(it) }))
        }

    init {
        // A recreated activity gets its own launcher (it must register before it is started).
        activityOwner.listeners.add { launcher = register(it) }
    }

    override fun isGranted(permission: Permission): Boolean = permissionChecker.hasPermission(permission)

    override suspend fun requestPermission(permission: Permission): Boolean =
        request(listOf(permission), null).grants[permission] == true

    override suspend fun isPermanentlyDenied(permission: Permission): Boolean = store.isPermanentlyDenied(permission)

    /**
     * Permissions without a name are left out of the launch, so the dialog returns no answer for
     * them.
     */
    override fun requestPermissions(list: List<Permission>) =
        launcher.launch(list.mapNotNull { it.nameOrNull }.toTypedArray())

    /**
     * A permission without a name never asks for a rationale.
     */
    override fun shouldShowRationale(permission: Permission): Boolean {
        return permission.nameOrNull?.let {
            activity.shouldShowRequestPermissionRationale(it)
        } ?: false
    }

    fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.applicationInfo.packageName, null))
        // The settings screen opens only if some activity can handle the intent; otherwise the
        // call does nothing.
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        }
    }
}
