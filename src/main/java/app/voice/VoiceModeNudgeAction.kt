package app.voice

import permissionstatus.isGranted

class VoiceModeNudgeAction(private val voiceModeVM: VoiceModeViewModel) {

    /**
     * The missing-permission callback runs first, then the prompt result is awaited whether or not
     * the permission was already granted.
     */
    suspend fun run() {
        if (!isGranted(voiceModeVM.permissionStatus)) {
            voiceModeVM.callbacks.onPermissionMissing()
        }
        // The prompt answers with no result, a denial or a grant.
        when (voiceModeVM.permissionPrompt.awaitResult()) {
            null -> voiceModeVM.callbacks.onNoAnswer()
            false -> voiceModeVM.callbacks.onDenied()
            true -> voiceModeVM.onPermissionGranted()
        }
    }
}
