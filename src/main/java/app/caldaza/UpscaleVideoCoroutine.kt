/*
 * Upscales one generated video of a post and keeps the post's state in step with the request. It
 * first marks the video as upscaling through DispatchLambda, then runs UpscaleVideoFlowLambda
 * against the media gateway. On success it logs, tracks analytics and stores the HD url while
 * clearing the flag. On failure it logs, emits an upscale error, tracks analytics and clears the
 * flag.
 */
package app.caldaza

import app.analytics.AnalyticsEvent
import app.grok.chat.UpscaleVideoFlowLambda
import app.result.Failure
import logging.Logger
import app.result.Success
import kotlinx.coroutines.CoroutineScope
import image.api.model.SuccessVideoState
import image.api.model.VideoGenerationErrorType
import image.api.model.VideoGenerations
import video.gen.work.VideoGenerationError

/**
 * Upscales a generated video, marking it as upscaling for the post while the request runs and
 * recording the outcome.
 */
class UpscaleVideoCoroutine(
    private val repository: VideoGenerationRepository,
    private val postId: String,
    private val videoGenerationId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The flag is set before the request starts, and both outcome paths below clear it again.
        repository.updateState(
            DispatchLambda(localVideoId = videoGenerationId, upscaledVideoUrl = null, isUpscaling = true),
            postId,
        )

        val result = UpscaleVideoFlowLambda(repository.mediaGateway, videoGenerationId)(scope)
        if (result is Success) {
            val upscaledVideoUrl = result.value
            Logger.d("VideoGenerationRepository") { "Successfully upscaled video: $videoGenerationId" }
            repository.analytics.track(
                AnalyticsEvent.IMAGINE_FEED_VIDEO_UPSCALE_SUCCESS,
                mapOf("video_id" to videoGenerationId),
            )
            repository.updateState(
                DispatchLambda(
                    localVideoId = videoGenerationId,
                    upscaledVideoUrl = upscaledVideoUrl,
                    isUpscaling = false,
                ),
                postId,
            )
        }
        // A Success also exits here, because it is not a Failure and the cast yields null.
        val throwable = (result as? Failure)?.throwable ?: return
        Logger.e("VideoGenerationRepository", throwable) { "Failed to upscale video: $videoGenerationId" }
        repository.errors.emit(
            VideoGenerationError(VideoGenerationErrorType.UPSCALE_FAILURE),
        )
        repository.analytics.track(
            AnalyticsEvent.IMAGINE_FEED_VIDEO_UPSCALE_FAIL,
            mapOf("video_id" to videoGenerationId),
        )
        // The null url keeps any earlier HD url, because DispatchLambda falls back to the item's
        // current hdVideoUrl.
        repository.updateState(
            DispatchLambda(
                localVideoId = videoGenerationId,
                upscaledVideoUrl = null,
                isUpscaling = false,
            ),
            postId,
        )
    }
}

/**
 * Marks the generated video [localVideoId] of a post as upscaling or not; a non-null [upscaledVideoUrl] becomes its
 * HD url. Other generations stay as they are.
 */
internal class DispatchLambda(
    private val localVideoId: String,
    private val upscaledVideoUrl: String?,
    private val isUpscaling: Boolean,
) : (VideoGenerations) -> VideoGenerations {
    /**
     * Both the local and the remote lists are mapped item by item, so their order and size are
     * kept.
     */
    override fun invoke(generations: VideoGenerations): VideoGenerations =
        VideoGenerations(
            generations.localVideoGenerations.map(::update),
            generations.remoteVideoGenerations.map(::update),
        )

    private fun update(item: image.api.model.VideoGenerationItem) =
        if (item is SuccessVideoState && item.videoId == localVideoId) {
            // A null upscaledVideoUrl keeps the current hdVideoUrl, so clearing the flag never
            // erases a stored HD url.
            item.copy(hdVideoUrl = upscaledVideoUrl ?: item.hdVideoUrl, isUpscaling = isUpscaling)
        } else {
            item
        }
}
