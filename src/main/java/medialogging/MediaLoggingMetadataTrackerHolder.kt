package medialogging

import analytics2.MediaLoggingMetadataTracker
import dagger.internal.Factory

/** The app graph's factory of its one [MediaLoggingMetadataTracker] (wrapped in DoubleCheck there). */
object MediaLoggingMetadataTrackerHolder : Factory<MediaLoggingMetadataTracker> {
    override fun get(): MediaLoggingMetadataTracker = MediaLoggingMetadataTracker()
}
