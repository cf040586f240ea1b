/*
 * Runs media actions on feed items, such as save, share, animate, upscale, like, unlike, more
 * options and feedback, after asking nordeRoViewModel whether a requirement blocks them. A
 * blocking age check or permission request is shown or started, and the action stops there. The
 * screen's answers come back through onEvent, which hands them to the view model. When the view
 * model later emits ContinueWithAction, init runs handleAction again. Most work is launched on
 * scope, and action sheet requests reach the screen through eventFlow.
 */
package app.gating

import analytics2.ImageAnalyticsLogger
import app.analytics.AnalyticsEvent
import app.contentshare.ContentUriFetcher
import app.feed.ActionRequirementEvent as NordeRoEvent
import app.feed.PendingActionCleared
import app.feed.ShowAgeGate
import app.flow.collectIn
import download.ImageDownloader
import app.like.GrokMediaLikeRepository
import logging.Logger
import app.media.post.CustomCaldaZaMode
import app.media.post.ImageWithPrompt
import app.nordero.AgeVerificationSource
import app.video.download.VideoDownloadController
import app.caldaza.VideoGenerationRepository
import app.di3.PlaybackController
import image.api.model.ActionSheetTarget
import image.api.model.AgeVerification
import image.api.model.AgeVerificationDialog
import image.api.model.AnimateAction
import image.api.model.Animate as AnimateVideoAction
import image.api.model.ContinueWithAction
import image.api.model.LikeAction
import image.api.model.MoreOptionsAction
import image.api.model.OnPermissionResult
import image.api.model.Permissions
import image.api.model.PermissionsRequest
import image.api.model.PermissionsFlowAction
import image.api.model.SaveAction
import image.api.model.ShareAction
import image.api.model.SubmitFeedbackAction
import image.api.model.SuccessVideoState
import image.api.model.TextFeedback
import image.api.model.UnlikeAction
import image.api.model.UpscaleAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Handles media actions on image feed items.
 */
