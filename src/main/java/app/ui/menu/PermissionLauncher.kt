package app.ui.menu

import image.api.model.PermissionsRequest

/**
 * Pairs a launcher with the request to resume after permission; pendingAction is null when nothing
 * is waiting.
 */
data class PermissionLauncher(
    val launcher: A1.q_2<*>,
    val pendingAction: PermissionsRequest?
)
