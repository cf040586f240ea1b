package app.grok.chat

import analytics2.MediaLoggingMetadataTracker
import javax.inject.Provider

/**
 * What the preset feed's source is built from (PresetFeedRepository resolves both once).
 */
class MediaServiceDependencies(
    val gatewayProvider: Provider<MediaGateway>,
    val storageProvider: Provider<MediaLoggingMetadataTracker>,
) {
    companion object
}
