package app.imagefeed

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope

/**
 * Most members are Providers, so each dependency is resolved only when get() is called;
 * computationContext is the one injected directly.
 */
@Singleton
class ImageFeedDependencies @Inject constructor(
    val publicFeedProvider: javax.inject.Provider<PublicFeedRepository>,
    val sharedSocketManager: javax.inject.Provider<RealtimeService>,
    val imageCacheService: javax.inject.Provider<ImageCacheStore>,
    val grokAnalytics: javax.inject.Provider<GrokAnalytics>,
    val mediaLoggingMetadataTracker: javax.inject.Provider<MediaLoggingMetadataTracker>,
    val computationContext: ImageFeedComputationScope,
    val networkController: javax.inject.Provider<NetworkController>,
    val coroutineScopeProvider: javax.inject.Provider<CoroutineScope>
)
