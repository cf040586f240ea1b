/*
 * Asks for one voice-mode permission and reports the result through the view model. A refusal is
 * reported and marks the nudge as dismissed. A grant hides the nudge and opens the matching system
 * settings screen, but only when the settings redirect asks for it.
 */
package app.voice

import android.content.Intent
import helpers.PlayerHelpers
import permission.PermissionManagerImpl
import permission.PermissionType

class PermissionRequestAction(
    private val voiceModeVM: VoiceModeViewModel,
    private val permission: PermissionState
) {

    suspend fun run() {
        val granted = (voiceModeVM.permissionManager as PermissionManagerImpl).requester
            .requestPermission(PlayerHelpers.toPermission(permission))
        // When the permission is refused, run returns early, so the settings step below runs only
        // after a grant.
        if (!granted) {
            voiceModeVM.onPermissionRefused(permission)
            voiceModeVM.setNudgeDismissed(true)
            return
        }
        if (voiceModeVM.settingsRedirect.shouldOpenSettings(permission)) {
            voiceModeVM.hideNudge()
            // Only RECORD_AUDIO and NOTIFICATIONS can come out of this mapping, so only their
            // ordinal branches below can be reached from here.
            val permissionType = when (permission) {
                is MicrophonePermissionState -> PermissionType.RECORD_AUDIO
                is NotificationPermissionState -> PermissionType.NOTIFICATIONS
            }
            val manager = voiceModeVM.permissionManager as PermissionManagerImpl
            // Opens the system settings screen that matches the permission type's ordinal.
            when (permissionType.ordinal) {
                0 -> manager.openAppSettings()
                1 -> {
                    val intent = Intent("android.settings.LOCATION_SOURCE_SETTINGS")
                    // resolveActivity returns null when no activity handles the intent, so the
                    // screen is opened only if one exists.
                    if (intent.resolveActivity(manager.context().packageManager) != null) {
                        manager.context().startActivity(intent)
                    }
                }
                2 -> {
                    // The package extra tells the notification settings screen which app to show.
                    val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("android.provider.extra.APP_PACKAGE", manager.context().applicationInfo.packageName)
                    if (intent.resolveActivity(manager.context().packageManager) != null) {
                        manager.context().startActivity(intent)
                    }
                }
                3 -> manager.openAppSettings()
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
