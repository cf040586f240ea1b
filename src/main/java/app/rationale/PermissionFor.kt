package app.rationale

import app.permission.Permission
import app.voice.MicrophonePermissionState
import app.voice.NotificationPermissionState
import app.voice.PermissionState

/** The permission a voice rationale asks for. */
fun permissionFor(rationale: PermissionState): Permission = when (rationale) {
    is MicrophonePermissionState -> Permission.RECORD_AUDIO
    is NotificationPermissionState -> Permission.POST_NOTIFICATIONS
    else -> throw IllegalArgumentException(rationale.toString())
}
