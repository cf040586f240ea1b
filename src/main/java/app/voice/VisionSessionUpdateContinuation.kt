package app.voice

import app.analytics.AnalyticsEvent

class VisionSessionUpdateContinuation(
    private val controller: DefaultGrokVoiceController,
    private val cameraEnabled: Boolean,
) {
    suspend operator fun invoke() {
        // The setting change is reported whether the camera turns on or off; the camera-enabled
        // event fires only when it turns on.
        controller.reportSettingChanged("vision_update", "enabled" to cameraEnabled.toString())
        if (cameraEnabled) {
            controller.logEventWithParams(AnalyticsEvent.VOICE_MODE_CAMERA_ENABLED)
        }
        // The update sends only the vision flag.
        val payload = SessionUpdate(enableVision = cameraEnabled)
        val result = controller.sendSessionUpdate(payload)
        // A failed send is only logged here; nothing is retried or thrown.
        logger.debug { "sendVisionSessionUpdate result: $result, payload: $payload" }
    }
}
