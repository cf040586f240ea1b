package app.imagine.feed

import app.analytics.AnalyticsEvent
import app.feed.AppAction
import app.feed.ImageEditPromptSend
import app.imageedit.ImageEditCollector
import app.flow2.TrackedImageEditJob
import app.media.post.PostId
import app.realtime.event.DownloadException
import app.realtime.event.LogLevel
import app.realtime.event.Logger2
import app.tracking.logEvent
import app.functions.TextActionFunction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SendImageEditPromptCoroutine(
    private val viewModel: ImageFeedComponent,
    private val request: AppAction,
) {
    /**
     * Starts an image edit on the displayed media; with no media or no post id it only logs an
     * error and returns.
     */
    suspend fun invoke(coroutineScope: CoroutineScope) {
        val media = viewModel.stateReader.value.displayedMedia
        val assetId = media?.postId
        if (media == null || assetId == null) {
            val message = Logger2.formatMessage("DefaultGrokImageFeedComponent", "Attempt to send Image edit prompt without original media")
            val error = DownloadException(message, null)
            // Only sinks whose minimum severity is at or below Error receive the message.
            val sinks = Logger2.sinks.values.filter { sink -> sink.minSeverity().compareTo(LogLevel.Error) <= 0 }
            for (sink in sinks) {
                sink.error("DefaultGrokImageFeedComponent", error, "Attempt to send Image edit prompt without original media")
            }
            return
        }
        // Throws ClassCastException unless the request is an ImageEditPromptSend.
        val prompt = (request as ImageEditPromptSend).editPrompt
        val mediaUrl = media.imageWithPrompt.image.url
        val conversationContext = viewModel.fileSaver.conversationStore.conversations[PostId(assetId)]
        // Edit state is updated and analytics logged before the job starts, even if an earlier
        // edit gets cancelled below.
        viewModel.fileSaver.updateEditState(TextActionFunction(prompt, 6), assetId)
        viewModel.fileSaver.analytics.logEvent(AnalyticsEvent.IMAGE_EDIT_PROMPT_SENT, Pair("prompt", prompt), Pair("original_image_url", mediaUrl))
        val session = ImageEditCollector(viewModel.fileSaver, assetId, prompt, conversationContext, kotlin.jvm.internal.u(), mediaUrl, null)
        // Only one edit per asset may run; an older one is cancelled first.
        val tracker = viewModel.fileSaver.activeRequestTracker
        val activeJobs = tracker.activeJobs
        // Cancel and remove the old job before storing the new one, so the map never holds two
        // jobs for one asset.
        if (activeJobs.containsKey(PostId(assetId))) {
            val sinks = Logger2.sinks.values.filter { sink -> sink.minSeverity().compareTo(LogLevel.Debug) <= 0 }
            val message = "Cancelling existing image edit for asset id $assetId to start new one"
            for (sink in sinks) {
                sink.debug("ImageEditActiveRequestTracker", message, null)
            }
            activeJobs[PostId(assetId)]?.cancel()
            activeJobs.remove(PostId(assetId))
        }
        // The job runs in the tracker's scope, not the caller's, so it outlives this coroutine.
        activeJobs[PostId(assetId)] = tracker.scope.launch(block = TrackedImageEditJob(session, tracker, assetId, null))
    }
}
