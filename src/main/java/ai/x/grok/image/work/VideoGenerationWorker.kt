/*
 * A coroutine worker that decodes a JSON VideoGenerationInput from its input data. It collects the
 * repository's generation flow through a ResponseCollector that writes into three shared Ref
 * holders, then returns the video as JSON or a failure. The collector also receives the worker
 * itself, whose reportProgress publishes progress data.
 */
package ai.x.grok.image.work

import analytics2.MediaLoggingMetadataTracker
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.caldaza.CaldaZaChatRepository
import app.di.AppComponent2
import grok.model.GrokConversationId
import image.api.model.InProgressVideoState
import image.api.model.SuccessVideoState
import image.api.model.VideoGenerationErrorType
import kotlin.jvm.internal.Ref
import kotlinx.serialization.json.Json
import video.gen.work.CaldaZaWorkProgress
import video.gen.work.ResponseCollector
import video.gen.work.VideoGenerationInput

/**
 * Generates one video from an image (VideoGenerationRepository enqueues it; GrokWorkerFactory builds it with the
 * user's component). Progress goes out as "progress", the video as "output_state", a failure as "error" and
 * "error_message" (VideoGenerationWorkObserver reads them).
 */
class VideoGenerationWorker(
    appContext: Context,
    params: WorkerParameters,
    userComponent: AppComponent2,
) : CoroutineWorker(appContext, params) {
    private val service: CaldaZaChatRepository = userComponent.grokAuthServiceProvider.get()

    /** The generated videos' model and mode, for the analytics events about them. */
    internal val mediaLoggingMetadataTracker: MediaLoggingMetadataTracker = userComponent.mediaLoggingMetadataTrackerHolderFactory.get()

    override suspend fun doWork(): Result {
        // A missing key gives failure("No input"). Malformed JSON instead throws from
        // decodeFromString, so the error fields are not set.
        val input = inputData.getString("input_data")
            ?.let { Json.decodeFromString(VideoGenerationInput.serializer(), it) }
            ?: return failure("No input")
        // The Ref holders let the collector write the latest state, response and error for the
        // worker to read once collect returns. The state starts in progress at 0.
        val stateRh = Ref.ObjectRef<Any?>()
        stateRh.element = InProgressVideoState(input.uuid, input.imageUrl, input.customPrompt, 0f, null, null)
        val responseRh = Ref.ObjectRef<Any?>()
        val errorRh = Ref.ObjectRef<Any?>()
        service.generateVideo(input)
            .collect(ResponseCollector(this, input.imageUrl, input.uuid, input.customPrompt, stateRh, responseRh, errorRh))
        // Only a SuccessVideoState counts. Otherwise the failure carries the stored Throwable's
        // message, or a fixed text when no Throwable was stored.
        val video = responseRh.element as? SuccessVideoState
            ?: return failure((errorRh.element as? Throwable)?.message ?: "No video was generated")
        return Result.success(workDataOf("output_state" to Json.encodeToString(SuccessVideoState.serializer(), video)))
    }

    suspend fun reportProgress(progress: Float, videoId: String?, conversationId: GrokConversationId?) {
        val workProgress = CaldaZaWorkProgress(videoId, progress, conversationId?.id)
        // The conversation id is reduced to its raw id, or null when absent.
        setProgress(workDataOf("progress" to Json.encodeToString(CaldaZaWorkProgress.serializer(), workProgress)))
    }

    /**
     * Every failure is typed OTHER; the message carries the detail.
     */
    private fun failure(message: String): Result =
        Result.failure(workDataOf("error" to VideoGenerationErrorType.OTHER.name, "error_message" to message))
}
