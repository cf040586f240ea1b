package app.voice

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.R
import app.audio.AudioRouting
import app.camera.CameraPreview
import app.logging.LogLevel
import app.logging.LogSinks
import app.ui.FadeVisibility
import app.ui.insets.ContentInsets
import app.ui.insets.contentInsets
import app.ui.theme.AppTheme
import app.voice.controls.VoiceControlBar
import app.voice.details.VoiceDetails
import app.voice.token.GrokVoiceConfig
import app.voice.token.VoiceId
import com.google.android.gms.internal.measurement.I1_2
import com.google.android.gms.internal.measurement.O1_2
import com.google.android.gms.internal.play_billing.q0_2

@Composable
fun renderNudgeButton(nudge: PermissionState, onClick: () -> Unit, modifier: Modifier = Modifier) {
    val text = when (nudge) {
        is MicrophonePermissionState -> stringResource(R.string.enable_microphone_access)
        is NotificationPermissionState -> stringResource(R.string.enable_notification_access)
    }

    Text(
        text = text,
        modifier = modifier.clickable(onClick = onClick).padding(24.dp),
        color = AppTheme.colors.onSurface.copy(alpha = 0.3f),
        textAlign = TextAlign.Center,
        style = AppTheme.typography.bodySmall,
    )
}

@Composable
internal fun renderVoiceScreen(
    component: VoiceModeViewModel,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
) {
    val nudgeState by component.nudgeState.collectAsState()
    // The session component is fetched again per state read; the same instance is assumed across
    // these calls.
    val voiceUiState by component.sessionComponent().getState().collectAsState()
    val voiceComponent = component.sessionComponent()
    val cameraState by component.sessionComponent().cameraComponent().getState().collectAsState()

    val lifecycleOwner = LocalLifecycleOwner.current

    Box(modifier) {
        Column(
            modifier = Modifier
                .padding(contentPadding)
                .align(Alignment.BottomCenter),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (voiceUiState.voiceConfig.settings.showDebugInfo) {
                VoiceDetails(voiceUiState.sessionInfo, voiceUiState.sessionMetrics)
            }

            nudgeState.nudge?.let { nudge ->
                renderNudgeButton(
                    nudge = nudge,
                    onClick = { component.onNudgeClicked(nudge) },
                )
            }

            val statusTextStyle = AppTheme.typography.titleSmall.copy(
                brush = Brush.horizontalGradient(
                    listOf(
                        AppTheme.colors.onBackground.copy(alpha = 0.8f),
                        AppTheme.colors.onBackground.copy(alpha = 0.6f),
                    ),
                ),
            )
            val isAssistantSpeaking = voiceUiState.isAssistantSpeaking
            AnimatedVisibility(visible = isAssistantSpeaking) {
                VoiceWaveform()
            }

            val state = voiceUiState
            // Status label chosen by the position of the connection status
            val statusText = when (state.connectionStatus.ordinal) {
                1 -> when {
                    state.isMuted -> resolveLabel(2131821093)
                    isAssistantSpeaking -> resolveLabel(2131821077)
                    else -> resolveLabel(2131821072)
                }

                3 -> resolveLabel(2131821074)
                else -> null
            }
            if (statusText != null) {
                I1_2.a(
                    statusText,
                    Modifier.padding(16.dp),
                    false,
                    TweenSpec(
                        durationMillis = statusText.length * 50,
                        delay = 600,
                        easing = FastOutSlowInEasing,
                    ),
                    statusTextStyle,
                    false,
                )
            }

            VoiceControlBar(
                Modifier.fillMaxWidth(),
                voiceUiState.isMuted,
                voiceUiState.isSpeakerphoneOn,
                voiceUiState.isCameraAvailable,
                voiceUiState.isVideoOn,
                cameraState.isFrontCamera,
                voiceUiState.connectionStatus == ConnectionStatus.Connected,
                voiceComponent::setMuted,
                voiceComponent::setSpeakerphoneOn,
                { voiceComponent.switchCamera() },
                { voiceComponent.toggleCamera(lifecycleOwner) },
                voiceComponent::endCall,
                { component.close() },
            )
            O1_2.o()
        }
    }

    // Speakerphone routing follows connection: on while connected, off otherwise.
    updateSpeakerphone(shouldChangeSpeakerphoneRoute = voiceUiState.connectionStatus == ConnectionStatus.Connected)

    q0_2.e(
        null,
        voiceComponent::dismissVoicePicker,
        voiceComponent::selectVoice,
        voiceUiState.voiceConfig.voices,
        voiceUiState.isVoicePickerVisible,
    )
}

@Composable
fun renderNudges(
    component: VoiceModeViewModel,
    insets: ContentInsets,
    modifier: Modifier,
) {
    val connectedState by component.sessionComponent().getState().collectAsState()
    val voiceComponent = component.sessionComponent()
    // The notifications prompt shows only when voice settings are enabled and the state requests
    // it.
    val showNotificationsPrompt =
        connectedState.voiceConfig.settings.isEnabled && connectedState.showNotificationsPrompt
    val connectedState2 = voiceComponent.getState().collectAsState().value

    Box(modifier.contentInsets(insets)) {
        // Exactly one of the two prompt variants is visible at a time, chosen by whether video is
        // on.
        FadeVisibility(
            showNotificationsPrompt && !connectedState2.isVideoOn,
            Modifier.align(Alignment.BottomCenter),
        ) {
            NotificationsPrompt(connectedState2)
        }

        FadeVisibility(showNotificationsPrompt && connectedState2.isVideoOn) {
            NotificationsPromptActions(voiceComponent)
        }
    }
}

@Composable
fun renderVoiceOptions(
    voiceComponent: VoiceModeViewModel,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues,
) {
    val voiceSpecificComponent = voiceComponent.sessionComponent()
    val voiceUiState = voiceSpecificComponent.getState().collectAsState()
    Box(modifier) {
        val state = voiceUiState.value
        val voiceConfig = state.voiceConfig
        // Options are hidden while disconnected, when voice is disabled, or when there are no
        // personalities.
        val isVisible = voiceConfig.personalities.isNotEmpty() &&
            voiceConfig.settings.isEnabled &&
            state.connectionStatus != ConnectionStatus.Disconnected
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
fun renderCameraPreview(voiceComponent: VoiceSessionComponent) {
    CameraPreview(
        voiceComponent.cameraComponent(),
        Modifier.fillMaxSize(),
        { voiceComponent.closeCamera() },
        { voiceComponent.onCameraResult(it) },
    )
}

@Composable
fun resolveLabel(id: Int): String = stringResource(id) + "_"
