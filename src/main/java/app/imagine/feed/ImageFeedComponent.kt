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
import app.feed.OnPhotoSelected
import image.api.model.ImagineTemplate
import paging.CursorItem
import paging.State as PageState
import app.feed.ActionRequirementFulfillmentEffectAction
import app.feed.OnActionRequirementEvent
import app.feed.OnPreferredMainMediaDisplayModeChanged
import app.feed.OnVideoPageChanged
import app.imagerepo.VideoGenerationViewModelFactory
import image.api.model.RequestPermissions
import app.feed.OnPromptPillClicked
import app.feed.OnUserImagePicked
import app.feed.OnImageEditPromptSend
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import app.feed.PermissionActionEffect
import image.api.model.ContinueEffect
import image.api.model.PhotoAssetEvent
import app.media.post.InFeedGallerySource
import app.feed.PromptDismissed
import app.feed.RateLimitEvent
import app.feed.SeedArgs
import app.feed.ShowImageModerationSnackbarAction
import app.feed.SetCountEvent
import app.feed.StartGenerationEvent
import app.feed.UploadTooltipDismissed
import app.feed.UploadTooltipShown
import app.media.post.CaldaZaMode
import image.api.model.Animate
import image.api.model.DisplayMode
import image.api.model.GlobalInProgressVideoGenerationState
import analytics2.ImageAnalyticsLogger
import app.imageedit.ImageEditSession
import app.imagefeed.ErrorEvent
import app.imagefeed.ErrorKind
import app.feed2.FeatureSettingsLoader
import app.feed2.FeedController
import imagefeed.ImageFeedControllerFactoryImpl
import app.feed2.PermissionRepository
import app.caldaza.CaldaZaLambdaDispatcher
import app.caldaza.VideoGenerationRepository
import app.imagine.navigation.ScreenCallbacks
import app.like.GrokMediaLikeRepository
import app.gating.MediaActionHandler
import app.gating.OpenActionSheet
import app.media.post.CreateButtonSource
import app.media.post.ImageUpload
import app.media.post.MainMediaOnly
import app.media.post.ImageWithPrompt
import grok.model.GrokMedia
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
    internal val featureSettingsLoader: FeatureSettingsLoader,
    imageWebSocketRegistry: ScopeBoundService,
    private val mediaActionHandler: MediaActionHandler,
    mainMediaViewModelFactory: VideoGenerationViewModelFactory,
    private val permissionRepository: PermissionRepository,
    private val featureConfigController: FeatureConfigController,
    private val likeRepository: GrokMediaLikeRepository,
    private val analytics: Analytics,
    private val ageGateManager: AgeGateManager,
    private val videoGenerationRepository: VideoGenerationRepository,
    private val accountSessionStore: AccountSessionStore,
    internal val preferenceStore: PreferenceStore,
    private val imageAnalyticsLogger: ImageAnalyticsLogger,
    internal val imageEditSession: ImageEditSession,
    private val coroutineScope: CoroutineScope
) : ComponentContext by componentContext {

    private val seedConfig = seedArgs.seedConfig

    /** The component's work stops when it is destroyed (the given scope is the root's, shared by its screens). */
    private val scope = coroutineScope(coroutineScope.coroutineContext + SupervisorJob())

    private val mainMediaViewModel = mainMediaViewModelFactory.create(scope, seedConfig)

    /**
     * The controller is kept in the instance keeper, so it survives recreation of this component.
     */
    private val feedController: FeedController =
        componentContext.instanceKeeper.getOrCreate { feedControllerFactory.create(seedConfig) }

    /**
     * The template flag starts true only for a template seed, and verification starts as not
     * verified until the age status emits.
     */
    internal val _state = MutableStateFlow(
        FeedState(
            showCloseAll = seedArgs.showCloseAll,
            isInCaldaZaPromptMode = (seedConfig as? ImageUpload)?.uploadSource == TemplateSource,
            // A feed opened from an image shows that image (its main media) first.
            displaySingleMedia = seedConfig != MainFeedSource,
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
        // A rate limit shows the paid tier's banner (isSuperGrokBannerVisible), whose tap opens the upsell (RateLimitEvent).
        feedController.repository.getPagingSource().collectIn(scope) { event ->
            if ((event as? ErrorEvent)?.kind == ErrorKind.RATE_LIMIT_EXCEEDED) _state.update { it.copy(isSuperGrokBannerVisible = true) }
            // A rejected prompt (the current group's, which the repository marks rejected) is told by the screen's snackbar.
            if ((event as? ErrorEvent)?.kind == ErrorKind.IMAGE_QUERY_REJECTED) {
                feedController.repository.getCurrentFeedGroup()?.prompt?.let { _effects.emit(ShowImageModerationSnackbarAction(it.text)) }
            }
        }
        videoGenerationRepository.videoGenerationStates.collectIn(scope) { generations ->
            _state.update { it.copy(inProgressVideoGens = CaldaZaLambdaDispatcher(0)(generations) as GlobalInProgressVideoGenerationState) }
        }
        permissionRepository._state.collectIn(scope) { gallery -> _state.update { it.copy(localGalleryState = gallery) } }
        // The camera-roll gate: a picked photo opens a feed generating from it; continuing asks the screen for the permission.
        permissionRepository.start()
        permissionRepository.flow.collectIn(scope) { event ->
            when (event) {
                is PhotoAssetEvent.Changed -> handleEvent(OnUserImagePicked(event.asset.imageUrl, InFeedGallerySource))
                is ContinueEffect -> _effects.emit(PermissionActionEffect(event))
            }
        }
        // The displayed image's edits (the edit session keeps each image's).
        combine(imageEditSession.editStates, _state.map { it.displayedMedia?.postId }.distinctUntilChanged(), ::Pair)
            .collectIn(scope) { (edits, id) -> _state.update { it.copy(imageEditState = edits[id]) } }
        // The templates (loaded only while their gate is on).
        featureConfigController.flow.collectIn(scope) { page ->
            _state.update { it.copy(templates = (page as PageState).items.map { item -> (item as CursorItem<*>).item as ImagineTemplate }) }
        }
        mainMediaViewModel.mainMedia.collectIn(scope) { media -> _state.update { it.copy(mainMedia = media) } }
        // An action's missing permissions are asked for by the screen.
        mediaActionHandler.effects.collectIn(scope) { if (it is RequestPermissions) _effects.emit(ActionRequirementFulfillmentEffectAction(it)) }
        // An action sheet asked for (MoreOptionsAction) is opened by the screen.
        mediaActionHandler.readOnlyEvents.collectIn(scope) { if (it is OpenActionSheet) _effects.emit(it) }
        mediaActionHandler.stateFlow.collectIn(scope) { action ->
            _state.update { it.copy(actionRequirementState = action) }
        }
        scope.launch { StateUpdateLambda(this@ImageFeedComponent).invokeSuspend() }
        // Only an unseeded feed generates on its own: whenever its image list becomes empty, generation
        // is started.
        if (seedConfig == MainFeedSource) {
            _state.map { (it.imageFeedState.groups as? Success)?.data.isNullOrEmpty() }.distinctUntilChanged().collectIn(scope) { isEmpty ->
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
        // The upload tooltip shows while its stored seen flag is false.
        scope.launch { RefreshUploadTooltipCoroutine(this@ImageFeedComponent).invoke(this) }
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
            is OnActionRequirementEvent -> mediaActionHandler.onEvent(event.event)
            is OnPreferredMainMediaDisplayModeChanged -> mainMediaViewModel.setPreferredDisplayMode(event.mode)
            is OnVideoPageChanged -> mainMediaViewModel.setVideoUuid(event.videoUuid)
            is OnPromptEditRequested -> _state.update { it.copy(editingPromptFeedGroupId = event.feedGroupId) }
            StartGenerationEvent -> feedController.startGeneration()
            is SetCountEvent -> {
                // The count can only grow: with a count of 4, a count of 2 leaves it at 4, and a count of 8 raises it to 8.
                // A sent prompt drops the images past it (ApplyPromptCoroutine) and sets it back to 0.
                if (event.count > feedController.pendingCount) {
                    feedController.pendingCount = event.count
                }
            }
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
            // A photo picked for a template opens its upload in the template's video mode.
            is OnPhotoSelected -> callbacks.navigateTo(ImageUpload(event.localImageUri, TemplateSource))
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
                is OnImageEditPromptSend -> scope.launch { SendImageEditPromptCoroutine(this@ImageFeedComponent, event).invoke(this) }
                UploadTooltipShown -> scope.launch { MarkUploadTooltipSeenCoroutine(this@ImageFeedComponent).invoke(this) }
                UploadTooltipDismissed -> scope.launch { DismissUploadTooltipCoroutine(this@ImageFeedComponent).invoke(this) }
            }
            is OnEditedImageClicked -> {
                // The edited image opens on its own; only its url and id are carried, the other fields are left empty.
                val image = (event.editedImage.image as? Success)?.data ?: return
                analytics.track(AnalyticsEvent.IMAGE_EDIT_IMAGE_CLICKED, mapOf("image_id" to image.id, "image_url" to image.url))
                callbacks.navigateTo(MainMediaOnly(ImageWithPrompt(GrokMedia(url = image.url, itemStableKey = image.id), "")))
            }
        }
    }
}
