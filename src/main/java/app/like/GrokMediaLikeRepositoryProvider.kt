package app.like

import app.coroutines.AppDispatchers
import app.grok.chat.LikedMediaStoreFactory
import app.grok.chat.MediaGateway
import kotlinx.coroutines.CoroutineScope

/**
 * Factory for creating instances of [GrokMediaLikeRepository].
 */
class GrokMediaLikeRepositoryProvider(
    private val coroutineScope: ne.b_2<CoroutineScope>,
    private val networkDataSource: of.a_2<MediaGateway>,
    private val localStoreFactory: ne.b_2<LikedMediaStoreFactory>,
) : ne.c_2<GrokMediaLikeRepository> {
    /**
     * Each call builds a new repository, and each one starts its own store load on the shared
     * scope.
     */
    override fun get(): GrokMediaLikeRepository {
        return newInstance(
            coroutineScope = coroutineScope.a,
            dispatchers = AppDispatchers(),
            api = networkDataSource.get(),
            localStoreFactory = localStoreFactory.a,
        )
    }

    companion object {
        /**
         * Creates a repository directly from the given dependencies, without going through the
         * providers.
         */
        fun newInstance(
            coroutineScope: CoroutineScope,
            dispatchers: AppDispatchers,
            api: MediaGateway,
            localStoreFactory: LikedMediaStoreFactory,
        ): GrokMediaLikeRepository =
            GrokMediaLikeRepository(coroutineScope, dispatchers, api, localStoreFactory)
    }
}
