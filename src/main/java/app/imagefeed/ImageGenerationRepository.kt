package app.imagefeed

import image.api.model.FeedGroup
import image.api.model.FeedGroupId
import image.api.model.RequestId
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import logging.Logger

/**
 * Tracks image generation requests and the feed groups they belong to.
 */
@Singleton
class ImageGenerationRepository @Inject constructor() {

    /**
     * Set on every trackRequest; a JsonResponse for this group clears loadingState.
     */
    internal var activeFeedGroupId: String? = null

    internal var pendingRequestId: String? = null

    /**
     * Filled with computeIfAbsent, so the first feed group recorded for a request id is kept even
     * if the request is tracked again.
     */
    internal val feedGroupsByRequest =
        ConcurrentHashMap<RequestId, FeedGroupId>()  // Lookup for incoming events

    internal val loadingState = MutableStateFlow(false)

    private val _refreshState = MutableStateFlow(false)

    /**
     * Reverse of feedGroupsByRequest; a later request for the same group replaces the earlier one
     * here.
     */
    private val requestIdByFeedGroup = ConcurrentHashMap<FeedGroupId, RequestId>()

    /** The requests that have had their first image. */
    internal val activeFeedGroupsState = MutableStateFlow<Set<RequestId>>(emptySet())

    private val timeSource = TimeSource.Monotonic

    // Simplified combined state
    val combinedState: Flow<Boolean> = combine(
        loadingState,
        _refreshState
    ) { isLoading, isRefreshing ->
        isLoading || isRefreshing
    }

    /**
     * Set only when the tracked request matches pendingRequestId; a JsonResponse for this group
     * then sets hasPendingUpdate.
     */
    internal var selectedFeedGroupId: String? = null

    /** When each request was sent (time to first image). */
    internal val mediaFeedGroups =
        ConcurrentHashMap<RequestId, TimeMark>()

    internal var hasPendingUpdate: Boolean = false

    /** The seeded feed's first request has had its first progress. */
    internal val isLoaded: Boolean get() = hasPendingUpdate

    fun registerRequest(requestId: String) {
        mediaFeedGroups[RequestId(requestId)] = timeSource.markNow()
    }

    /** Suspends until the request's first image has arrived. */
    suspend fun awaitResponse(requestId: String): Result<Unit> {
        activeFeedGroupsState.first { it.contains(RequestId(requestId)) }
        return Result.success(Unit)
    }

    /** Stops the loading state; the request mappings stay. */
    fun reset() {
        loadingState.value = false
        _refreshState.value = false
    }

    /** Forgets every request (the feed was reset). */
    fun clear() {
        reset()
        activeFeedGroupId = null
        pendingRequestId = null
        selectedFeedGroupId = null
        hasPendingUpdate = false
        feedGroupsByRequest.clear()
        requestIdByFeedGroup.clear()
        mediaFeedGroups.clear()
        activeFeedGroupsState.value = emptySet()
    }

    /**
     * Check if the given requestId corresponds to the expected feed group.
     * Used to ensure responses are applied to the correct feed group.
     */
    fun isRequestForFeedGroup(requestId: String, feedGroupId: String): Boolean {
        // Compares with the latest request tracked for the group, so replies to a superseded
        // request return false.
        val storedRequestId = requestIdByFeedGroup[FeedGroupId(feedGroupId)]
        return storedRequestId?.value == requestId
    }

    /**
     * Track a new generation request and associate it with a feed group.
     */
    fun trackRequest(requestId: String, feedGroupId: String) {
        Logger.d("ImageGenerationRepository", "Tracking request: $requestId -> ${FeedGroupId(feedGroupId)}")
        loadingState.value = true
        activeFeedGroupId = feedGroupId
        // pendingRequestId must be set before this call for the group to become selected.
        if (pendingRequestId == requestId) {
            selectedFeedGroupId = feedGroupId
        }

        // Track the mapping in both directions
        feedGroupsByRequest.computeIfAbsent(RequestId(requestId)) { FeedGroupId(feedGroupId) }
        // Overwritten on every call, unlike feedGroupsByRequest above.
        requestIdByFeedGroup[FeedGroupId(feedGroupId)] = RequestId(requestId)

        Logger.d("ImageGenerationRepository", "Current request mappings: ${feedGroupsByRequest.size} entries")
    }
}
