/*
 * Pushes a camera on/off change to the voice session. It reports the setting change, logs a
 * camera-enabled analytics event only when the camera is turned on, then sends a SessionUpdate
 * carrying enable_vision and debug-logs the result with the payload.
 */
package app.voice

import app.analytics.AnalyticsEvent
import logging.Logger

internal class VisionSessionUpdateContinuation(
    private val controller: DefaultGrokVoiceController,
    private val cameraEnabled: Boolean,
) {
    suspend operator fun invoke() {
        controller.reportSettingChanged("vision_update", "enabled" to cameraEnabled.toString())
        if (cameraEnabled) {
            controller.logEventWithParams(AnalyticsEvent.VOICE_MODE_CAMERA_ENABLED)
        }
        val payload = SessionUpdate(enable_vision = cameraEnabled)
        val result = controller.sendSessionSettings(payload)
        Logger.d { "sendVisionSessionUpdate result: $result, payload: $payload" }
    }
}
