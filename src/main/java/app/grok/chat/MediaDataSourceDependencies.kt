package app.grok.chat

import analytics2.MediaLoggingMetadataTracker
import javax.inject.Provider

/**
 * Holds providers so instances are created only when requested. It is the like repository's
 * liked-media store factory.
 */
class MediaDataSourceDependencies(
    private val networkDataSource: Provider<MediaGateway>,
    private val mediaLoggingMetadataTracker: Provider<MediaLoggingMetadataTracker>,
) {
    fun create(): LikedMediaStore = LikedMediaStore(networkDataSource.get())

    companion object
}
