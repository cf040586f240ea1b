/*
 * Logs the auto-video toggle as an analytics event, then stores the opposite value under a
 * remote-config key for the off state.
 */
package app.settings2

import app.analytics.AnalyticsEvent
import tracking.trackWithProperties

class AutoGenerateVideoToggleCoroutine {
    internal suspend fun GrokCustomizationComponent.setAutoGenerateVideoToggle(enabled: Boolean) {
        grokAnalyticsTracker.trackWithProperties(AnalyticsEvent.IMAGINE_AUTO_VIDEO_GEN_TOGGLED, "is_on" to enabled.toString())
        // The value is negated, so enabled = true writes false to the off key.
        remoteConfig.putBoolean("imagine_auto_generate_video_on_image_upload_off", !enabled)
    }
}