class MediaActionHandler(
    private val imageDownloader: ImageDownloader,
    internal val videoDownloadController: VideoDownloadController,
    internal val contentUriFetcher: ContentUriFetcher,
    internal val videoGenerationRepository: VideoGenerationRepository,
    internal val likeRepository: GrokMediaLikeRepository,
    private val playbackController: PlaybackController,
    private val analyticsTracker: ImageAnalyticsLogger,
    private val nordeRoViewModel: NordeRoViewModel,
    private val scope: CoroutineScope,
) {
    /**
     * No replay, so an action sheet request (or a failed video share) emitted before anyone
     * collects readOnlyEvents is never delivered.
     */
    internal val eventFlow = MutableSharedFlow<Any>()
    /**
     * Read-only view of eventFlow for the screen to collect. In handleAction, only
     * MoreOptionsAction emits to it, sending an OpenActionSheet.
     */
    val readOnlyEvents = eventFlow.asSharedFlow()
    /**
     * Internal, so code in this module that is given the handler, such as ResolvePermissionTask,
     * can reach it. A non-null value is what makes uiState true.
     */
    internal val pendingState = MutableStateFlow<Deferred<*>?>(null)
    /**
     * True while a video is being downloaded for sharing; the mapping is bound to scope, so it stops
     * updating when scope is cancelled.
     */
    val uiState = pendingState.map { it != null }.stateIn(scope, SharingStarted.Eagerly, false)
    /**
     * The view model's state, exposed unchanged. onEvent reads its uiState.pendingAction to decide
     * whether an age result applies.
     */
    val stateFlow = nordeRoViewModel.state
    /** The requirement steps for the screen: RequestPermissions asks it to request them. */
    val effects = nordeRoViewModel.eventFlow
    /** The gate's steps as the media library reads them: a permissions request to fulfil, else nothing to do. */
    val events = effects.map { if (it is PermissionsFlowAction) ActionRequirementFulfillmentEffect(it) else NoOpGatingEvent }

    init {
        // Holder events are collected for as long as scope lives; a met requirement runs its
        // action again, through the same path used by direct callers.
        nordeRoViewModel.eventFlow.collectIn(scope) { event ->
            if (event is ContinueWithAction) {
                // Reruns pass isHd as false, so a video save or share after a requirement is met
                // uses videoUrl, never hdVideoUrl.
                event.action.run { handleAction(action, imageWithPrompt, lastestSuccessfulVideo, source, false) }
            }
        }
    }

    /**
     * Takes the screen's answers to a requirement step and forwards them to the view model. Age
     * and granted-permission results run in the view model's own coroutineScope, not in scope.
     */
    fun onEvent(event: NordeRoEvent) {
        when (event) {
            is ShowAgeGate -> {
                // This is null when there is no uiState or the pending action is not an age check.
                // The age result is then ignored.
                val verification = nordeRoViewModel.state.value.uiState?.pendingAction as? AgeVerification
                if (verification != null) {
                    nordeRoViewModel.coroutineScope.launch {
                        nordeRoViewModel.completeAgeVerification(event.result, verification)
                    }
                }
            }
            is OnPermissionResult -> {
                // Only a granted result retries the pending action. A denial instead shows which
                // permissions are still missing.
                if (event.granted) {
                    nordeRoViewModel.coroutineScope.launch { nordeRoViewModel.retryPendingAction(event) }
                } else {
                    val pendingAction = event.pendingAction as PermissionsRequest
                    // Each missing permission becomes its string form, so a request missing two
                    // permissions gives a list of two strings, kept together with the request
                    // itself.
                    nordeRoViewModel.updateState(Permissions(ArrayList(pendingAction.missingPermissions.map { it.toString() }), pendingAction))
                }
            }
            PendingActionCleared -> {
                // Clears whatever dialog or request the state held.
                nordeRoViewModel.updateState(null)
            }
        }
    }

    /**
     * Returns at once, because everything runs in a coroutine on scope. Requirements are resolved
     * first, and only an action with no unmet requirement reaches the when on action.
     */
    fun handleAction(
        action: AnimateAction,
        imageWithPrompt: ImageWithPrompt,
        videoState: SuccessVideoState?,
        source: AgeVerificationSource,
        isHd: Boolean,
    ) {
        scope.launch {
            val requirement = nordeRoViewModel.resolveRequirements(action, imageWithPrompt, source, videoState)
            // Any requirement ends this run without doing the action. It is done later only
            // through the ContinueWithAction path in init. A requirement of another type matches
            // neither branch but still stops the run.
            if (requirement != null) {
                when (requirement) {
                    is AgeVerification -> nordeRoViewModel.updateState(AgeVerificationDialog(requirement))
                    is PermissionsRequest -> nordeRoViewModel.coroutineScope.launch { nordeRoViewModel.requestPermissions(requirement) }
                }
                return@launch
            }
            when (action) {
                // Analytics are logged before the download starts, so a save is counted even if
                // the download fails.
                SaveAction -> {
                    analyticsTracker.logMediaEvent(AnalyticsEvent.IMAGE_FEED_MEDIA_SAVED, source, imageWithPrompt, videoState, isHd)
                    if (videoState != null) {
                        // HD is used only when isHd is true and hdVideoUrl is non-null. With isHd
                        // true and hdVideoUrl null, videoUrl is used.
                        val videoUrl = videoState.hdVideoUrl.takeIf { isHd } ?: videoState.videoUrl
                        // Audio is left out while the player is muted.
                        val audioUrl = videoState
                            .takeUnless { playbackController.player.value.volume == 0f }
                            ?.audioUrls
                            ?.firstOrNull()
                        // audioUrl is null when the player is muted or the video has no audio
                        // URLs.
                        videoDownloadController.saveVideo(videoUrl, audioUrl)
                    } else {
                        imageDownloader.downloadImage(imageWithPrompt.image.url, false)
                    }
                }
                ShareAction -> {
                    analyticsTracker.logMediaEvent(AnalyticsEvent.IMAGE_FEED_MEDIA_SHARED, source, imageWithPrompt, videoState, isHd)
                    if (videoState != null) {
                        val videoUrl = videoState.hdVideoUrl.takeIf { isHd } ?: videoState.videoUrl
                        // Audio is left out while the player is muted.
                        val audioUrl = videoState
                            .takeUnless { playbackController.player.value.volume == 0f }
                            ?.audioUrls
                            ?.firstOrNull()
                        // The task is invoked with the new coroutine's scope and given this
                        // handler so it can use the handler's internal members. It runs on its own
                        // and is not awaited.
                        scope.launch { ResolvePermissionTask(videoUrl, audioUrl, this@MediaActionHandler)(this) }
                    } else {
                        // The fetched URI is not used here.
                        scope.launch { contentUriFetcher.fetchContentUri(imageWithPrompt.image.url) }
                    }
                }
                is AnimateVideoAction -> {
                    val mode = action.mode
                    val customPrompt = (mode as? CustomCaldaZaMode)?.videoPrompt
                    val redo = action.isRedo
                    // The custom-prompt event is logged only for a CustomCaldaZaMode that has a
                    // prompt. A custom mode with a null prompt falls back to the animate-clicked
                    // event.
                    if (mode is CustomCaldaZaMode && customPrompt != null) {
                        // redo is logged as the string "true" or "false", spread in as an extra
                        // parameter.
                        val redoParams = arrayOf("redo" to redo.toString())
                        analyticsTracker.logMediaEvent(
                            AnalyticsEvent.IMAGE_FEED_CUSTOM_VIDEO_PROMPT_SENT,
                            source,
                            imageWithPrompt,
                            null,
                            null,
                            "custom_prompt" to customPrompt,
                            *redoParams,
                        )
                    } else {
                        analyticsTracker.logMediaEvent(
                            AnalyticsEvent.IMAGE_FEED_ANIMATE_CLICKED,
                            source,
                            imageWithPrompt,
                            null,
                            null,
                            "mode" to ImageAnalyticsLogger.animateModeName(mode),
                            "redo" to redo.toString(),
                        )
                    }
                    // Generation runs in its own coroutine after logging, so this coroutine does
                    // not wait for it.
                    scope.launch {
                        videoGenerationRepository.generateVideo(mode, customPrompt, imageWithPrompt, action)
                    }
                }
                UpscaleAction -> {
                    // Upscaling needs the video's id. Without a video state, only an error is
                    // logged and no analytics event is sent.
                    if (videoState == null) {
                        Logger.e("MediaActionHandler", "Cannot upscale: no video generation state")
                    } else {
                        // The upscale call comes before logging, and the event always records isHd
                        // as false whatever was passed in.
                        videoGenerationRepository.upscale(imageWithPrompt.image.url, videoState.videoId)
                        analyticsTracker.logMediaEvent(
                            AnalyticsEvent.IMAGINE_FEED_VIDEO_UPSCALE_CLICKED,
                            source,
                            imageWithPrompt,
                            videoState,
                            false,
                        )
                    }
                }
                LikeAction -> {
                    // The like is logged before the request is launched, so it is counted even if
                    // the request fails.
                    analyticsTracker.logMediaEvent(AnalyticsEvent.IMAGE_FEED_MEDIA_LIKED, source, imageWithPrompt, videoState, isHd)
                    scope.launch {
                        // A null postId is passed on as null. Unlike, by contrast, refuses to run
                        // without one.
                        likeRepository.likeImage(imageWithPrompt.image.url, imageWithPrompt.prompt, imageWithPrompt.postId?.value)
                    }
                }
                UnlikeAction -> {
                    // Unlike sends no analytics event.
                    scope.launch {
                        val postId = imageWithPrompt.postId
                        if (postId != null) {
                            likeRepository.unlike(postId.value)
                        } else {
                            val message = "Unlike: Post ID is null. Image url: ${imageWithPrompt.image.url}"
                            Logger.e("MediaActionHandler", message)
                        }
                    }
                }
                MoreOptionsAction -> {
                    // emit suspends until collectors take the event. Doing it in a separate
                    // coroutine keeps that wait off the one running handleAction.
                    scope.launch {
                        eventFlow.emit(OpenActionSheet(ActionSheetTarget(imageWithPrompt, source, videoState)))
                    }
                }
                is SubmitFeedbackAction -> {
                    val feedback = action.feedback
                    // listOfNotNull drops only the feedback_message entry, so text feedback logs
                    // three parameters and other feedback logs two. A null prompt still stays in
                    // as a pair.
                    val params = listOfNotNull(
                        "prompt" to imageWithPrompt.prompt,
                        "feedback_category" to feedback.type(),
                        if (feedback is TextFeedback) "feedback_message" to feedback.feedback else null,
                    )
                    analyticsTracker.logMediaEvent(
                        AnalyticsEvent.IMAGE_FEED_IMAGE_FEEDBACK_SUBMITTED,
                        source,
                        imageWithPrompt,
                        videoState,
                        isHd,
                        *params.toTypedArray(),
                    )
                }
            }
        }
    }

    companion object
}
