package app.imagine.feed

import app.account.AccountSessionStore
import app.nordero.AgeGateManager
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.flow2.FeatureConfigController
import app.feed.ActionRequirementEvent
import app.feed.AppAction
import app.feed.AppEvent
import app.feed.BackEvent
import app.feed.CloseClicked
import app.feed.CreateImagePicked
import app.feed.DeselectEvent
import app.feed.EditedImageClicked
import app.feed.FeedEffect
import app.feed.FeedState
import app.feed.GalleryEvent
import app.feed.GalleryImageSelected
import app.feed.GalleryOpened
import app.feed.ImageEditPromptSend
import app.feed.ImagePromptSend
import app.feed.NavigateBackEvent
import app.feed.NavigateEvent
import app.feed.OnMediaActionClicked
import app.feed.OnMediaItemClicked
import app.feed.OnPreferredMainMediaDisplayModeChanged
import app.feed.OnPromptEditRequested
import app.feed.OnPromptPillClicked
import app.feed.OnUserImagePicked
import app.feed.OnVideoPageChanged
import app.feed.PromptDismissed
import app.feed.RateLimitEvent
import app.feed.ResetEvent
import app.feed.ResetStateEvent
import app.feed.SeedArgs
import app.feed.SetCountEvent
import app.feed.SetToggleEvent
import app.feed.StartGenerationEvent
import app.feed.StopEvent
import app.feed.UploadTooltipDismissed
import app.feed.UploadTooltipShown
import app.feed.CaldaZaCustomPromptSend
import app.image.api.model.CustomPromptVideoAction
import app.image.api.model.FeedSettings
import app.image.api.model.FinishedVideoGeneration
import app.image.api.model.GalleryState
import app.image.api.model.ImageGrid
import app.image.api.model.ImageIdUrlProxy
import app.image.api.model.MainMediaDisplayMode
import app.image.api.model.PendingVideoGeneration
import app.image.api.model.PromptState
import app.image.api.model.VideoGeneration
import app.image.api.model.VideoGenerationsState
import analytics2.ImageAnalyticsLogger
import app.imageedit.ImageEditSession
import app.feed2.FeatureSettingsLoader
import app.feed2.FeedController
import app.imagefeed.FeedControllerFactory
import app.feed2.PermissionRepository
import app.caldaza.VideoGenerationRepository
import app.imagine.navigation.ScreenCallbacks
import app.lifecycle.LifecycleBridge
import app.like.MediaLikeRepository
import app.mainmedia.MainMediaViewModel
import app.mainmedia.MainMediaViewModelFactory
import app.gating.MediaActionHandler
import app.media.model.ImageItem
import app.media.post.CreateButtonSource
import app.media.post.ImageProxy
import app.media.post.ImageUpload
import app.media.post.InFeedGallerySource
import app.media.post.MainMediaOnly
import app.media.post.PromptInput
import app.media.post.RabbitHole
import app.media.post.SeedNone
import app.media.post.TemplateSource
import app.media.source.MediaSource
import app.preferences.PreferenceStore
import app.util.flow.collectIn
import app.verification.VerificationStatus
import app.websocket.ImageWebSocketRegistry
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import com.arkivanov.essenty.lifecycle.doOnDestroy
import com.arkivanov.essenty.lifecycle.subscribe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
class ImageFeedComponent(
    componentContext: ComponentContext,
    private val callbacks: ScreenCallbacks,
    seedArgs: SeedArgs,
    feedControllerFactory: FeedControllerFactory,
    private val featureSettingsLoader: FeatureSettingsLoader,
    imageWebSocketRegistry: ImageWebSocketRegistry,
    private val mediaActionHandler: MediaActionHandler,
    mainMediaViewModelFactory: MainMediaViewModelFactory,
    private val permissionRepository: PermissionRepository,
    private val featureConfigController: FeatureConfigController,
    private val likeRepository: MediaLikeRepository,
    private val analytics: Analytics,
    private val ageGateManager: AgeGateManager,
    private val videoGenerationRepository: VideoGenerationRepository,
    private val accountSessionStore: AccountSessionStore,
    private val preferenceStore: PreferenceStore,
    private val imageAnalyticsLogger: ImageAnalyticsLogger,
    private val imageEditSession: ImageEditSession,
    private val coroutineScope: CoroutineScope
) : ComponentContext by componentContext {

    private val seedConfig = seedArgs.seedConfig

    private val mainMediaViewModel: MainMediaViewModel =
        mainMediaViewModelFactory.create(coroutineScope, seedConfig)

    /**
     * The controller is kept in the instance keeper, so it survives recreation of this component,
     * while the main media view model is created anew each time.
     */
    private val feedController: FeedController =
        componentContext.instanceKeeper.getOrCreate { feedControllerFactory.create(seedConfig) }

    /**
     * The template flag starts true only for a template seed, and verification starts as not
     * verified until the age status emits.
     */
    private val _state = MutableStateFlow(
        FeedState(
            ImageGrid(),
            null,
            emptyList(),
            VideoGenerationsState(),
            seedConfig is TemplateSource,
            seedArgs.isUploadEnabled,
            false,
            GalleryState(null),
            false,
            PromptState(),
            null,
            null,
            emptyList(),
            VerificationStatus.NOT_VERIFIED,
            false,
            FeedSettings(),
            null,
            false,
            null
        )
    )
    val state: StateFlow<FeedState> = _state.asStateFlow()

    /**
     * With no replay, an effect emitted while nothing collects is lost.
     */
    private val _effects = MutableSharedFlow<FeedEffect>()
    val effects: SharedFlow<FeedEffect> = _effects.asSharedFlow()

    private val lifecycleBridge = LifecycleBridge(componentContext.lifecycle)

    init {
        coroutineScope.launch { feedController.loadFeed() }
        val mainMedia = mainMediaViewModel.mainMedia
        mainMedia.collectIn(coroutineScope) { media -> _state.update { it.copy(mainMedia = media) } }
        // Only the image list is written, but it is written again whenever either the images or
        // the main media emit.
        combine(feedController.images, mainMedia) { images, media -> images to media }
            .collectIn(coroutineScope) { (images, _) -> _state.update { it.copy(images = images) } }
        mediaActionHandler.videoGenerations.collectIn(coroutineScope) { generations ->
            _state.update { it.copy(videoGenerations = generations) }
        }
        // Suggestions are requested again only when the prompt itself changes; writing suggestions
        // back into the state does not restart the request, and a newer prompt cancels the
        // collection for the older one.
        _state.map { it.prompt }
            .distinctUntilChanged()
            .flatMapLatest { prompt -> feedController.suggestionsFor(prompt) }
            .collectIn(coroutineScope) { suggestions -> _state.update { it.copy(suggestions = suggestions) } }
        permissionRepository.gallery.collectIn(coroutineScope) { gallery -> _state.update { it.copy(gallery = gallery) } }
        mediaActionHandler.effects.collectIn(coroutineScope) { _effects.emit(it) }
        feedController.gridStore.observe().collectIn(coroutineScope) { grid -> _state.update { it.copy(grid = grid) } }
        permissionRepository.effects.collectIn(coroutineScope) { _effects.emit(it) }
        videoGenerationRepository.effects.collectIn(coroutineScope) { _effects.emit(it) }
        mainMediaViewModel.effects.collectIn(coroutineScope) { _effects.emit(it) }
        featureConfigController.settings.collectIn(coroutineScope) { settings -> _state.update { it.copy(settings = settings) } }
        // Only an unseeded feed generates on its own: whenever its image list is empty, generation
        // is started.
        if (seedConfig == SeedNone) {
            _state.map { it.images.isEmpty() }.collectIn(coroutineScope) { isEmpty ->
                if (isEmpty) feedController.startGeneration()
            }
        }
        imageWebSocketRegistry.register(this)
        likeRepository.likes.collectIn(coroutineScope) { likes -> _state.update { it.copy(likes = likes) } }
        ageGateManager.ageStatus.collectIn(coroutineScope) { status ->
            _state.update { it.copy(verificationStatus = status) }
        }
        mediaActionHandler.pendingAction.collectIn(coroutineScope) { action ->
            _state.update { it.copy(pendingAction = action) }
        }
        videoGenerationRepository.isGenerating.collectIn(coroutineScope) { generating ->
            _state.update { it.copy(isGeneratingVideo = generating) }
        }
        coroutineScope.launch { imageEditSession.restore() }
        // The edit session restored above is closed when this component is destroyed.
        lifecycle.doOnDestroy { imageEditSession.close() }
        // Image processing resumes on every start, and active time is counted only between resume
        // and pause.
        lifecycle.subscribe(
            onStart = feedController::resumeImageProcessing,
            onResume = analytics::startTrackingImagineActiveMs,
            onPause = analytics::stopTrackingImagineActiveMs
        )
    }

    fun resetState() {
        _state.update { it.copy(isPromptFocused = false) }
    }

    fun clearResult() {
        _state.update { it.copy(pendingAction = null) }
    }

    fun handleEvent(event: AppEvent) {
        when (event) {
            is OnMediaActionClicked -> {
                // With no main media the display mode is null, so no video is forwarded and HD is
                // false.
                val displayMode = state.value.mainMedia?.currentDisplayMode
                val videoGeneration = event.videoGeneration
                // A video generation is only forwarded while the main media is shown as a video.
                val selectedVideo = if (videoGeneration != null && displayMode != null &&
                    (displayMode == MainMediaDisplayMode.SD_VIDEO || displayMode == MainMediaDisplayMode.HD_VIDEO)
                ) videoGeneration else null
                val isHd = displayMode == MainMediaDisplayMode.HD_VIDEO
                mediaActionHandler.handleAction(event.action, event.image, selectedVideo, event.source, isHd)
                // After an image-id proxy action, the pending action is cleared.
                if (event.action is ImageIdUrlProxy) {
                    clearResult()
                }
            }
            is OnPromptEditRequested -> _state.update { it.copy(editedPrompt = event.prompt) }
            ResetEvent -> _state.update { it.copy(editedPrompt = null) }
            StartGenerationEvent -> feedController.startGeneration()
            is SetCountEvent -> {
                // The count can only grow: with a maximum of 4, a count of 2 leaves it at 4, and a
                // count of 8 raises it to 8.
                if (event.count > feedController.maxCount) {
                    feedController.maxCount = event.count
                }
            }
            StopEvent -> feedController.stopGeneration()
            is OnPreferredMainMediaDisplayModeChanged -> mainMediaViewModel.setPreferredDisplayMode(event.mode)
            is OnVideoPageChanged -> mainMediaViewModel.onVideoPageChanged(event.page)
            ResetStateEvent -> clearResult()
            is NavigateBackEvent -> callbacks.onNavigateBack()
            is NavigateEvent -> callbacks.onNavigate()
            is OnPromptPillClicked -> _state.update { it.copy(promptPill = event.pill) }
            is RateLimitEvent -> {
                // The rate-limit flag is cleared before the upsell opens, so the limit is not
                // shown again when the user comes back.
                _state.update { it.copy(showRateLimit = false) }
                callbacks.openUpsell("imageFeedRateLimit")
            }
            is OnMediaItemClicked -> {
                val item = event.item
                // Items without an image are ignored and are not logged.
                val image = item.image ?: return
                imageAnalyticsLogger.logOpened(image, MediaSource.Feed)
                // Age-gated items open only after verification succeeds, and then always as a
                // rabbit hole, whatever the main-media-only flag says. The return keeps the
                // ungated navigation below from running.
                if (item.requiresAgeVerification) {
                    coroutineScope.launch {
                        if (ageGateManager.verify()) {
                            callbacks.navigateTo(RabbitHole(image))
                        }
                    }
                    return
                }
                callbacks.navigateTo(if (item.isMainMediaOnly) MainMediaOnly(image) else RabbitHole(image))
            }
            is OnUserImagePicked -> callbacks.navigateTo(ImageUpload(event.uri, event.source))
            BackEvent -> resetState()
            is ActionRequirementEvent -> mediaActionHandler.handleRequirement(event.requirement)
            is DeselectEvent -> permissionRepository.startEditSession(event.event)
            is AppAction -> when (event) {
                is ImagePromptSend -> {
                    feedController.sendPrompt(event.prompt, event.autoGenerate)
                    // The selected pill is cleared once its prompt has been sent.
                    _state.update { it.copy(promptPill = null) }
                }
                is CaldaZaCustomPromptSend -> {
                    val generations = videoGenerationRepository.generationsFor(event.image.image.url)
                    val prompt = PromptInput(event.prompt)
                    // A generation still pending or in progress counts as generating, and a
                    // finished one or no state at all does not. Because the when is exhaustive, a
                    // new generation state type will not compile here until it is added.
                    val isGenerating = when (generations.latestState) {
                        is PendingVideoGeneration, is VideoGeneration -> true
                        is FinishedVideoGeneration, null -> false
                    }
                    // Custom video prompts are always sent from the lightbox source with no
                    // selected video and without HD.
                    mediaActionHandler.handleAction(
                        CustomPromptVideoAction(prompt, isGenerating),
                        event.image,
                        null,
                        MediaSource.Lightbox,
                        false
                    )
                }
                is ImageEditPromptSend -> coroutineScope.launch { imageEditSession.submit(event) }
                CloseClicked -> callbacks.onClose()
                is CreateImagePicked -> callbacks.navigateTo(ImageUpload(event.uri, CreateButtonSource))
                PromptDismissed -> resetState()
                UploadTooltipShown -> coroutineScope.launch { preferenceStore.markUploadTooltipSeen() }
                UploadTooltipDismissed -> coroutineScope.launch { preferenceStore.dismissUploadTooltip() }
            }
            is EditedImageClicked -> {
                val image = event.image
                analytics.track(
                    AnalyticsEvent.IMAGE_EDIT_IMAGE_CLICKED,
                    mapOf("image_id" to image.id, "image_url" to image.url)
                )
                // Only the url and id of the edited image are carried, and the other fields are
                // left empty.
                val post = ImageProxy(ImageItem(url = image.url, id = image.id), "", "", false, null, null)
                callbacks.navigateTo(MainMediaOnly(post))
            }
            is SetToggleEvent -> mainMediaViewModel.toggleSetting.state.value = event.enabled
            is GalleryEvent -> when (event) {
                // Opening the gallery refreshes the feature settings, which reach the state
                // through the settings collector.
                GalleryOpened -> featureConfigController.refresh()
                is GalleryImageSelected -> {
                    val prompt = PromptInput(event.item.prompt, event.item.style)
                    // A gallery pick carries over its prompt and style to the upload screen.
                    callbacks.navigateTo(ImageUpload(event.id, InFeedGallerySource, prompt, true))
                }
            }
        }
    }
}
