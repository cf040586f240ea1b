/*
 * Composable pieces of the voice screen, each taking the session's state or controller and turning
 * taps into controller calls. The camera toggle is the most involved. It ties a permission
 * launcher, a resume hook and a lifecycle-bound camera start to one click handler. All of these
 * share the camera config returned by the controller's modeConfig.
 */
package app.voice

import ai.x.grok.R
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.flow3.PersonalityList

/** [text] typed in letter by letter over [animationSpec] (the voice screen's status line). */
@Composable
fun TypewriterText(text: String, modifier: Modifier, animationSpec: TweenSpec<Float>, style: TextStyle) {
    // Keyed on text, so a new string gets a fresh Animatable starting at 0 and is typed out from
    // its first letter. Recompositions with the same text keep the progress.
    val shown = remember(text) { Animatable(0f) }
    // Animates the count of shown characters up to the text's length. For a 10-letter text it runs
    // from 0f to 10f over the tween.
    LaunchedEffect(text) { shown.animateTo(text.length.toFloat(), animationSpec) }
    // toInt truncates the count, so a letter appears only once the count passes its whole number.
    // For example, 3.7 shows three letters.
    Text(text.take(shown.value.toInt()), modifier, style = style)
}

/** Shown while the assistant speaks: the content of the voice screen's AnimatedVisibility (VoiceModeVisibilityContent). */
@Composable
fun AnimatedVisibilityScope.VoiceWaveform() = VoiceModeVisibilityContent()

/** The session's notifications prompt (notifications are off): what they give in voice mode (the service's notification). */
@Composable
fun NotificationsPrompt(state: State) {
    Text(stringResource(R.string.voice_notifications_prompt), Modifier.padding(24.dp), style = MaterialTheme.typography.bodySmall)
}

/** The notifications prompt over the camera: its action asks for the permissions again. */
@Composable
fun NotificationsPromptActions(component: VoiceModeViewModel) {
    TextButton(component::observeState) { Text(stringResource(R.string.enable_notification_access)) }
}

/** The personalities the remote config offers; the one tapped becomes the session's. */
@Composable
fun VoiceOptionsPanel(controller: GrokVoiceController, state: State) {
    // The second argument is true only when connectionState equals ConnectionStatus.Connected, and
    // false for every other status.
    PersonalityList(state.config.personalities, state.connectionState == ConnectionStatus.Connected, onPersonalitySelected = controller::selectPersonality)
}

/** The voices to choose from while [visible]; choosing one closes the list. */
@Composable
fun VoicePicker(modifier: Modifier?, onDismiss: () -> Unit, onVoiceSelected: (VoiceInfo) -> Unit, voices: List<VoiceInfo>, visible: Boolean) {
    // Returns before laying anything out, so a hidden picker takes no space.
    if (!visible) return
    Row(modifier ?: Modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The choice is reported before onDismiss runs, so the caller has the new voice before the
        // list closes.
        for (voice in voices) TextButton({ onVoiceSelected(voice); onDismiss() }) { Text(voice.name) }
    }
}

/**
 * The camera toggle's action: with CAMERA granted a tap turns the camera on or off (CameraAction: the session's video
 * track); without, it asks for CAMERA (a refusal keeps it off), or opens the app's settings once the user has refused it
 * before (CameraConfig keeps that). While on, the camera runs bound to the page's lifecycle and its frames go to the track.
 */
@Composable
fun rememberCameraToggle(controller: GrokVoiceController, cameraOn: Boolean): () -> Unit {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // This one config is used by the launcher callback, the resume hook, the camera start and the
    // click handler below.
    val camera = controller.modeConfig()
    // The result callback first attaches the context so that the config re-reads the permission.
    // It then sends CameraAction with 0 after a grant and 1 after a refusal.
    val ask = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        camera.attachContext(context)
        CameraAction(controller, if (granted) 0 else 1).invoke()
    }
    // The permission is read again whenever the page comes back (from the system's dialog or the app's settings).
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { camera.attachContext(context) }
    // Runs only while cameraOn is true and is keyed on the config. Its coroutine is cancelled when
    // cameraOn turns false and the effect leaves the composition, and it starts again if
    // modeConfig returns a different object.
    if (cameraOn) LaunchedEffect(camera) { camera.start(lifecycleOwner) }
    return {
        // Read at tap time, not at composition time, so a permission granted since the last
        // recomposition is seen.
        val permission = camera.state.value.permissionState
        when {
            // When the camera is already on, a tap always sends CameraAction 0 whatever the
            // permission says, so a tap while on never prompts.
            cameraOn || permission.hasCameraPermission -> CameraAction(controller, 0).invoke()
            // Checked before asking: once the user has refused before, the app's details settings
            // page for this package opens instead of the system prompt.
            permission.isCameraPermissionPreviouslyDenied ->
                context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)))
            else -> ask.launch(Manifest.permission.CAMERA)
        }
    }
}
