/*
 * Builds GrokMediaLikeRepository instances for dependency injection. get resolves each injected
 * Provider at call time and passes the results to newInstance, which calls the repository
 * constructor directly.
 */
package app.like

import app.coroutines.AppDispatchers
import media.MediaDataSourceProvider as LikedMediaStoreFactory
import app.grok.chat.MediaGateway
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

/**
 * Factory for creating instances of [GrokMediaLikeRepository].
 */
class GrokMediaLikeRepositoryProvider(
    private val coroutineScope: Provider<CoroutineScope>,
    private val networkDataSource: Provider<MediaGateway>,
    private val localStoreFactory: Provider<LikedMediaStoreFactory>,
) : Factory<GrokMediaLikeRepository> {
    /**
     * Each call builds a new repository, and with it a new local store and an eagerly started
     * likedPosts collection in the given scope. AppDispatchers is created here instead of being
     * injected.
     */
    override fun get(): GrokMediaLikeRepository {
        return newInstance(
            coroutineScope = coroutineScope.get(),
            dispatchers = AppDispatchers(),
            api = networkDataSource.get(),
            localStoreFactory = localStoreFactory.get(),
        )
    }

    companion object {
        fun newInstance(
            coroutineScope: CoroutineScope,
            dispatchers: AppDispatchers,
            api: MediaGateway,
            localStoreFactory: LikedMediaStoreFactory,
        ): GrokMediaLikeRepository =
            GrokMediaLikeRepository(coroutineScope, dispatchers, api, localStoreFactory)
    }
}
