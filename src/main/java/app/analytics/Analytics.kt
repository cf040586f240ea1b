/*
 * Interface only. track takes an event object with defaulted extras, while trackEvent takes the
 * raw event string with every argument explicit.
 */
package app.analytics

import kotlinx.coroutines.flow.Flow

/** The app's analytics: events, active-time timers, screens and the support chat. */
interface Analytics {
    fun openMessageComposer(message: String)

    fun openSupport()

    fun startUamsTimer(isActiveInformationUAMS: Boolean)

    fun stopUamsTimer(isInformationUAMS: Boolean)

    fun startFeedTimer()

    fun stopFeedTimer()

    fun screenShown(screen: String)

    fun screenHidden(screen: String)

    fun trackedEvents(): Flow<String>

    fun track(
        event: AnalyticsEvent,
        properties: Map<String, String>? = null,
        value: Double? = null,
        mixpanelOnly: Boolean = false,
    )

    fun trackEvent(value: Double?, eventString: String, properties: Map<String, String>?, mixpanelOnly: Boolean)
}
