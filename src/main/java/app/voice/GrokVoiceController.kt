/*
 * Declares the voice session's contract: a StateFlow that callers collect for the current State,
 * plus commands to connect and disconnect, stop and resume, toggle settings and the camera, mute,
 * choose a voice or personality, and track analytics events. disconnect takes the NotificationKind
 * of its source, and modeConfig returns a CameraApi.
 */
package app.voice

import app.analytics.AnalyticsEvent
import app.camera.CameraApi
import kotlinx.coroutines.flow.StateFlow

/**
 * The voice session (DefaultGrokVoiceController): its state and the actions the voice screen,
 * the notification and the settings sheet call. The member names of the settings actions are the
 * ones their function references carry (onMicrophoneMuteUpdate, onSpeakerMuteUpdate,
 * onVoiceSelected, selectPersonality).
 */
interface GrokVoiceController {
    val state: StateFlow<State>

    fun onSettingsToggled()

    fun toggleCamera(enabled: Boolean?)

    fun onSpeakerMuteUpdate(muted: Boolean)

    fun onMicrophoneMuteUpdate(muted: Boolean)

    fun modeConfig(): CameraApi

    fun connect()

    fun disconnect(source: NotificationKind)

    fun trackEvent(event: AnalyticsEvent)

    fun onVoiceSelected(voice: VoiceInfo)

    fun onStop()

    fun selectPersonality(personality: Personality)

    fun onResume()
}
