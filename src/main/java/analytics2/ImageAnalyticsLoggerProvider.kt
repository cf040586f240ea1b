/*
 * Builds a new ImageAnalyticsLogger on each get call from the two injected providers, asking each
 * for its Analytics and metadata tracker at that moment and keeping no logger itself.
 */
package analytics2

import app.analytics.Analytics
import dagger.internal.Factory
import javax.inject.Provider

class ImageAnalyticsLoggerProvider(
    private val grokAnalytics: Provider<Analytics>,
    private val mediaLoggingMetadataTracker: Provider<MediaLoggingMetadataTracker>
) : Factory<ImageAnalyticsLogger> {
    override fun get(): ImageAnalyticsLogger {
        val analytics = grokAnalytics.get()
        val metadataTracker = mediaLoggingMetadataTracker.get()
        return ImageAnalyticsLogger(analytics, metadataTracker)
    }

    companion object
}
