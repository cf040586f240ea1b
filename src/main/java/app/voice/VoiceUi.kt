/*
 * Builds the Compose UI for voice mode: the bottom status column with permission nudges, waveform,
 * status label and toggles, plus notification prompts, a voice options panel and a camera preview.
 * Each composable collects StateFlows from VoiceModeViewModel and its voiceConnection controller,
 * so any state change recomposes the parts that read it. User actions flow back as callbacks into
 * those same two objects. renderVoiceScreen also switches speakerphone routing on the connection
 * status and shows the voice picker when settings are visible.
 */
package app.voice

import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import ai.x.grok.R
import app.audio.AudioRouting
import app.camera.CameraPreviewScreen
import app.camera2.CameraFacing
import app.ui.FadeVisibility
import app.ui.insets.ContentInsets
import app.ui.insets.contentInsets
import androidx.compose.material3.MaterialTheme
import app.flow3.ToggleSection
import app.grok.ui.TokenLatencyDebug
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height

@Composable
fun renderNudgeButton(nudge: PermissionState, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Any state that is not MicrophonePermissionState falls to the notification label, so a new
    // PermissionState kind would show that text too.
    val text = when (nudge) {
        is MicrophonePermissionState -> stringResource(R.string.enable_microphone_access)
        // The other permission state is the notifications' (PermissionState's two kinds).
        else -> stringResource(R.string.enable_notification_access)
    }

    Text(
        text = text,
        modifier = modifier.clickable(onClick = onClick).padding(24.dp),
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.3f),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodySmall,
    )
}

@Composable
internal fun renderVoiceScreen(
    component: VoiceModeViewModel,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
) {
    // Three flows are collected here: permission nudges from the view model, the connection UI
    // state, and the camera state from modeConfig(). A change in any of them recomposes the whole
    // screen.
    val nudgeState by component.stateFlow.collectAsState()
    val voiceUiState by component.voiceConnection.state.collectAsState()
    val voiceComponent = component.voiceConnection
    val cameraState by component.voiceConnection.modeConfig().state.collectAsState()

    val lifecycleOwner = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()

    Box(modifier) {
        Column(
            modifier = Modifier
                .padding(contentPadding)
                .align(Alignment.BottomCenter),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (voiceUiState.config.remoteConfig.latencyUIEnabled) {
                TokenLatencyDebug(voiceUiState.timingStats, voiceUiState.tokenRequestId)
            }

            // A null nudge renders no button, so the column collapses to the waveform, label and
            // toggles.
            nudgeState.visibleVoiceModePermissionNudge?.let { nudge ->
                renderNudgeButton(
                    nudge = nudge,
                    onClick = { component.observeState() },
                )
            }

            val statusTextStyle = MaterialTheme.typography.titleSmall.copy(
                brush = Brush.horizontalGradient(
                    listOf(
                        MaterialTheme.colorScheme.onBackground.copy(alpha = 0.8f),
                        MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f),
                    ),
                ),
            )
            // True for any active speaker other than User, so the waveform shows while the other
            // side holds the turn.
            val isAssistantSpeaking = voiceUiState.activeSpeaker != ConversationControllerProvider.User
            AnimatedVisibility(visible = isAssistantSpeaking) {
                VoiceWaveform()
            }

            val state = voiceUiState
            // Status label chosen by the connection status
            val statusText = when (state.connectionState) {
                // Mute wins over speaking: a muted microphone shows its own label even while the
                // assistant talks.
                ConnectionStatus.Connected -> when {
                    state.microphoneMuted -> resolveLabel(2131821093)
                    isAssistantSpeaking -> resolveLabel(2131821077)
                    else -> resolveLabel(2131821072)
                }

                // Statuses other than Connected and Reconnecting yield null, and then no status
                // text is drawn at all.
                ConnectionStatus.Reconnecting -> resolveLabel(2131821074)
                else -> null
            }
            if (statusText != null) {
                // The animation length scales with the label at 50 ms per character and starts
                // after 600 ms. A 9-character label plus the underscore from resolveLabel gives 10
                // × 50 = 500 ms.
                TypewriterText(
                    statusText,
                    Modifier.padding(16.dp),
                    TweenSpec(
                        durationMillis = statusText.length * 50,
                        delay = 600,
                        easing = FastOutSlowInEasing,
                    ),
                    statusTextStyle,
                )
            }

            // The speaker flag is inverted twice: the toggle gets "speaker on" as !speakerMuted,
            // and its callback negates the value back before onSpeakerMuteUpdate. Changing one
            // side without the other flips the control.
            ToggleSection(
                Modifier.fillMaxWidth(),
                voiceUiState.microphoneMuted,
                !voiceUiState.speakerMuted,
                voiceUiState.isCameraEnabled,
                voiceUiState.cameraOn,
                cameraState.currentCameraFacing == CameraFacing.FRONT,
                voiceUiState.connectionState == ConnectionStatus.Connected,
                voiceComponent::onMicrophoneMuteUpdate,
                { voiceComponent.onSpeakerMuteUpdate(!it) },
                rememberCameraToggle(voiceComponent, voiceUiState.cameraOn),
                { scope.launch { voiceComponent.modeConfig().switchCamera(lifecycleOwner) } },
                component::openAppSettings,
                voiceComponent::onSettingsToggled,
            )
            Spacer(Modifier.height(16.dp))
        }
    }

    // Called on every recomposition, but the effect inside only reruns when the connected flag
    // changes.
    updateSpeakerphone(shouldChangeSpeakerphoneRoute = voiceUiState.connectionState == ConnectionStatus.Connected)

    // Drawn outside the Box, after it, so it layers over the status column. It takes the same
    // onSettingsToggled callback as the toggles' settings action.
    VoicePicker(
        null,
        voiceComponent::onSettingsToggled,
        voiceComponent::onVoiceSelected,
        voiceUiState.config.voices,
        voiceUiState.settingsVisible,
    )
}

