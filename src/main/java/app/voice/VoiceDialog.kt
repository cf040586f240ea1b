package app.voice

/** The voice mode's dialogs (VoiceDialogHost). */
sealed interface VoiceDialog

/** Why voice mode needs the microphone, before the system asks for it. */
data class MicrophonePermissionDialog(val permanentlyDenied: Boolean) : VoiceDialog

/** Why voice mode needs notifications, before the system asks for them. */
data class NotificationPermissionDialog(val permanentlyDenied: Boolean) : VoiceDialog

/** Whether to end the session ([isActive]: it still runs). */
data class EndSessionDialog(val isActive: Boolean) : VoiceDialog
