/*
 * Keeps the image feed as an ordered list of groups, each holding the items of one request, and
 * exposes it through `state` with liked-post and video-generation data merged in. `requestFeed`
 * adds an empty group keyed by its request id and sends the request over the socket session.
 * `updateImage` fills or replaces items in place, and `replaceFilters` removes items by job id,
 * which is how expired jobs leave a group. `refresh` either appends to the preset feed or asks for
 * more of the current group, retrying on timeout. `loadState` is shared by these methods and maps
 * requests to groups and tracks loading.
 */
package app.imagefeed

import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.feed2.ImageFeedController
import app.grok.realtime.RealtimeEvent
import app.grok.realtime.RealtimeItem
import app.media.post.PromptHolder
import app.flow2.PresetFeedRepository
import app.grok.realtime.ContentType
import app.grok.realtime.buildTypedRequest
import app.grok.realtime.RealtimeContent
import analytics2.MediaLoggingMetadataTracker
import app.media.post.SeedConfig as SeedConfigVariant
import image.api.model.FeedGroup
import image.api.model.FeedGroupId
import image.api.model.FeedItem
import image.api.model.FeedVisibility
import grok.model.GrokMedia
import image.api.model.InlineStringId
import image.api.model.LocalMediaEntry
import image.api.model.VideoGenerations
import image.api.model.Prompt
import image.api.model.RequestId
import imagine.socket.ImagineSocketSession
import logging.Logger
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
  internal val presetFeedRepository: PresetFeedRepository,
  internal val imageGenerator: ImagineSocketSession,
  internal val imageCacheStore: ImageCacheStore,
  internal val analytics: Analytics,
  private val mediaLoggingTracker: MediaLoggingMetadataTracker,
  dispatcher: CoroutineContext,
  feedController: ImageFeedController,
  serviceBundle: ServiceBundle,
) {

  /**
   * The newest group is last: `getCurrentFeedGroup` and `upsertFeedGroup` look only at the end of
   * the list.
   */
  internal val feedGroups = MutableStateFlow(emptyList<FeedGroup>())
  /**
   * This is the same mutable flow instance as `feedGroups`, so writes through either name are seen
   * through both.
   */
  internal val displayedFeedGroups get() = feedGroups

  /**
   * Recomputed when any of the three inputs emits, but only while collected (WhileSubscribed). Its
   * first value is `feedGroups.value` at construction, an empty list with no media state applied.
   */
  val state: StateFlow<List<FeedGroup>> =
    combine(
      feedGroups,
      serviceBundle.resolver.likedPosts,
      serviceBundle.store.videoGenerationStates,
    ) { groups, likedIds, videos ->
      applyMediaState(groups, likedIds, videos)
    }.stateIn(serviceBundle.scope, SharingStarted.WhileSubscribed(), feedGroups.value)

  /**
   * A SupervisorJob keeps one failing child, such as the socket collector, from cancelling the
   * other jobs launched here.
   */
  internal val scope = CoroutineScope(dispatcher + SupervisorJob())
  internal val visibilityState = MutableStateFlow(FeedVisibility.Hidden)
  private val visibility = visibilityState.asStateFlow()
  internal val eventFlow = MutableSharedFlow<ImageFeedEvent>()
  private val events = eventFlow.asSharedFlow()
  internal val loadState = ImageGenerationRepository()
  /**
   * Null unless the seed config is a PromptHolder. When it is set, `refresh` does nothing until
   * `loadState.isLoaded`.
   */
  internal val seedFeedGroup = (seedConfig as? PromptHolder)?.mainImageWithPrompt
  /**
   * Null when there is no seed image URL. Otherwise the tracker's model name for it, passed into
   * every request this class builds.
   */
  private val presetGroupName = seedFeedGroup?.image?.url?.let { mediaLoggingTracker.getModelNameByImageUrl(it) }

  /** Model names of the generated images by URL (the analytics metadata). */
  internal val feedGroupIds = mediaLoggingTracker.images

  /** An image job with no progress for 10 s is dropped from its group. */
  internal val expiryController = PendingJobExpiry(scope) { feedGroupId, jobId ->
    replaceFilters(linkedMapOf(feedGroupId to listOf(jobId)))
  }

  init {
    // The socket's messages (progress, images, errors) update the groups for as long as the repository lives.
    scope.launch { CollectStateJob(this@ImageFeedRepository).run() }
    // The feed starts from its seed's prompt, or from the public (preset) feed.
    scope.launch { PublicFeedRefresher(this@ImageFeedRepository).refresh() }
    // While disconnected, Hidden is forced. On reconnect, flatMapLatest switches back to following
    // the controller's own visibility.
    scope.launch {
      feedController.connection.isConnected
        .flatMapLatest { connected ->
          if (connected) feedController.visibility else flowOf(FeedVisibility.Hidden)
        }
        .collect { visibilityState.value = it }
    }
  }

  /**
   * Local state is cleared before the RESET is sent, so it stays cleared even when the send fails.
   * The result is only the send's result.
   */
  suspend fun fetchLatest(): Result<Unit> {
    feedGroups.update { emptyList() }
    presetFeedRepository.feedSource.refresh()
    loadState.clear()
    analytics.track(AnalyticsEvent.IMAGE_FEED_RESET)
    return imageGenerator.sendAndAwait(buildConversationItem(RealtimeContent(ContentType.RESET, properties = null)))
  }

  /**
   * Only the last group is compared. For example, with [A, B], upserting B' gives [A, B'], but
   * upserting A' gives [A, B, A'].
   */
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
    // Returns null for an empty list and when the last group is the preset group.
    return feedGroups.value.lastOrNull().let { if (it?.id?.value == "PRESET_FEED_GROUP") null else it }
  }
  /**
   * True when any group has a prompt. When false, `refresh` loads more of the preset feed instead.
   */
  fun hasPendingGroups(): Boolean {
    return feedGroups.value.any { it.prompt != null }
  }

  suspend fun requestFeed(
    feedGroupId: String,
    source: ContentType,
    isScroll: Boolean,
    requestId: String,
  ): Result<FeedGroupId> {
    // Only a SCROLL source counts as the initial preset load. `loadPage` always sends TEXT, so its
    // requests never do.
    val isInitialPreset = source == ContentType.SCROLL
    val request = buildTypedRequest(source, feedGroupId, isInitialPreset, isScroll, requestId, presetGroupName)
    loadState.registerRequest(requestId)
    if (isInitialPreset) {
      // A second initial load is only logged, and its request id still overwrites the pending one.
      if (loadState.pendingRequestId != null) {
        Logger.e(LOG_TAG, "Initial feed shouldn't be loaded more than once")
      }
      loadState.pendingRequestId = requestId
    }
    // The group and its request are kept before the send, as the first answers may arrive before the
    // send returns; a failed send takes the group out again, leaving the feed list unchanged.
    val group = FeedGroup(FeedGroupId(requestId), Prompt(feedGroupId, false), emptyList())
    upsertFeedGroup(group)
    // The group's id is the request id itself, so this maps the request to its own group.
    loadState.trackRequest(requestId, requestId)
    return imageGenerator.sendAndAwait(request).map { FeedGroupId(requestId) }
      .onFailure { feedGroups.update { groups -> groups.filterNot { it.id == group.id } } }
  }

  /**
   * Keys are group ids, and values are ids compared with `InlineStringId(jobId)`. For example,
   * {G1: [J2]} turns G1's items J1, J2, J3 into J1, J3. Other groups are kept unchanged.
   */
  fun replaceFilters(map: LinkedHashMap<*, *>) {
    if (map.isEmpty()) return
    feedGroups.update { list ->
      list.map { group ->
        val removed = map[group.id] as List<*>? ?: emptyList<Any>()
        if (removed.isEmpty()) group else {
          val removedSet = removed.toSet()
          group.copy(items = group.items.filterNot { removedSet.contains(InlineStringId(it.jobId)) })
        }
      }
    }
  }

  /**
   * The group is matched by `requestId` against its id value, and an unknown group leaves the list
   * unchanged. An item with `containedItemId` as its job id is replaced by `items(old)`; otherwise
   * `item()` is appended. Both lambdas run inside `update`, which can repeat them under concurrent
   * writes.
   */
  fun updateImage(
    item: () -> FeedItem,
    requestId: String,
    items: (FeedItem) -> FeedItem,
    containedItemId: String,
  ) {
    feedGroups.update { list ->
      val index = list.indexOfFirst { it.id.value == requestId }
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

  /**
   * Returns before the reset has run, since it is launched on the repository scope.
   */
  fun reset() {
    scope.launch { loadState.reset() }
  }

  fun getUpdates(): StateFlow<FeedVisibility> = visibility

  /**
   * Each call gets a fresh random request id. `isInitial` is passed into requestFeed's `isScroll`
   * parameter.
   */
  suspend fun loadPage(feedGroupId: String, isInitial: Boolean): Result<FeedGroupId> {
    val requestId = UUID.randomUUID().toString()
    analytics.track(AnalyticsEvent.IMAGE_FEED_TEXT_SENT, mapOf("prompt" to feedGroupId, "request_id" to requestId))
    return requestFeed(feedGroupId, ContentType.TEXT, isInitial, requestId)
  }

  fun getPagingSource(): SharedFlow<ImageFeedEvent> = events

  /**
   * Every early return reports success, whether the reason is no current group, a seed not yet
   * loaded, a rejected prompt or a load already running.
   */
  suspend fun refresh(): Result<Unit> {
    if (!hasPendingGroups()) {
      analytics.track(AnalyticsEvent.IMAGE_FEED_LOAD_MORE_IMAGES)
      presetFeedRepository.feedSource.append()
      return Result.success(Unit)
    }
    val feedGroup = getCurrentFeedGroup() ?: return Result.success(Unit)
    if (seedFeedGroup != null && !loadState.isLoaded) return Result.success(Unit)
    val prompt = feedGroup.prompt
    if (prompt != null && prompt.isQueryRejected) return Result.success(Unit)
    val isLoading = loadState.loadingState.value
    // Records that more was asked for while a load was running, and returns without sending.
    if (isLoading) loadState.hasPendingUpdate = true
    if (isLoading) return Result.success(Unit)
    analytics.track(AnalyticsEvent.IMAGE_FEED_LOAD_MORE_IMAGES)
    loadState.hasPendingUpdate = false
    val requestId = UUID.randomUUID().toString()
    Logger.d(LOG_TAG, "loadMore() called with: feedGroupId = ${feedGroup.id}. requestId: $requestId.")
    // Links the new request to the current group. The loop below checks this link before every
    // attempt.
    loadState.trackRequest(requestId, feedGroup.id.value)
    val request = buildTypedRequest(
      ContentType.SCROLL, prompt?.text, false, null, requestId, presetGroupName
    )
    val backoff = RetryBackoff()
    var attempt = 0
    // Up to three attempts; each waits three seconds for the response and backs off before the next one.
    while (true) {
      Logger.d(LOG_TAG, "loadMore for requestId $requestId, feedGroupId ${feedGroup.id}. attempt: $attempt")
      // Once loadState no longer reports this request as the group's, retrying stops with a
      // cancellation failure.
      if (!loadState.isRequestForFeedGroup(requestId, feedGroup.id.value)) {
        return Result.failure(
          CancellationException("Image generation reconnection retry cancelled")
        )
      }
      val sent = imageGenerator.sendAndAwait(request)
      // A failed send is returned at once, without a retry or backoff.
      if (sent.isFailure) return sent
      val timeout = 3.seconds
      val response = withTimeoutOrNull(timeout) { loadState.awaitResponse(requestId) }
        ?: Result.failure(RuntimeException("Time out after $timeout"))
      // A timeout becomes a failure result. For example, attempts 0 and 1 time out, each followed
      // by a backoff delay, and then attempt 2's result is returned whether it succeeded or
      // failed.
      if (response.isSuccess || attempt == 2) return response
      delay(backoff.nextDelayMillis())
      attempt++
    }
  }
  /**
   * Wraps a single content in an item, stamped with the current wall-clock time in milliseconds.
   */
  internal fun buildConversationItem(content: RealtimeContent): RealtimeEvent =
    RealtimeEvent(item = RealtimeItem(listOf(content)), timestamp = System.currentTimeMillis())

  /** Each item with an image gets its like (from the liked posts) and its video generations (by image URL). */
  private fun applyMediaState(
    groups: List<FeedGroup>,
    likedPosts: Set<LocalMediaEntry>,
    videos: Map<String, VideoGenerations>,
  ): List<FeedGroup> =
    groups.map { group ->
      group.copy(items = group.items.map { item ->
        val url = item.image?.url ?: return@map item
        // The first liked entry with the same URL wins. An entry with `liked` false never clears
        // an item's existing like, and `postId` falls back to the item's own.
        val liked = likedPosts.firstOrNull { it.imageUrl == url && it.liked }
        item.copy(
          isLiked = liked != null || item.isLiked,
          postId = liked?.postId ?: item.postId,
          videoGenerations = videos[url] ?: item.videoGenerations,
        )
      })
    }
  /** The item a finished image makes when no progress for its job came first: the prompt is its group's. */
  internal fun applyImageUpdate(jobId: String, requestId: String, imageId: String, image: GrokMedia): FeedItem {
    // An unknown request or group leaves the prompt empty. The item is created complete, with
    // progress 1.
    val feedGroupId = loadState.feedGroupsByRequest[RequestId(requestId)]
    val prompt = feedGroups.value.firstOrNull { it.id == feedGroupId }?.prompt?.text.orEmpty()
    return FeedItem(image = image, progress = 1f, prompt = prompt, jobId = jobId, imagePostId = imageId)
  }
}
