package app.feed2

import app.imagefeed.ImageFeedRepository
import app.media.post.SeedConfig
import app.flow.collectIn
import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import feed.FeedRepositoryFactoryImpl
import kotlinx.coroutines.launch
import logging.LogLevel
import logging.Logger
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
    repositoryFactory: FeedRepositoryFactoryImpl,
    context: CoroutineContext,
) : InstanceKeeper.Instance {
    /** The furthest row of the feed's grid on the screen so far (SetCountEvent); a sent prompt drops the images past it. */
    var pendingCount = 0

    /**
     * SupervisorJob keeps one failed child from cancelling the other collectors.
     */
    val scope = CoroutineScope(context + SupervisorJob())

    val repository: ImageFeedRepository = repositoryFactory.create(seedConfig)

    val state = MutableStateFlow(FeedGroupsUiState())

    // Six placeholder items shown for the last non-preset group until its first items come
    val placeholderItems: ArrayList<FeedItem>

    /**
     * The placeholders must exist before collection starts, because the group collector reads them
     * on every emission.
     */
    init {
        val list = ArrayList<FeedItem>(6)
        for (i in 0 until 6) {
            list.add(FeedItem(prompt = "", jobId = InlineStringId("dummy-$i").value))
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
    /** Sends a prompt: a new group of images. */
    fun sendPrompt(prompt: String, mature: Boolean) = scope.launch { ApplyPromptCoroutine(this@FeedController, prompt, mature)() }

    /** More images for the current prompt (or more presets). */
    fun startGeneration() = scope.launch { StartFlowCoroutine(this@FeedController)() }

    /** Starts the feed over. */
    suspend fun loadFeed() = RefreshFlowCoroutine(this)()

    override fun onDestroy() {
        Logger.sinks.values
            .filter { it.minLevel <= LogLevel.Debug }
            .forEach {
                it.debug("GrokImageFeedController", "Controller destroyed, cancelling coroutines and cleaning up", null)
            }
        scope.cancel()
    }
}
