/*
 * Turns one image response into feed state. It first caches the image, then builds media with a
 * stable key and an optional local URI. If the response's request maps to a feed group, it marks
 * that request active. The first such response also records an IMAGE_FEED_TTFT timing event. It
 * then hands the image swap to updateImage.
 */
package app.imagefeed

import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.grok.realtime.ImageResponse
import image.api.model.RequestId
import grok.model.GrokMedia
import android.net.Uri
import grok.model.LocalContentUri
import image.api.model.FeedItem
import kotlinx.coroutines.CoroutineScope
import kotlin.time.DurationUnit
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class UploadImageJob(
    private val store: ImageFeedRepository,
    private val request: ImageResponse
) {
    suspend fun run() {
        // Runs SaveImageToCacheTask under imageCacheStore.scope. A null result leaves the media
        // without a localContentUri.
        @Suppress("UNCHECKED_CAST")
        val uri = withContext(
            store.imageCacheStore.scope,
            SaveImageToCacheTask(request, store.imageCacheStore, null) as suspend CoroutineScope.() -> Uri?,
        )
        val requestId = request.requestId
        val activeAppPageState = store.loadState
        val feedGroupId = activeAppPageState.feedGroupsByRequest[RequestId(requestId)]?.value
        val cachedUri = uri?.toString()
        // Request r1, job j2 and order 0 give the key image_r1_j2_0.
        val itemStableKey = "image_${requestId}_${request.jobId}_${request.order}"
        val grokImage = GrokMedia(
            id = null,
            url = request.url,
            itemStableKey = itemStableKey,
            localContentUri = cachedUri?.let(::LocalContentUri)
        )
        // Responses whose request has no feed group are cached but change no feed state.
        if (feedGroupId != null) {
            // Only the first response for a request adds it to the active set. It also tracks the
            // feed group's elapsed time in milliseconds.
            if (!activeAppPageState.activeFeedGroupsState.value.contains(RequestId(requestId))) {
                activeAppPageState.activeFeedGroupsState.update { it + RequestId(requestId) }
                val feedGroup = activeAppPageState.mediaFeedGroups[RequestId(requestId)]
                store.analytics.track(
                    AnalyticsEvent.IMAGE_FEED_TTFT,
                    null,
                    feedGroup?.elapsedNow()?.toDouble(DurationUnit.MILLISECONDS),
                )
            }
            // putIfAbsent keeps the first model name recorded for a URL.
            store.feedGroupIds.putIfAbsent(request.url, request.modelName)
            // The edit keeps the replaced image as previousImage.
            val editStateFunction = { item: FeedItem -> item.copy(image = grokImage, previousImage = item.image) }
            val imageUpdate = {
                store.applyImageUpdate(
                    request.jobId,
                    requestId,
                    request.imageId,
                    grokImage
                )
            }
            store.updateImage(
                imageUpdate,
                feedGroupId,
                editStateFunction,
                request.jobId
            )
        }
    }


}
