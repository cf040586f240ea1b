/*
 * Holds one immutable snapshot of the voice session's connection, mute, camera, token, speaker and
 * screen flags, with every field defaulted so an empty State means disconnected.
 */
package app.voice

import grok.model.GrokConversationId
import app.voice.token.GrokVoiceConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name keeps encoded data readable if this class is moved or renamed.
 */
@Serializable
@SerialName("ai.x.grok.voice.GrokVoiceController.State")
data class State(
    val connectionState: ConnectionStatus = ConnectionStatus.Disconnected,
    val microphoneMuted: Boolean = false,
    val speakerMuted: Boolean = false,
    val cameraOn: Boolean = false,
    val conversationId: GrokConversationId? = null,
    val timingStats: TimingStats = TimingStats(),
    val token: String? = null,
    val tokenRequestId: String = "",
    val config: GrokVoiceConfig = GrokVoiceConfig(),
    val responseCreated: Boolean = false,
    val activeSpeaker: ConversationControllerProvider = ConversationControllerProvider.User,
    val amplitude: Float = 0.0f,
    val inBackground: Boolean = false,
    val isHighlightEnabled: Boolean = false,
    val settingsVisible: Boolean = false,
    val displaySpeakIndication: Boolean = false,
    val deviceHasCamera: Boolean = false,
) {
    /**
     * Computed once per instance, so copy() recomputes it; a device with a camera but remote
     * config disabling it yields false.
     */
    val isCameraEnabled: Boolean = deviceHasCamera && config.remoteConfig.cameraEnabled
    /**
     * True for every status except Disconnected.
     */
    val isVoiceModeOn: Boolean = connectionState != ConnectionStatus.Disconnected
}
