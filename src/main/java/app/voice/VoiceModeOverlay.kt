package app.voice

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.conversation.StartVoiceAction
import dev.chrisbanes.haze.HazeState

/** Voice mode over the conversation while it is on: its personalities, then its status and controls. */
@Composable
fun VoiceModeOverlay(voice: VoiceModeViewModel, hazeState: HazeState, modifier: Modifier = Modifier) {
    val voiceState by voice.voiceConnection.state.collectAsState()
    if (voiceState.isVoiceModeOn) {
        Column(modifier) {
            renderVoiceOptions(voice, Modifier.heightIn(max = 160.dp), PaddingValues())
            renderVoiceScreen(voice, Modifier.fillMaxWidth())
        }
    } else {
        // Without the voice screen, the speakerphone is off.
        updateSpeakerphone(shouldChangeSpeakerphoneRoute = false)
    }
}

/** The button that starts voice mode (or, while it is on, stops it), at the end of the page above its input. */
@Composable
fun VoiceModeControls(voice: VoiceModeViewModel, modifier: Modifier?, padding: PaddingValues) {
    val voiceState by voice.voiceConnection.state.collectAsState()
    if (voiceState.config.remoteConfig.enabled) {
        Box((modifier ?: Modifier).fillMaxSize().padding(padding), contentAlignment = Alignment.BottomEnd) {
            VoiceModeButton({ if (it == StartVoiceAction) voice.observeState() else voice.openAppSettings() },
                voiceState.isVoiceModeOn, voiceState.microphoneMuted, true)
        }
    }
}
