/*
 * Sends an image edit prompt for the media on display. When there is no media or post id, it logs
 * an error and stops. Otherwise it records the edit state and an analytics event, then starts the
 * edit job on the tracker's scope, cancelling any edit already running for the same asset.
 */
package app.imagine.feed

import app.analytics.AnalyticsEvent
import app.feed.AppAction
import app.feed.OnImageEditPromptSend as ImageEditPromptSend
import app.imageedit.ImageEditCollector
import app.imageedit.ImageEditRemoval
import app.media.post.PostId
import logging.LoggedException
import logging.LogLevel
import logging.Logger
import tracking.trackWithProperties as logEvent
import app.imageedit.ImageEditTextFunction
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SendImageEditPromptCoroutine(
    private val viewModel: ImageFeedComponent,
    private val request: AppAction,
) {
    suspend fun invoke(coroutineScope: CoroutineScope) {
        val media = viewModel.state.value.displayedMedia
        val assetId = media?.postId?.value
        if (media == null || assetId == null) {
            val message = Logger.format("DefaultGrokImageFeedComponent", "Attempt to send Image edit prompt without original media")
            val error = LoggedException(message, null)
            // Only sinks whose minimum level compares at or below Error receive this message.
            val sinks = Logger.sinks.values.filter { sink -> sink.minLevel.compareTo(LogLevel.Error) <= 0 }
            for (sink in sinks) {
                sink.error("DefaultGrokImageFeedComponent", error, "Attempt to send Image edit prompt without original media")
            }
            return
        }
        // The action is taken to be an image edit prompt send; any other AppAction fails this
        // cast, which happens only after the media check has passed.
        val prompt = (request as ImageEditPromptSend).editPrompt
        val mediaUrl = media.imageWithPrompt.image.url
        // Conversation looked up by post id; the map lookup yields null when the post has no
        // entry.
        val conversationContext = viewModel.imageEditSession.conversationStore.conversations[PostId(assetId)]
        viewModel.imageEditSession.updateEditState(ImageEditTextFunction(prompt, 6), assetId)
        viewModel.imageEditSession.analytics.logEvent(AnalyticsEvent.IMAGE_EDIT_PROMPT_SENT, Pair("prompt", prompt), Pair("original_image_url", mediaUrl))
        val session = ImageEditCollector(viewModel.imageEditSession, assetId, prompt, conversationContext, Ref.BooleanRef(), mediaUrl)
        // Only one edit per asset may run; an older one is cancelled first.
        val tracker = viewModel.imageEditSession.activeRequestTracker
        val activeJobs = tracker.activeEdits
        if (activeJobs.containsKey(PostId(assetId))) {
            val sinks = Logger.sinks.values.filter { sink -> sink.minLevel.compareTo(LogLevel.Debug) <= 0 }
            val message = "Cancelling existing image edit for asset id $assetId to start new one"
            for (sink in sinks) {
                sink.debug("ImageEditActiveRequestTracker", message, null)
            }
            // Cancel and remove happen before the new launch, so the map never holds two jobs for
            // one asset; the cancelled job is not awaited.
            activeJobs[PostId(assetId)]?.cancel()
            activeJobs.remove(PostId(assetId))
        }
        // Launched in the tracker's scope rather than the passed scope, so the edit keeps running
        // after this call returns.
        activeJobs[PostId(assetId)] = tracker.scope.launch { ImageEditRemoval(session, tracker, assetId) }
    }
}
