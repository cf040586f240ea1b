/*
 * Records only event names, from both tracking methods, into a list tests can read later. Every
 * other analytics call does nothing, and trackedEvents is always empty.
 */
package testing

import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/** Analytics for tests: keeps the tracked events. */
class RecordingAnalytics : Analytics {
    /**
     * A synchronized list, since events may be tracked from other threads while the test reads.
     * Iterating it still needs the list's own lock.
     */
    val events: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    override fun track(event: AnalyticsEvent, properties: Map<String, String>?, value: Double?, mixpanelOnly: Boolean) {
        // Properties, value and mixpanelOnly are dropped; only the name is kept.
        events += event.name
    }

    override fun trackEvent(value: Double?, eventString: String, properties: Map<String, String>?, mixpanelOnly: Boolean) {
        events += eventString
    }

    override fun openMessageComposer(message: String) = Unit
    override fun openSupport() = Unit
    override fun startUamsTimer(isActiveInformationUAMS: Boolean) = Unit
    override fun stopUamsTimer(isInformationUAMS: Boolean) = Unit
    override fun startFeedTimer() = Unit
    override fun stopFeedTimer() = Unit
    override fun screenShown(screen: String) = Unit
    override fun screenHidden(screen: String) = Unit
    override fun trackedEvents(): Flow<String> = emptyFlow()
}
