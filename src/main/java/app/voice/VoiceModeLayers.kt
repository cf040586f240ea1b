/*
 * Both voice layers read from the same VoiceModeViewModel. The lower layer collects the voice
 * connection's state to decide whether the camera preview is drawn. The upper layer stacks
 * options, nudges and the voice screen in one column and reads no state itself.
 */
package app.voice

import android.net.Uri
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.insets.ContentInsets

/**
 * The conversation page's voice layer under its content (ConversationContent draws it first): the camera's preview
 * while the session's camera is on, whose close turns the camera off and whose photo goes to [onCameraResult].
 */
@Composable
fun VoiceModeOverlay(voice: VoiceModeViewModel, modifier: Modifier, onCameraResult: (Uri) -> Unit) {
    // Collected here so that the preview is added or removed as soon as voice mode or the camera
    // switches.
    val state by voice.voiceConnection.state.collectAsState()
    Box(modifier) {
        // Both flags must be true. With voice mode off, the preview is dropped even if cameraOn is
        // still set.
        if (state.isVoiceModeOn && state.cameraOn) renderCameraPreview(voice.voiceConnection, onCameraResult)
    }
}

/**
 * The conversation page's voice layer on top (ConversationContent draws it last), inside [padding]: the personalities at
 * the top, then the notifications prompt, and the status and controls at the bottom.
 */
@Composable
fun VoiceModeControls(voice: VoiceModeViewModel, modifier: Modifier?, padding: PaddingValues) {
    // A null modifier falls back to the empty Modifier. The padding is applied after fillMaxSize,
    // so the children are laid out inside it.
    Column((modifier ?: Modifier).fillMaxSize().padding(padding)) {
        // Capped at 160 dp so that a long personality list cannot take the height the other rows
        // need. It gets no padding of its own.
        renderVoiceOptions(voice, Modifier.heightIn(max = 160.dp), PaddingValues())
        // weight(1f) gives the nudges all the height left between the options and the voice
        // screen, which keeps the voice screen pinned at the bottom.
        renderNudges(voice, ContentInsets(PaddingValues()), Modifier.weight(1f).fillMaxWidth())
        renderVoiceScreen(voice, Modifier.fillMaxWidth())
    }
}
