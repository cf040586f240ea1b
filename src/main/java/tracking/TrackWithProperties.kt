package tracking

import app.analytics.Analytics
import app.analytics.AnalyticsEvent

/** Tracks [event] with the given name-value pairs as its properties. */
fun Analytics.trackWithProperties(event: AnalyticsEvent, vararg properties: Pair<String, String>) =
    track(event, properties.toMap())
