package chat

import app.analytics.Analytics
import app.analytics.StatsigFeatureGates
import javax.inject.Provider

/**
 * Each get() builds a new StatsigFeatureGates from the current Analytics; nothing is cached here.
 */
class GrokAnalyticsProvider(
    private val grokAnalytics: Provider<Analytics>
) : Provider<StatsigFeatureGates> {
    override fun get(): StatsigFeatureGates = newInstance(grokAnalytics.get())

    companion object {
        // Lets callers build the gates from an Analytics they already hold.
        fun newInstance(grokAnalytics: Analytics): StatsigFeatureGates = StatsigFeatureGates(grokAnalytics)
    }
}
