package app.imagefeed

import javax.inject.Inject
import javax.inject.Singleton
import analytics2.MediaLoggingMetadataTracker
import app.analytics.Analytics as GrokAnalytics
import app.feed2.ImageFeedController as NetworkController
import app.flow2.PresetFeedRepository as PublicFeedRepository
import imagine.socket.ImagineSocketSession as RealtimeService
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Each member is a Provider, so each dependency is resolved only when get() is called.
 */
@Singleton
class ImageFeedDependencies @Inject constructor(
    val publicFeedProvider: javax.inject.Provider<PublicFeedRepository>,
    val sharedSocketManager: javax.inject.Provider<RealtimeService>,
    val imageCacheService: javax.inject.Provider<ImageCacheStore>,
    val grokAnalytics: javax.inject.Provider<GrokAnalytics>,
    val mediaLoggingMetadataTracker: javax.inject.Provider<MediaLoggingMetadataTracker>,
    val computationContext: javax.inject.Provider<CoroutineDispatcher>,
    val networkController: javax.inject.Provider<NetworkController>,
    val coroutineScopeProvider: javax.inject.Provider<ServiceBundle>
)
