package app.imagine.feed

import app.account.AccountSessionStore
import app.age.AgeStatus
import app.nordero.AgeGateManager
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.flow2.FeatureConfigController
import app.feed.AppAction
import app.feed.AppEvent
import app.feed.BackEvent
import app.feed.CloseClicked
import app.feed.CreateImagePicked
import app.feed.FeedEffect
import app.feed.FeedState
import app.feed.NavigateBackEvent
import app.feed.OnCaldaZaCustomPromptSend
import app.feed.OnEditedImageClicked
import app.feed.OnImagePromptSend
import app.feed.OnLocalGalleryEvent
import app.feed.OnMediaActionClicked
import app.feed.OnMediaItemClicked
import app.feed.OnPromptEditRequested
import app.feed.OnPromptPillClicked
import app.feed.OnUserImagePicked
import app.feed.PromptDismissed
import app.feed.RateLimitEvent
import app.feed.SeedArgs
import app.feed.StartGenerationEvent
import app.feed.UploadTooltipDismissed
import app.feed.UploadTooltipShown
import app.media.post.CaldaZaMode
import image.api.model.Animate
import image.api.model.DisplayMode
import image.api.model.GlobalInProgressVideoGenerationState
import image.api.model.InProgressVideoState
import analytics2.ImageAnalyticsLogger
import app.imageedit.ImageEditSession
import app.imagefeed.ErrorEvent
import app.imagefeed.ErrorKind
import app.feed2.FeatureSettingsLoader
import app.feed2.FeedController
import imagefeed.ImageFeedControllerFactoryImpl
import app.feed2.PermissionRepository
import app.caldaza.VideoGenerationRepository
import app.imagine.navigation.ScreenCallbacks
import app.like.GrokMediaLikeRepository
import app.gating.MediaActionHandler
import app.media.post.CreateButtonSource
import app.media.post.ImageUpload
import app.media.post.MainMediaOnly
import app.media.post.RabbitHole
import app.media.post.MainFeedSource
import app.media.post.TemplateSource
import app.nordero.AgeVerificationSource
import app.preferences.PreferenceStore
import app.flow.collectIn
import app.result2.Success
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import com.arkivanov.essenty.lifecycle.subscribe
import imagine.socket.ScopeBoundService
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ImageFeedComponent(
    componentContext: ComponentContext,
    private val callbacks: ScreenCallbacks,
    seedArgs: SeedArgs,
    feedControllerFactory: ImageFeedControllerFactoryImpl,
    private val featureSettingsLoader: FeatureSettingsLoader,
    imageWebSocketRegistry: ScopeBoundService,
    private val mediaActionHandler: MediaActionHandler,
    private val permissionRepository: PermissionRepository,
    private val featureConfigController: FeatureConfigController,
    private val likeRepository: GrokMediaLikeRepository,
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

    /** The component's work stops when it is destroyed (the given scope is the root's, shared by its screens). */
    private val scope = coroutineScope(coroutineScope.coroutineContext + SupervisorJob())

    /**
     * The controller is kept in the instance keeper, so it survives recreation of this component.
     */
    private val feedController: FeedController =
        componentContext.instanceKeeper.getOrCreate { feedControllerFactory.create(seedConfig) }

    /**
     * The template flag starts true only for a template seed, and verification starts as not
     * verified until the age status emits.
     */
    private val _state = MutableStateFlow(
        FeedState(
            showCloseAll = seedArgs.showCloseAll,
            isInCaldaZaPromptMode = (seedConfig as? ImageUpload)?.uploadSource == TemplateSource,
            ageVerificationStatus = AgeStatus.NOT_VERIFIED,
        )
    )
    val state: StateFlow<FeedState> = _state.asStateFlow()

    /**
     * With no replay, an effect emitted while nothing collects is lost.
     */
    private val _effects = MutableSharedFlow<FeedEffect>()
    val effects: SharedFlow<FeedEffect> = _effects.asSharedFlow()

    init {
        // The feed's repository loads its seed (or the presets) when it is made; the controller outlives this component, so
        // starting the feed over here (loadFeed, a reset) would drop a seeded feed's group on every creation.
        feedController.state.collectIn(scope) { images -> _state.update { it.copy(imageFeedState = images) } }
        // A rate limit shows the SuperGrok banner, whose tap opens the upsell (RateLimitEvent).
        feedController.repository.getPagingSource().collectIn(scope) { event ->
            if ((event as? ErrorEvent)?.kind == ErrorKind.RATE_LIMIT_EXCEEDED) _state.update { it.copy(isSuperGrokBannerVisible = true) }
        }
        videoGenerationRepository.videoGenerationStates.collectIn(scope) { generations ->
            val inProgress = generations.values.flatMap { it.getAllGenerations() }.filterIsInstance<InProgressVideoState>()
            _state.update { it.copy(inProgressVideoGens = GlobalInProgressVideoGenerationState(inProgress)) }
        }
        permissionRepository._state.collectIn(scope) { gallery -> _state.update { it.copy(localGalleryState = gallery) } }
        mediaActionHandler.stateFlow.collectIn(scope) { action ->
            _state.update { it.copy(actionRequirementState = action) }
        }
        scope.launch {
            val settings = featureSettingsLoader.loadSettings()
            _state.update { it.copy(config = settings) }
        }
        // Only an unseeded feed generates on its own: whenever its image list is empty, generation
        // is started.
        if (seedConfig == MainFeedSource) {
            _state.map { (it.imageFeedState.groups as? Success)?.data.isNullOrEmpty() }.collectIn(scope) { isEmpty ->
                if (isEmpty) feedController.startGeneration()
            }
        }
        imageWebSocketRegistry.register(this)
        likeRepository.likedPosts.collectIn(scope) { likes ->
            _state.update { it.copy(latestLikedImageUrls = likes.take(3).map { like -> like.imageUrl }) }
        }
        scope.launch {
            val status = ageGateManager.getAgeGroup()
            _state.update { it.copy(ageVerificationStatus = status) }
        }
        // Active time is counted only between resume and pause.
        lifecycle.subscribe(
            onResume = analytics::startFeedTimer,
            onPause = analytics::stopFeedTimer
        )
    }

    fun resetState() {
        _state.update { it.copy(editingPromptFeedGroupId = null, promptTextToPopulate = null) }
    }

    fun handleEvent(event: AppEvent) {
        when (event) {
            is OnMediaActionClicked -> {
                // With no main media the display mode is null, so HD is false.
                val displayMode = state.value.mainMedia?.resolveDisplayMode()
                val isHd = displayMode == DisplayMode.HD_VIDEO
                mediaActionHandler.handleAction(event.action, event.imageWithPrompt, event.video, event.source, isHd)
            }
            is OnPromptEditRequested -> _state.update { it.copy(editingPromptFeedGroupId = event.feedGroupId) }
            StartGenerationEvent -> feedController.startGeneration()
            is NavigateBackEvent -> callbacks.onNavigateBack()
            is OnPromptPillClicked -> _state.update { it.copy(promptTextToPopulate = event.promptText) }
            is RateLimitEvent -> {
                // The banner is hidden before the upsell opens, so the limit is not shown again
                // when the user comes back.
                _state.update { it.copy(isSuperGrokBannerVisible = false) }
                callbacks.openUpsell("imageFeedRateLimit")
            }
            is OnMediaItemClicked -> {
                val item = event.feedItem
                // Items without an image are ignored and are not logged.
                val image = item.localImage ?: return
                imageAnalyticsLogger.logImageSelected(image, AgeVerificationSource.Feed)
                callbacks.navigateTo(RabbitHole(image))
            }
            is OnUserImagePicked -> callbacks.navigateTo(ImageUpload(event.imageUri, event.source))
            BackEvent -> resetState()
            is OnLocalGalleryEvent -> scope.launch { permissionRepository.startEditSession(event.event) }
            is AppAction -> when (event) {
                is OnImagePromptSend -> {
                    feedController.sendPrompt(event.prompt, event.isPromptEdit)
                    // The populated prompt is cleared once its prompt has been sent.
                    _state.update { it.copy(promptTextToPopulate = null, editingPromptFeedGroupId = null) }
                }
                is OnCaldaZaCustomPromptSend -> {
                    // Custom video prompts are always sent from the lightbox source with no
                    // selected video and without HD.
                    mediaActionHandler.handleAction(
                        Animate(CaldaZaMode.Custom(event.prompt), false),
                        event.imageWithPrompt,
                        null,
                        AgeVerificationSource.Lightbox,
                        false
                    )
                }
                CloseClicked -> callbacks.onClose()
                is CreateImagePicked -> callbacks.navigateTo(ImageUpload(event.imageUri, CreateButtonSource))
                PromptDismissed -> resetState()
                UploadTooltipShown -> scope.launch { preferenceStore.putBoolean(UPLOAD_TOOLTIP_SEEN, true) }
                UploadTooltipDismissed -> scope.launch {
                    preferenceStore.putBoolean(UPLOAD_TOOLTIP_SEEN, true)
                    _state.update { it.copy(shouldShowImageUploadTooltip = false) }
                }
            }
            is OnEditedImageClicked -> {
                analytics.track(AnalyticsEvent.IMAGE_EDIT_IMAGE_CLICKED)
                val image = state.value.mainMedia?.imageWithPrompt ?: return
                callbacks.navigateTo(MainMediaOnly(image))
            }
        }
    }

    private companion object {
        const val UPLOAD_TOOLTIP_SEEN = "has_seen_image_upload_tooltip"
    }
}
