package app.grok.chat

import analytics2.MediaLoggingMetadataTracker
import di.Factory
import inject.Provider

/**
 * The repository factory may be null when it is not available.
 */
class MediaServiceDependencies(
    private val mediaRepositoryProvider: Factory<MediaPostRepository>?,
    private val mediaLoggingMetadataTracker: Provider<MediaLoggingMetadataTracker>,
) {
    companion object
}
