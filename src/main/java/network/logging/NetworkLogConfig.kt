package network.logging

import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.analytics.FeatureConfigRepositoryImpl
import app.network.ContentContext
import app.network.NetworkInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Reports the device's network changes to analytics: made once at app start, it runs NetworkLogCheckJob, which
 * follows [networkState] while the ANDROID_NETWORK_LOGGING_ENABLED gate is on.
 */
class NetworkLogConfig(
    val networkState: ContentContext,
    val analytics: Analytics,
    val featureConfig: FeatureConfigRepositoryImpl,
    val scope: CoroutineScope,
) {
    init {
        scope.launch { NetworkLogCheckJob(this@NetworkLogConfig, networkState).run() }
    }

    /**
     * A null previous means this is the first emission, so both events fire once. Status and quality are checked
     * separately, so one change can log two events.
     */
    fun report(previous: NetworkInfo?, current: NetworkInfo) {
        if (previous?.connectionState != current.connectionState) {
            analytics.track(
                AnalyticsEvent.NETWORK_CONNECTION_CHANGED,
                listOfNotNull(
                    previous?.let { "previous_state" to it.connectionState.name },
                    "new_state" to current.connectionState.name,
                ).toMap(),
            )
        }
        if (previous?.quality != current.quality) {
            analytics.track(
                AnalyticsEvent.NETWORK_QUALITY_CHANGED,
                listOfNotNull(
                    previous?.let { "previous_quality" to it.quality.name },
                    "new_quality" to current.quality.name,
                ).toMap(),
            )
        }
    }
}