@Composable
fun updateSpeakerphone(shouldChangeSpeakerphoneRoute: Boolean) {
    val context = LocalContext.current
    // The key changes only when the flag flips, so the route is set on first composition and on
    // each transition. For example, Connected → Reconnecting turns speakerphone off, and returning
    // to Connected turns it back on.
    LaunchedEffect(!shouldChangeSpeakerphoneRoute) {
        if (shouldChangeSpeakerphoneRoute) {
            AudioRouting.setSpeakerphoneOn(context, true)
        } else {
            AudioRouting.setSpeakerphoneOn(context, false)
        }
    }
}

@Composable
fun renderNudges(
    component: VoiceModeViewModel,
    insets: ContentInsets,
    modifier: Modifier,
) {
    val connectedState by component.voiceConnection.state.collectAsState()
    val voiceComponent = component.voiceConnection
    // The prompt needs both the remote flag and a pending notification nudge. A microphone nudge
    // never shows it here.
    val showNotificationsPrompt = connectedState.config.remoteConfig.enabled &&
        component.stateFlow.collectAsState().value.visibleVoiceModePermissionNudge is NotificationPermissionState
    val connectedState2 = voiceComponent.state.collectAsState().value

    Box(modifier.contentInsets(insets)) {
        // cameraOn splits the prompt into two mutually exclusive forms: a bottom-aligned prompt
        // without the camera, and the actions form when the camera is on.
        FadeVisibility(
            showNotificationsPrompt && !connectedState2.cameraOn,
            Modifier.align(Alignment.BottomCenter),
        ) {
            NotificationsPrompt(connectedState2)
        }

        FadeVisibility(showNotificationsPrompt && connectedState2.cameraOn) {
            NotificationsPromptActions(component)
        }
    }
}

@Composable
fun renderVoiceOptions(
    voiceComponent: VoiceModeViewModel,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues,
) {
    val voiceSpecificComponent = voiceComponent.voiceConnection
    val voiceUiState = voiceSpecificComponent.state.collectAsState()
    Box(modifier) {
        val state = voiceUiState.value
        val voiceConfig = state.config
        // Hidden when no personalities are configured, when the remote flag is off, or while
        // Disconnected. Reconnecting still keeps the panel visible.
        val isVisible = voiceConfig.personalities.isNotEmpty() &&
            voiceConfig.remoteConfig.enabled &&
            state.connectionState != ConnectionStatus.Disconnected
        AnimatedVisibility(
            visible = isVisible,
            modifier = modifier
                .fillMaxWidth()
                .padding(contentPadding),
        ) {
            VoiceOptionsPanel(voiceSpecificComponent, voiceUiState.value)
        }
    }
}

@Composable
fun renderCameraPreview(voiceComponent: GrokVoiceController, onCameraResult: (Uri) -> Unit) {
    // Closing the preview turns the camera off through toggleCamera(false). A captured Uri is
    // passed straight to onCameraResult.
    CameraPreviewScreen(
        voiceComponent.modeConfig(),
        Modifier.fillMaxSize(),
        { voiceComponent.toggleCamera(false) },
        { onCameraResult(it) },
    )
}

@Composable
fun resolveLabel(id: Int): String = stringResource(id) + "_"
