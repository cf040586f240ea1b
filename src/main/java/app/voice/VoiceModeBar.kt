package app.voice

import ai.x.grok.R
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
import app.audio.AudioRouting

/**
 * Voice mode on the conversation page, drawn plainly (the voice screen, VoiceUi.kt, names missing design-system pieces):
 * while the remote config enables it, a button that starts it (the permissions, then the session); while it is on, the
 * permission rationale when one is due, the session's status, the microphone's mute and the end, which shows the
 * conversation it spoke in; once connected, the personalities and voices to choose from.
 */
@Composable
fun VoiceModeBar(component: VoiceModeViewModel, modifier: Modifier = Modifier) {
    val state by component.voiceConnection.state.collectAsState()
    val rationale by component.rationaleRequest.collectAsState()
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
        Text(stringResource(if (connected) R.string.voice_notification_connected else R.string.voice_notification_connecting))
        val muted = state.microphoneMuted
        TextButton({ component.voiceConnection.onMicrophoneMuteUpdate(!muted) }) {
            Text(stringResource(if (muted) R.string.voice_notification_unmute else R.string.voice_notification_mute))
        }
        TextButton(component::openAppSettings) { Text(stringResource(R.string.voice_notification_end)) }
    }
    // The personalities and voices the remote config offers (the voice screen's options panel and voice picker).
    if (connected) {
        val config = state.config
        Row(modifier) { for (personality in config.personalities) TextButton({ component.voiceConnection.selectPersonality(personality) }) { Text(personality.defaultName) } }
        Row(modifier) { for (voice in config.voices) TextButton({ component.voiceConnection.onVoiceSelected(voice) }) { Text(voice.name) } }
    }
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
