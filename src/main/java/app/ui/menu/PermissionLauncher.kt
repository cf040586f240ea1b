/*
 * Holds an activity-result launcher plus an optional pending permissions request.
 */
package app.ui.menu

import androidx.activity.result.ActivityResultLauncher
import image.api.model.PermissionsRequest

data class PermissionLauncher(
    val launcher: ActivityResultLauncher<*>,
    val pendingAction: PermissionsRequest?
)
