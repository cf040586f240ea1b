package app.imagefeed

import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.feed2.ImageFeedController
import app.flow2.PresetFeedRepository
import app.grok.realtime.FlowOptions
import app.grok.realtime.RealtimeContent
import app.grok.ui.ChatUiHelpers
import app.isolate.CoroutineScopeHolder
import analytics2.MediaLoggingMetadataTracker
import app.media.post.SeedConfigVariant
import image.api.model.FeedGroup
import image.api.model.FeedGroupId
import image.api.model.FeedItem
import image.api.model.FeedVisibility
import image.api.model.Prompt
import image.api.model.RequestId
import imagine.socket.ImagineSocketSession
import log.Logger2
import retry.RetryBackoff
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration.Companion.seconds

private const val LOG_TAG = "ImageGenerationRepository"

@OptIn(ExperimentalCoroutinesApi::class)
class ImageFeedRepository(
  seedConfig: SeedConfigVariant,
  private val presetFeedRepository: PresetFeedRepository,
  private val imageGenerator: ImagineSocketSession,
  private val requestTracker: ImageCacheStore,
  private val analytics: Analytics,
  private val mediaLoggingTracker: MediaLoggingMetadataTracker,
  dispatcher: CoroutineContext,
  feedController: ImageFeedController,
  serviceBundle: ServiceBundle,
) : ConversationStore {

  private val feedGroups = MutableStateFlow(emptyList<FeedGroup>())

  /**
   * Liked ids and videos are merged into the groups on read; the stored list keeps only raw
   * groups.
   */
  override val state: StateFlow<List<FeedGroup>> =
    combine(
      feedGroups,
      serviceBundle.likeRepository.likedIds,
      serviceBundle.videoRepository.videos,
    ) { groups, likedIds, videos ->
      serviceBundle.applyMediaState(groups, likedIds, videos)
    }.stateIn(serviceBundle.scope, SharingStarted.WhileSubscribed(), feedGroups.value)

  /**
   * SupervisorJob keeps one failed collector from cancelling the other launched jobs.
   */
  private val scope = CoroutineScope(dispatcher + SupervisorJob())
  private val visibilityState = MutableStateFlow(FeedVisibility.Hidden)
  private val visibility = visibilityState.asStateFlow()
  private val eventFlow = MutableSharedFlow<ImageFeedEvent>()
  private val events = eventFlow.asSharedFlow()
  private val loadState = ImageGenerationRepository()
  private val pagination = CoroutineScopeHolder(dispatcher) { reset() }
  private val seedFeedGroup = seedConfig.unwrapContent()
  private val presetGroupName = seedFeedGroup?.image?.jobId?.let { mediaLoggingTracker.metadata[it] }

  init {
    scope.launch { requestTracker.sync(feedGroups) }
    scope.launch { mediaLoggingTracker.observe(feedGroups) }
    scope.launch { loadState.events.collect { eventFlow.emit(it) } }
    scope.launch {
      // While disconnected, visibility is forced to Hidden; reconnecting switches back to the
      // controller's visibility.
      feedController.connection.isConnected
        .flatMapLatest { connected ->
          if (connected) feedController.visibility else flowOf(FeedVisibility.Hidden)
        }
        .collect { visibilityState.value = it }
    }
  }

  override suspend fun fetchLatest(): Result<Unit> {
    // The local list is cleared before the reset event is sent, so the UI empties even if sending
    // fails.
    feedGroups.update { emptyList() }
    presetFeedRepository.database.refreshPresets()
    loadState.clear()
    analytics.log(AnalyticsEvent.IMAGE_FEED_RESET)
    return imageGenerator.sendAndAwait(ChatUiHelpers.createEvent(RealtimeContent(FlowOptions.RESET)))
  }

  fun upsertFeedGroup(feedGroup: FeedGroup) {
    feedGroups.update { groups ->
      if (groups.lastOrNull()?.id == feedGroup.id) {
        groups.dropLast(1) + feedGroup
      } else {
        groups + feedGroup
      }
    }
  }

  fun getCurrentFeedGroup(): FeedGroup? {
    // The preset group is never reported as the current group, so refresh does not page it like a
    // prompt group.
    return feedGroups.value.lastOrNull().let { if (it?.id == "PRESET_FEED_GROUP") null else it }
  }
  fun hasPendingGroups(): Boolean {
    return feedGroups.value.any { it.prompt != null }
  }

  suspend fun requestFeed(
    feedGroupId: String,
    source: FlowOptions,
    isScroll: Boolean,
    requestId: String,
  ): Result<FeedGroupId> {
    // Only a SCROLL source counts as the initial preset load; its request id is recorded as the
    // pending group id, and a second one logs an error but still overwrites it.
    val isInitialPreset = source == FlowOptions.SCROLL
    val request = ChatUiHelpers.createConversationItem(source, feedGroupId, isInitialPreset, isScroll, requestId, presetGroupName)
    loadState.registerRequest(requestId)
    if (isInitialPreset) {
      if (loadState.pendingFeedGroupId != null) {
        Logger2.error(LOG_TAG, "Initial feed shouldn't be loaded more than once")
      }
      loadState.pendingFeedGroupId = requestId
    }
    // The placeholder group is added only after the send succeeds; on failure the feed list is
    // left unchanged.
    return imageGenerator.sendAndAwait(request).map {
      upsertFeedGroup(FeedGroup(requestId, Prompt(feedGroupId, false), emptyList()))
      loadState.trackRequest(requestId, requestId)
      FeedGroupId(requestId)
    }
  }

  override fun replaceFilters(map: LinkedHashMap<*, *>) {
    // An empty map leaves the state untouched, avoiding a needless emission.
    if (map.isEmpty()) return
    feedGroups.update { list ->
      list.map { group ->
        val removed = map[FeedGroupId(group.id)] as List<*>? ?: emptyList<Any>()
        if (removed.isEmpty()) group else {
          val removedSet = removed.toSet()
          group.copy(items = group.items.filterNot { removedSet.contains(RequestId(it.jobId)) })
        }
      }
    }
  }

  fun updateImage(
    item: () -> FeedItem,
    requestId: String,
    items: (FeedItem) -> FeedItem,
    containedItemId: String,
  ) {
    feedGroups.update { list ->
      val index = list.indexOfFirst { it.id == requestId }
      // Unknown group id: the list is returned unchanged and the item is dropped.
      if (index < 0) return@update list
      val group = list[index]
      val itemIndex = group.items.indexOfFirst { it.jobId == containedItemId }
      val updatedItems =
        if (itemIndex >= 0) {
          buildList {
            addAll(group.items)
            set(itemIndex, items(get(itemIndex)))
          }
        } else {
          group.items + item()
        }
      buildList {
        addAll(list)
        set(index, group.copy(items = updatedItems))
      }
    }
  }

  override fun reset() {
    // Launched so callers such as the pagination holder need not suspend.
    scope.launch { loadState.reset() }
  }

  override fun getUpdates(): StateFlow<FeedVisibility> = visibility

  override suspend fun loadPage(feedGroupId: String, isInitial: Boolean): Result<FeedGroupId> {
    val requestId = UUID.randomUUID().toString()
    analytics.log(AnalyticsEvent.IMAGE_FEED_TEXT_SENT, "prompt" to feedGroupId, "request_id" to requestId)
    return requestFeed(feedGroupId, FlowOptions.TEXT, isInitial, requestId)
  }

  override fun getPagingSource(): SharedFlow<ImageFeedEvent> = events

  override suspend fun refresh(): Result<Unit> {
    // Without any prompt group, "load more" means more presets rather than another socket request.
    if (!hasPendingGroups()) {
      analytics.log(AnalyticsEvent.IMAGE_FEED_LOAD_MORE_IMAGES)
      presetFeedRepository.database.loadMorePresets()
      return Result.success(Unit)
    }
    val feedGroup = getCurrentFeedGroup() ?: return Result.success(Unit)
    // With a seed group present, paging waits until the initial load has completed.
    if (seedFeedGroup != null && !loadState.isLoaded) return Result.success(Unit)
    val prompt = feedGroup.prompt
    if (prompt != null && prompt.isQueryRejected) return Result.success(Unit)
    val isLoading = loadState.loadingState.value
    // A load-more arriving while one is already loading is not dropped: it sets a pending flag and
    // returns success, and the flag is cleared below when a request actually goes out.
    if (isLoading) loadState.hasPendingUpdate.value = true
    if (isLoading) return Result.success(Unit)
    analytics.log(AnalyticsEvent.IMAGE_FEED_LOAD_MORE_IMAGES)
    loadState.hasPendingUpdate.value = false
    val requestId = UUID.randomUUID().toString()
    Logger2.debug(LOG_TAG, "loadMore() called with: feedGroupId = ${FeedGroupId(feedGroup.id)}. requestId: $requestId.")
    loadState.trackRequest(requestId, feedGroup.id)
    val request = ChatUiHelpers.createConversationItem(
      FlowOptions.SCROLL, prompt?.text, false, null, requestId, presetGroupName
    )
    val backoff = RetryBackoff()
    var attempt = 0
    // Up to three attempts; each waits three seconds for the response and backs off before the next one.
    while (true) {
      Logger2.debug(LOG_TAG, "loadMore for requestId $requestId, feedGroupId ${FeedGroupId(feedGroup.id)}. attempt: $attempt")
      // Rechecked on every attempt so that a reset or a newer request for this group stops the
      // retries instead of sending a stale request.
      if (!loadState.isRequestForFeedGroup(requestId, feedGroup.id)) {
        return Result.failure(
          CancellationException("Image generation reconnection retry cancelled")
        )
      }
      val sent = imageGenerator.sendAndAwait(request)
      if (sent.isFailure) return sent
      val timeout = 3.seconds
      // A timeout becomes a failed Result rather than an exception, so it counts as a failed
      // attempt and is retried like any other failure.
      val response = withTimeoutOrNull(timeout) { loadState.awaitResponse(requestId) }
        ?: Result.failure(RuntimeException("Time out after $timeout"))
      // The loop ends on the first successful response or after the third attempt (attempt 0, 1,
      // 2), whichever comes first; a failed send returns at once without retrying.
      if (response.isSuccess || attempt == 2) return response
      delay(backoff.nextDelayMillis())
      attempt++
    }
  }
}
