package analytics2

import app.analytics.Analytics
import ne.c_2
import of.a_2

/**
 * Resolves both dependencies on every get(), so each call returns a new ImageAnalyticsLogger.
 */
class ImageAnalyticsLoggerProvider(
    private val grokAnalytics: a_2<Analytics>,
    private val mediaLoggingMetadataTracker: a_2<MediaLoggingMetadataTracker>
) : c_2<ImageAnalyticsLogger> {
    override fun get(): ImageAnalyticsLogger {
        val analytics = grokAnalytics.get()
        val metadataTracker = mediaLoggingMetadataTracker.get()
        return ImageAnalyticsLogger(analytics, metadataTracker)
    }

    companion object
}
