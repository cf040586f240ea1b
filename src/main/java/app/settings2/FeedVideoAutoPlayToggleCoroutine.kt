/*
 * Logs the feed auto-play toggle as an analytics event, then stores the opposite value under a
 * remote-config key for the off state.
 */
package app.settings2

import app.analytics.AnalyticsEvent
import tracking.trackWithProperties

class FeedVideoAutoPlayToggleCoroutine {
    internal suspend fun GrokCustomizationComponent.setFeedVideoAutoPlayToggle(enabled: Boolean) {
        grokAnalyticsTracker.trackWithProperties(AnalyticsEvent.IMAGINE_FEED_VIDEO_AUTO_PLAY_TOGGLED, "is_on" to enabled.toString())
        // The value is negated, so enabled = false writes true to the off key.
        remoteConfig.putBoolean("imagine_feed_video_auto_play_off", !enabled)
    }
}
