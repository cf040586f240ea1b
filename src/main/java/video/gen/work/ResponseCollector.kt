/*
 * Folds each result of a video generation response flow into three refs that the caller shares
 * with this collector. stateRh holds the current InProgressVideoState, responseRh holds the
 * finished SuccessVideoState and errorRh holds the latest error. A successful response is logged,
 * mapped to a VideoGenerationItem, and then dispatched by that item's type. A Failure goes
 * straight to errorRh. stateRh must already hold an InProgressVideoState before the first
 * successful emit, because each success casts it. The collector never stops the flow itself; the
 * caller reads the refs once collection ends.
 */
package video.gen.work

import ai.x.grok.image.work.VideoGenerationWorker
import analytics2.VideoLoggingMetadata
import app.grok.chat.ConversationCreatedResponse
import app.grok.chat.ModelResponseStarted
import app.grok.chat.VideoModerated
import app.grok.chat.VideoGenerationFullProgress
import app.grok.chat.VideoGenerationProgress
import app.grok.chat.VideoGenerationResponse
import app.media.post.MediaUrlResolver
import app.result.Failure
import app.result.Result
import app.result.Success
import kotlinx.coroutines.flow.FlowCollector
import image.api.model.FailedVideoState
import image.api.model.InProgressVideoState
import image.api.model.SuccessVideoState
import image.api.model.VideoGenerationItem
import kotlin.jvm.internal.Ref
import logging.LogLevel
import logging.Logger

class ResponseCollector(
    val worker: VideoGenerationWorker,
    val imageUrl: String,
    val uuid: String,
    val customPrompt: String?,
    val stateRh: Ref.ObjectRef<Any?>,
    val responseRh: Ref.ObjectRef<Any?>,
    val errorRh: Ref.ObjectRef<Any?>
) : FlowCollector<Result<VideoGenerationResponse>> {

    override suspend fun emit(value: Result<VideoGenerationResponse>) {
        when (value) {
            is Success -> {
                val response = value.value
                // Throws ClassCastException if stateRh holds anything other than an
                // InProgressVideoState; this collector only ever writes InProgressVideoState
                // values into it.
                val state = stateRh.element as InProgressVideoState
                // Only sinks whose minLevel admits Debug receive the message, but the message
                // string is built even when no sink qualifies.
                val responseWriters = Logger.sinks.values.filter { it.minLevel <= LogLevel.Debug }
                val responseMessage = "Video generation response: $response"
                responseWriters.forEach { it.debug("VideoGenerationWorker", responseMessage, null) }
                // A ConversationCreatedResponse also becomes an in-progress state, so it too
                // passes through the progress branch below and triggers reportProgress.
                val videoGenerationItem: VideoGenerationItem? = when (response) {
                    is ConversationCreatedResponse ->
                        state.copy(conversationId = response.conversationId)

                    is VideoGenerationProgress ->
                        state.copy(
                            progress = response.progress,
                            videoId = response.videoId,
                            imageUrl = imageUrl,
                            customPrompt = customPrompt
                        )

                    is VideoGenerationFullProgress -> {
                        // Video and audio URLs from the response are resolved against
                        // MediaUrlResolver.baseUri before use.
                        val smallVideoUrl = MediaUrlResolver.baseUri.resolve(response.videoUrl).toString()
                        val audioUrls = response.audioUrls.map { MediaUrlResolver.baseUri.resolve(it).toString() }
                        // putIfAbsent is keyed by the resolved URL, so if the same URL arrives
                        // twice the first model name and mode recorded for it are kept.
                        worker.mediaLoggingMetadataTracker.videos.putIfAbsent(
                            smallVideoUrl,
                            VideoLoggingMetadata(response.modelName, response.mode)
                        )

                        // The finished state starts without an HD URL and with isUpscaling false.
                        SuccessVideoState(
                            videoId = response.videoId,
                            videoUrl = smallVideoUrl,
                            hdVideoUrl = null,
                            audioUrls = audioUrls,
                            uuid = uuid,
                            modelName = response.modelName,
                            mode = response.mode,
                            customPrompt = customPrompt,
                            imageUrl = imageUrl,
                            isUpscaling = false
                        )

                    }

                    // A moderated video is mapped to a guardrail failure, whatever its cause.
                    VideoModerated -> FailedVideoState(GuardrailFailure())
                    // A model response changes no ref and reports nothing.
                    ModelResponseStarted -> null
                }
                // A success leaves stateRh untouched, so it keeps the last in-progress state after
                // completion.
                when (videoGenerationItem) {
                    is SuccessVideoState -> {
                        // A later success overwrites an earlier one.
                        responseRh.element = videoGenerationItem
                    }

                    is InProgressVideoState -> {
                        stateRh.element = videoGenerationItem
                        // Because the state was merged, each report carries the conversationId
                        // from an earlier ConversationCreatedResponse along with the latest
                        // progress and videoId.
                        worker.reportProgress(
                            videoGenerationItem.progress,
                            videoGenerationItem.videoId,
                            videoGenerationItem.conversationId
                        )
                    }

                    is FailedVideoState -> {
                        val failureWriters = Logger.sinks.values.filter { it.minLevel <= LogLevel.Debug }
                        val failureMessage = "Video generation failed for $uuid"
                        failureWriters.forEach {
                            it.debug("VideoGenerationWorker", failureMessage, videoGenerationItem.error)
                        }
                        // Each failure replaces the previous error, and collection continues after
                        // it.
                        errorRh.element = videoGenerationItem.error
                    }

                    null -> Unit
                }
            }

            is Failure -> {
                // Transport or parse failures follow the same logging path as moderation, but
                // store the raw throwable.
                val failureWriters = Logger.sinks.values.filter { it.minLevel <= LogLevel.Debug }
                val failureMessage = "Video generation failed for $uuid"
                failureWriters.forEach { it.debug("VideoGenerationWorker", failureMessage, value.throwable) }
                errorRh.element = value.throwable
            }
        }
    }

}
