/*
 * A Dagger factory that bundles the feed's scope and two repositories into one ServiceBundle.
 */
package feed

import app.caldaza.VideoGenerationRepository
import app.imagefeed.ServiceBundle
import app.like.GrokMediaLikeRepository
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

/**
 * The feed's media state (RootComponent's feedMediaStateStore): the scope with the video generation and like
 * repositories the feed's items read their videos and likes from.
 */
class FeedMediaStateStoreFactory(
    private val coroutineScope: Provider<CoroutineScope>,
    private val videoGenerationRepository: Provider<VideoGenerationRepository>,
    private val likeRepository: Provider<GrokMediaLikeRepository>,
) : Factory<ServiceBundle> {
    /**
     * Each get resolves all three providers and builds a new bundle. Arguments are positional, so
     * their order must match the ServiceBundle constructor.
     */
    override fun get(): ServiceBundle =
        ServiceBundle(coroutineScope.get(), videoGenerationRepository.get(), likeRepository.get())
}
