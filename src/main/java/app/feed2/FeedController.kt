package app.feed2

import app.common.StubService
import app.imagefeed.ConversationStore
import app.imagefeed.DefaultImageFeedRepository
import app.imagefeed.ImageFeedRepository
import app.lifecycle.Destroyable
import app.logging.LogLevel
import app.logging.LoggerRegistry
import app.media.post.SeedConfig
import app.media.post.SeedConfigVariant
import app.util.collectIn
import image.api.model.FeedGroupsUiState
import image.api.model.FeedItem
import image.api.model.InlineStringId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.CoroutineContext

/**
 * Owns the coroutine scope and mirrors the repository's flows into the UI state until it is
 * destroyed.
 */
class FeedController(
    seedConfig: SeedConfig,
    repositoryFactory: ConversationStore,
    context: CoroutineContext,
) : Destroyable {
    var pendingCount = 0

    /**
     * SupervisorJob keeps one failed child from cancelling the other collectors.
     */
    val scope = CoroutineScope(context + SupervisorJob())

    // Only seed configs of the supported variant get a working repository
    val repository: ImageFeedRepository = if (seedConfig is SeedConfigVariant) {
        val services = repositoryFactory.services
        DefaultImageFeedRepository(
            seedConfig,
            services.mediaStoreProvider.get(),
            services.imageLoaderProvider.get(),
            services.feedApiProvider.get(),
            services.analyticsProvider.get(),
            services.uploadProvider.get(),
            services.ioContextProvider.get(),
            services.feedSettingsProvider.get(),
            services.feedCacheProvider.get(),
        )
    } else {
        StubService(13)
    }

    val state = MutableStateFlow(FeedGroupsUiState())

    // Six placeholder items put in front of the last non-preset group's items
    val placeholderItems: ArrayList<FeedItem>

    /**
     * The placeholders must exist before collection starts, because the group collector reads them
     * on every emission.
     */
    init {
        val list = ArrayList<FeedItem>(6)
        for (i in 0 until 6) {
            list.add(FeedItem(url = "", jobId = InlineStringId("dummy-$i"), isVideo = false))
        }
        placeholderItems = list
        // Mode 0 maps group lists and mode 1 maps visibility state onto the same state flow.
        repository.state.collectIn(scope, ModelUpdateCollector(this, 0))
        repository.visibilityState.collectIn(scope, ModelUpdateCollector(this, 1))
    }

    /**
     * Logs only through loggers whose minimum level admits debug, then cancels every collector
     * started in the scope.
     */
    override fun destroy() {
        LoggerRegistry.loggers.values
            .filter { it.minLevel <= LogLevel.Debug }
            .forEach {
                it.debug("GrokImageFeedController", "Controller destroyed, cancelling coroutines and cleaning up", null)
            }
        scope.cancel()
    }
}
