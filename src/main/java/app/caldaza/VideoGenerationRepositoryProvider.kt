/*
 * Builds a VideoGenerationRepository on demand from injected providers. Each get() resolves every
 * dependency again, so each call yields a new repository whose init starts its own feed and
 * work-update collectors unless the caller keeps the instance. The dispatcher is not injected: a
 * fresh DefaultDispatcherProvider is created and asked on every call.
 */
package app.caldaza

import app.analytics.Analytics
import dagger.internal.Provider
import app.providers.DefaultDispatcherProvider
import app.flow2.PresetFeedRepository
import grok.model.GrokUserId
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import app.like.GrokMediaLikeRepository
import app.grok.chat.MediaGateway
import workmanager.WorkManagerWrapper

class VideoGenerationRepositoryProvider(
    private val coroutineScope: javax.inject.Provider<CoroutineScope>,
    private val contextProvider: Provider<GrokMediaLikeRepository>,
    private val publicFeedProvider: javax.inject.Provider<PresetFeedRepository>,
    private val videoGenerationNetworkService: javax.inject.Provider<CaldaZaChatRepository>,
    private val workManagerWrapper: javax.inject.Provider<WorkManagerWrapper>,
    private val grokUserId: javax.inject.Provider<GrokUserId>,
    private val imagineMediaNetworkService: javax.inject.Provider<MediaGateway>,
    private val grokAnalytics: javax.inject.Provider<Analytics>,
) : Provider<VideoGenerationRepository> {

    /**
     * Asks each injected provider once per call and hands the results by name to newInstance, so
     * the argument order here does not matter.
     */
    override fun get(): VideoGenerationRepository {
        return Companion.newInstance(
            coroutineScope = coroutineScope.get(),
            dispatcher = DefaultDispatcherProvider().get(),
            likeRepository = contextProvider.get(),
            feedRepository = publicFeedProvider.get(),
            service = videoGenerationNetworkService.get(),
            workManager = workManagerWrapper.get(),
            user = grokUserId.get(),
            mediaService = imagineMediaNetworkService.get(),
            analytics = grokAnalytics.get(),
        )
    }

    companion object {
        /**
         * Passes its arguments to the constructor by position: dispatcher becomes the repository's
         * coroutineContext and mediaService its mediaGateway. The dispatcher is used for the feed
         * collector, upscale jobs and the work observer.
         */
        fun newInstance(
            coroutineScope: CoroutineScope,
            dispatcher: CoroutineDispatcher,
            likeRepository: GrokMediaLikeRepository,
            feedRepository: PresetFeedRepository,
            service: CaldaZaChatRepository,
            workManager: WorkManagerWrapper,
            user: GrokUserId,
            mediaService: MediaGateway,
            analytics: Analytics,
        ): VideoGenerationRepository =
            VideoGenerationRepository(
                coroutineScope,
                dispatcher,
                likeRepository,
                feedRepository,
                service,
                workManager,
                user,
                mediaService,
                analytics,
            )
    }
}
