/*
 * Routes values from several flows into the owning ImageFeedRepository, picking the handler by
 * switchIndex. Visibility values are mirrored, a true authentication value triggers a refresh, and
 * a public feed group can seed the displayed list. Realtime server messages drive image uploads,
 * progress and prompt updates, loading flags, analytics and error events. The state it changes
 * lives on owner: the displayed groups flow, the request maps and flags in loadState, and the
 * expiry controller that progress messages refresh or cancel per job.
 */
package app.imagefeed

import android.util.Base64
import app.analytics.AnalyticsEvent
import app.grok.realtime.ErrorResponse
import app.grok.realtime.ImageResponse
import app.grok.realtime.JsonResponse
import app.grok.realtime.RealtimeResponse as ServerResponse
import app.grok.realtime.ErrorCode
import image.api.model.FeedItem
import image.api.model.FeedVisibility as VisibilityState
import logging.Logger
import image.api.model.FeedGroup
import image.api.model.FeedGroupId
import image.api.model.Prompt
import image.api.model.RequestId
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ImageResponseCollector(
    private val owner: ImageFeedRepository,
    private val switchIndex: Int,
) : FlowCollector<Any?> {

    /**
     * switchIndex sets the type every value is cast to: 0 visibility, 1 authentication flag, 2
     * feed group, any other number a server response. If the upstream flow's type does not match,
     * the cast throws ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (switchIndex) {
            0 -> emit((value as VisibilityState))
            1 -> emit((value as Boolean))
            2 -> emit((value as FeedGroup))
            else -> emit((value as ServerResponse))
        }
    }

    /**
     * Only true starts a refresh, and false is ignored.
     */
    private suspend fun emit(isAuthenticated: Boolean) {
        if (isAuthenticated) {
            owner.refresh()
        }
    }

    private suspend fun emit(visibilityState: VisibilityState) {
        owner.visibilityState.value = visibilityState
    }

    /**
     * Public feed data is applied only while owner has no pending groups. With zero or one
     * displayed group the list becomes just the incoming group, so [old] becomes [new]. With two
     * or more, such as [a, b], the list is kept and an error is logged.
     */
    private fun emit(feedGroup: FeedGroup) {
        if (!owner.hasPendingGroups()) {
            owner.displayedFeedGroups.update { existingData ->
                if (existingData.size > 1) {
                    Logger.e(
                        "ImageGenerationRepository",
                        "Unexpected multiple feed groups existing when updating with public feed. Feed groups count: ${existingData.size}"
                    )
                    existingData
                } else {
                    listOf(feedGroup)
                }
            }
        }
    }

    private suspend fun emit(message: ServerResponse) {
        when (message) {
            is ImageResponse -> owner.apply {
                Logger.d("ImageGenerationRepository") {
                    // A non-blank blob is replaced by placeholder text in the log, and a blank one
                    // is logged as it is.
                    val logBlob =  if (message.blob.isNotBlank()) "redacted blob with content" else message.blob
                    "updateWithImageResponse() called with: message = ${ImageResponse(type = message.type, blob = logBlob, url = message.url, jobId = message.jobId, requestId = message.requestId, sectionId = message.sectionId, order = message.order, imageId = message.imageId, modelName = message.modelName)}"
                }

                // Decoding and upload run in a coroutine on owner.scope, so emit returns before
                // the upload finishes.
                scope.launch {
                    val updatedResponseBytes = try {
                        Base64.decode(message.blob, Base64.DEFAULT)
                    } catch (e: Exception) {
                        Logger.e("ImageGenerationRepository", "failed to parse blob", e)
                        // Malformed base64 makes Base64.decode throw, and the empty array then
                        // skips the upload just as an empty blob does.
                        byteArrayOf()
                    }
                    if (updatedResponseBytes.isNotEmpty()) {
                        // The decoded bytes only decide whether this step runs, and the job
                        // receives the original message.
                        UploadImageJob(owner, message).run()
                    }
                }
            }
            is JsonResponse -> owner.apply {
                Logger.d("ImageGenerationRepository") { "updateWithJsonResponse() called with: message = ${message}" }
                val jobId = message.jobId
                val status = message.currentStatus
                // An error status is only reported to analytics, and no feed state or expiry timer
                // changes.
                if (status == "error") {
                    analytics.track(
                        event = AnalyticsEvent.IMAGE_FEED_IMAGE_GENERATION_ERROR,
                        properties = mapOf("job_id" to jobId)
                    )
                } else {
                    val currentProgress = message.progress
                    // Progress is a percentage and a missing value counts as zero: 45 becomes 0.45
                    // and 100 becomes 1.0.
                    val progress = (currentProgress?.toFloat() ?: 0.0f) / 100

                    // A message whose request was never tracked, or was cleared, finds no feed
                    // group here and stops.
                    val feedGroupId = loadState.feedGroupsByRequest[RequestId(message.requestId)]?.value

                    feedGroupId?.let { feedId ->
                        val prompt = message.prompt
                        // Below 1.0 the job's expiry is refreshed for this group. At 1.0 or more
                        // it is cancelled and a generated event is tracked.
                        if (progress < 1.0f) {
                            expiryController.refresh(jobId, feedId)
                            if (progress <= 0.0f) {
                                // This non-local return leaves emit itself, so progress of zero or
                                // less only refreshes expiry and touches no feed item.
                                return
                            }
                        } else {
                            expiryController.cancel(jobId)
                            analytics.track(
                                AnalyticsEvent.IMAGE_FEED_IMAGE_GENERATED, mapOf(
                                "job_id" to jobId,
                                "request_id" to message.requestId,
                                "image_id" to message.imageId.orEmpty(),
                                "prompt" to prompt,
                                "model_name" to message.modelName
                            ))
                        }
                        // Passes a builder for a new item and a transform for an existing one,
                        // both carrying current progress and moderation, with the job id
                        // identifying the item.
                        updateImage(
                            item = { FeedItem(progress = progress, prompt = message.prompt, fullPrompt = message.fullPrompt, jobId = jobId, imagePostId = message.imageId, isModerated = message.isModerated) },
                            requestId = feedId,
                            items = { it.copy(progress = progress, isModerated = message.isModerated) },
                            containedItemId = jobId
                        )
                        displayedFeedGroups.update { existingData ->
                            val index = existingData.indexOfFirst { it.id.value == feedId }
                            if (index >= 0) {
                                val currentGroup = existingData[index]
                                // The message prompt is written into the group once and marked
                                // altered, so later messages leave it alone. Returning
                                // existingData keeps the StateFlow value as it was.
                                if (currentGroup.prompt == null || currentGroup.prompt?.altered != true) {
                                    val updatedItem = currentGroup.copy(
                                        prompt = Prompt(
                                            text = prompt,
                                            altered = true
                                        )
                                    )
                                    existingData.toMutableList().apply {
                                        set(
                                            index,
                                            updatedItem
                                        )
                                    }
                                } else {
                                    existingData
                                }
                            } else {
                                existingData
                            }
                        }

                        // These flags change on every positive progress, not only at completion.
                        if (loadState.activeFeedGroupId == feedId) {
                            loadState.loadingState.value = false
                        }
                        if (loadState.selectedFeedGroupId == feedId) {
                            loadState.hasPendingUpdate = true
                        }
                    }
                }
            }
            is ErrorResponse -> owner.apply {
                Logger.w("ImageGenerationRepository", "Error response received: ${message}")
                val errorCode = message.errorCode
                // Because this when is an expression, it must cover every ErrorCode. Network and
                // invalid-argument errors share one analytics event but keep separate kinds.
                val (type, event) = when (errorCode) {
                    ErrorCode.RATE_LIMIT_EXCEEDED -> {
                        ErrorKind.RATE_LIMIT_EXCEEDED to AnalyticsEvent.IMAGE_GENERATION_RATE_LIMIT_EXCEEDED
                    }

                    ErrorCode.IMAGE_QUERY_REJECTED -> {
                        ErrorKind.IMAGE_QUERY_REJECTED to AnalyticsEvent.IMAGE_GENERATION_QUERY_REJECTED
                    }

                    ErrorCode.NETWORK_ERROR -> {
                        ErrorKind.NETWORK_ERROR to AnalyticsEvent.IMAGE_GENERATION_OTHER_ERROR
                    }

                    ErrorCode.INVALID_ARGUMENT -> {
                        ErrorKind.INVALID_ARGUMENT to AnalyticsEvent.IMAGE_GENERATION_OTHER_ERROR
                    }
                }
                analytics.track(
                    event,
                    mapOf("request_id" to message.requestId),
                )

                // Only a rejected query edits the current group. An existing prompt keeps its text
                // and altered flag and gains isQueryRejected, while a null prompt stays null.
                if (type == ErrorKind.IMAGE_QUERY_REJECTED) {
                    getCurrentFeedGroup()?.let { group ->
                        // Mark the existing prompt, if any, as rejected
                        val updatedPrompt = group.prompt?.let { existingPrompt ->
                            Prompt(existingPrompt.text, isQueryRejected = true, altered = existingPrompt.altered)
                        }
                        upsertFeedGroup(group.copy(prompt = updatedPrompt))
                    }
                }
                // Every error kind ends here, after analytics and any group update.
                eventFlow.emit(ErrorEvent(type))
            }
        }
    }
}
