package app.settings2

import app.analytics.AnalyticsEvent
import tracking.ComposeRuntimeUtils

class AutoGenerateVideoToggleCoroutine {
    /**
     * The analytics event records the new state before the remote config key changes.
     */
    suspend fun GrokCustomizationComponent.setAutoGenerateVideoToggle(enabled: Boolean) {
        ComposeRuntimeUtils.logEvent(grokAnalyticsTracker, AnalyticsEvent.IMAGINE_AUTO_VIDEO_GEN_TOGGLED, Pair("is_on", enabled.toString()))
        // The key names the off state, so enabled=true is stored as false.
        remoteConfig.putBoolean("imagine_auto_generate_video_on_image_upload_off", !enabled)
    }
}
