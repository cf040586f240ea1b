package chat

import app.analytics.Analytics
import javax.inject.Provider

/**
 * Each get() hands on the current Analytics; nothing is cached here.
 */
class GrokAnalyticsProvider(
    private val grokAnalytics: Provider<Analytics>
) : Provider<Analytics> {
    override fun get(): Analytics = newInstance(grokAnalytics.get())

    companion object {
        // Lets callers pass an Analytics they already hold.
        fun newInstance(grokAnalytics: Analytics): Analytics = grokAnalytics
    }
}
