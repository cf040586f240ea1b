/*
 * Builds a FeedController for a seed config from the delegate's providers.
 */
package imagefeed

import app.feed2.FeedController
import app.media.post.SeedConfig

/** Builds the controller of one image feed (RootComponent's imageFeedControllerFactory), on the main context. */
class ImageFeedControllerFactoryImpl(
    private val delegate: ImageFeedControllerFactoryDelegate,
) {
    /**
     * Each call reads both providers again, so each controller gets the values they return at that
     * moment.
     */
    fun create(seedConfig: SeedConfig): FeedController =
        FeedController(seedConfig, delegate.feedRepositoryFactory.get(), delegate.mainContext.get())
}
