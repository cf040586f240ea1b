package app.grok.chat

import analytics2.MediaLoggingMetadataTracker
import inject.Provider

/**
 * Holds providers so instances are created only when requested.
 */
class MediaDataSourceDependencies(
    private val networkDataSource: Provider<GrokMediaNetworkDataSource>,
    private val mediaLoggingMetadataTracker: Provider<MediaLoggingMetadataTracker>,
) {
    companion object
}
