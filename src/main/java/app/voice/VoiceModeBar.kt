package app.voice

import ai.x.grok.R
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.audio.AudioRouting

/**
 * Voice mode on the conversation page, drawn plainly (the voice screen, VoiceUi.kt, names missing design-system pieces):
 * while the remote config enables it, a button that starts it (the permissions, then the session); while it is on, the
 * permission rationale when one is due (else the nudge of a permission still missing, which asks again), the session's
 * status, the microphone's mute, the camera while the device and the remote config allow it, and the end, which shows the
 * conversation it spoke in; once connected, the personalities and voices to choose from.
 */
@Composable
fun VoiceModeBar(component: VoiceModeViewModel, modifier: Modifier = Modifier) {
    val state by component.voiceConnection.state.collectAsState()
    val rationale by component.rationaleRequest.collectAsState()
    val nudge by component.stateFlow.collectAsState()
    val connected = state.connectionState == ConnectionStatus.Connected
    updateSpeakerphone(shouldChangeSpeakerphoneRoute = connected)
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        rationale?.let { (permission, answer) ->
            val text = if (permission is MicrophonePermissionState) R.string.enable_microphone_access else R.string.enable_notification_access
            TextButton({ answer.complete(true) }) { Text(stringResource(text)) }
        }
        if (!state.isVoiceModeOn) {
            if (state.config.remoteConfig.enabled) TextButton(component::observeState) { Text(stringResource(R.string.voice_notification_title)) }
            return@Row
        }
        nudge.visibleVoiceModePermissionNudge?.takeIf { rationale == null }?.let { permission ->
            val text = if (permission is MicrophonePermissionState) R.string.enable_microphone_access else R.string.enable_notification_access
            TextButton(component::observeState) { Text(stringResource(text)) }
        }
        Text(stringResource(if (connected) R.string.voice_notification_connected else R.string.voice_notification_connecting))
        val muted = state.microphoneMuted
        TextButton({ component.voiceConnection.onMicrophoneMuteUpdate(!muted) }) {
            Text(stringResource(if (muted) R.string.voice_notification_unmute else R.string.voice_notification_mute))
        }
        if (connected && state.isCameraEnabled) CameraToggle(component.voiceConnection, state.cameraOn)
        TextButton(component::openAppSettings) { Text(stringResource(R.string.voice_notification_end)) }
    }
    // The personalities and voices the remote config offers (the voice screen's options panel and voice picker).
    if (connected) {
        val config = state.config
        Row(modifier) { for (personality in config.personalities) TextButton({ component.voiceConnection.selectPersonality(personality) }) { Text(personality.defaultName) } }
        Row(modifier) { for (voice in config.voices) TextButton({ component.voiceConnection.onVoiceSelected(voice) }) { Text(voice.name) } }
    }
}

/**
 * The voice screen's camera toggle: with CAMERA granted a tap turns the camera on or off (CameraAction: the session's
 * video track); without, it asks for CAMERA (a refusal keeps it off), or opens the app's settings once the user has
 * refused it before (CameraConfig keeps that). While on, the camera runs bound to the page's lifecycle and its frames go
 * to the track.
 */
@Composable
private fun CameraToggle(controller: GrokVoiceController, cameraOn: Boolean) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val camera = controller.modeConfig()
    val ask = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        camera.attachContext(context)
        CameraAction(controller, if (granted) 0 else 1).invoke()
    }
    // The permission is read again whenever the page comes back (from the system's dialog or the app's settings).
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { camera.attachContext(context) }
    if (cameraOn) LaunchedEffect(camera) { camera.start(lifecycleOwner) }
    TextButton({
        val permission = camera.state.value.permissionState
        when {
            cameraOn || permission.hasCameraPermission -> CameraAction(controller, 0).invoke()
            permission.isCameraPermissionPreviouslyDenied ->
                context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)))
            else -> ask.launch(Manifest.permission.CAMERA)
        }
    }) { Text(stringResource(if (cameraOn) R.string.voice_camera_off else R.string.voice_camera_on)) }
}

@Composable
fun updateSpeakerphone(shouldChangeSpeakerphoneRoute: Boolean) {
    val context = LocalContext.current
    // The key is the negation of the flag, so the effect restarts whenever the connected state
    // flips in either direction; each flip re-applies the route once rather than on every
    // recomposition.
    LaunchedEffect(!shouldChangeSpeakerphoneRoute) {
        if (shouldChangeSpeakerphoneRoute) {
            AudioRouting.setSpeakerphoneOn(context, true)
        } else {
            AudioRouting.setSpeakerphoneOn(context, false)
        }
    }
}
