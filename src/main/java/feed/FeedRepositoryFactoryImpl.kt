/*
 * Assembles an ImageFeedRepository for a given SeedConfig by pulling each collaborator from the
 * ImageFeedDependencies graph at call time; the factory keeps no state between calls.
 */
package feed

import app.imagefeed.ImageFeedDependencies
import app.imagefeed.ImageFeedRepository
import app.media.post.SeedConfig

/** Builds one image feed repository per feed (RootComponent's feedRepositoryFactory), from the user's graph. */
class FeedRepositoryFactoryImpl(
    private val delegate: ImageFeedDependencies,
) {
    /**
     * Arguments are positional, so their order must match ImageFeedRepository's constructor
     * parameters.
     */
    fun create(seedConfig: SeedConfig): ImageFeedRepository =
        ImageFeedRepository(
            seedConfig,
            delegate.publicFeedProvider.get(),
            delegate.sharedSocketManager.get(),
            delegate.imageCacheService.get(),
            delegate.grokAnalytics.get(),
            delegate.mediaLoggingMetadataTracker.get(),
            delegate.computationContext.get(),
            delegate.networkController.get(),
            delegate.coroutineScopeProvider.get(),
        )
}
