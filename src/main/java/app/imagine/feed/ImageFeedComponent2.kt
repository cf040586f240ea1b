/*
 * Drives the liked-media gallery screen by joining liked posts with their video generation states
 * into one StateFlow of LikedMediaPostsState. Selected gating events and video status events are
 * relayed as one-off FeedEvents, and incoming FeedEvents become navigation, media actions or state
 * clears. All collectors start in init on one scope built from the given context plus a
 * SupervisorJob. The UI reads uiState and events and calls onEvent, while analytics timers and
 * screen shown and hidden calls follow the component lifecycle.
 */
package app.imagine.feed

import analytics2.ImageAnalyticsLogger
import app.nordero.AgeVerificationSource
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.feed.ActionRequirementFulfillmentEffectAction
import app.feed.FeedEvent
import app.feed.ImmediateTimelineReactionSerializer
import app.feed.LikedMediaPostsState
import app.feed.OnActionRequirementEventAction
import app.feed.OnClearStateAction
import app.feed.OnFeedItemClickedAction
import app.feed.OnMediaActionClickedAction
import app.feed.OnObserveLikesAction
import app.feed.OnTaskOverlayAction
import app.feed2.FeatureSettingsLoader
import app.gating.ActionRequirementFulfillmentEffect
import app.gating.ClearGatingEvent
import app.gating.DismissGatingEvent
import app.gating.MediaActionHandler
import app.gating.NoOpGatingEvent
import app.gating.ShowFeedbackSheet
import app.like.GrokMediaLikeRepository
import app.media.post.MainMediaOnly
import app.media.post.RabbitHole
import app.imagine.navigation.ScreenCallbacks
import app.result2.Loading
import app.result2.Success
import app.caldaza.VideoGenerationRepository
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import com.arkivanov.essenty.lifecycle.subscribe
import image.api.model.FeedItem
import image.api.model.ImageResult
import image.api.model.ImagineFeatureConfig
import image.api.model.SubmitFeedbackAction
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class ImageFeedComponent2(
  componentContext: ComponentContext,
  private val output: ScreenCallbacks,
  private val likeRepository: GrokMediaLikeRepository,
  videoGenerationRepository: VideoGenerationRepository,
  private val actionHandler: MediaActionHandler,
  private val featureSettingsLoader: FeatureSettingsLoader,
  private val imagineAnalytics: Analytics,
  private val mediaLogger: ImageAnalyticsLogger,
  context: CoroutineContext,
):
ComponentContext by componentContext {

  /**
   * The Essenty lifecycle scope is cancelled when this component is destroyed, and the
   * SupervisorJob keeps one failing launched collector from cancelling its siblings.
   */
  private val coroutineScope = coroutineScope(context + SupervisorJob())
  /**
   * Starts as Loading with a default config and no sheet, until the first combined emission and
   * the settings load replace those fields.
   */
  private val _uiState = MutableStateFlow(
    LikedMediaPostsState(
      likedMediaPostsResult = Loading(null, null),
      config = ImagineFeatureConfig(),
      feedbackSheetState = null,
    ),
  )

  val uiState: StateFlow<LikedMediaPostsState> = _uiState.asStateFlow()
  /**
   * With no replay and no buffer, emit suspends until every current collector takes the event, and
   * events sent while nobody collects are lost.
   */
  private val _events = MutableSharedFlow<FeedEvent>()

  val events: SharedFlow<FeedEvent> = _events.asSharedFlow()

  init {
    // combine waits until both flows have emitted once, then re-emits on each change of either.
    // Each liked post is paired with the generation state keyed by its imageUrl, or null if there
    // is none; for example, two liked posts with one matching entry give two FeedItems, one of
    // them with a null state.
    combine(likeRepository.likedPosts, videoGenerationRepository.videoGenerationStates, ::Pair)
      .map { (likedPosts, videoGenerations) ->
        likedPosts.map { post -> FeedItem(post, videoGenerations[post.imageUrl]) }
      }
      .onEach { result ->
        _uiState.update {
          it.copy(
            likedMediaPostsResult = when {
              // An empty list is shown as an empty Success, so a user with no liked posts sees
              // an empty gallery.
              result.isEmpty() -> Success(result)
              else -> Success(result)
            },
          )
        }
      }
      .launchIn(coroutineScope)
    // Only ActionRequirementFulfillmentEffect and ShowFeedbackSheet change anything here; the
    // other gating events are ignored.
    actionHandler.events
      .onEach { event ->
        when (event) {
          is DismissGatingEvent,
          ClearGatingEvent,
          -> {
            /*no op*/
          }

          is ActionRequirementFulfillmentEffect -> {
            // emit suspends this collector until the UI takes the effect, so later gating events
            // wait behind it.
            _events.emit(ActionRequirementFulfillmentEffectAction(effect = event.effect))
          }

          is ShowFeedbackSheet -> {
            // A sheet requested while the screen is not resumed is dropped rather than deferred,
            // so it does not appear once the screen resumes.
            if (lifecycle.state == Lifecycle.State.RESUMED) {
              _uiState.update {
                it.copy(feedbackSheetState = event.feedbackSheetState)
              }
            }
          }

          is NoOpGatingEvent -> {
            /*no op*/
          }
        }
      }
      .launchIn(coroutineScope)
    // Each Load status is forwarded with its prompt as a one-off event; other statuses cause
    // nothing.
    videoGenerationRepository
      .statusFlow
      .onEach { status ->
        when (status) {
          is ImageResult.Load -> {
            _events.emit(ImmediateTimelineReactionSerializer(status.prompt))
          }
        }
      }
      .launchIn(coroutineScope)
    // Runs once, and until loadSettings returns, the config stays the default
    // ImagineFeatureConfig.
    coroutineScope.launch {
      val config = featureSettingsLoader.loadSettings()
      _uiState.update {
        it.copy(config = config)
      }
    }
    // The feed timer spans start to stop, while the pair below spans resume to pause, so the two
    // can differ while the screen is visible but not resumed.
    lifecycle.subscribe(
      onStart = {
        imagineAnalytics.startFeedTimer()
      },
      onStop = {
        imagineAnalytics.stopFeedTimer()
      },
    )
    lifecycle.subscribe(
      onResume = {
        imagineAnalytics.screenShown(GALLERY_SCREEN)
      },
      onPause = {
        imagineAnalytics.screenHidden(GALLERY_SCREEN)
      },
    )
    // Tracked once per component creation, not on every resume.
    imagineAnalytics.track(AnalyticsEvent.IMAGE_FEED_GALLERY_OPENED)
  }

  /**
   * Only the feedback sheet is reset; the liked posts and config are kept.
   */
  fun clearState() {
    _uiState.update { it.copy(feedbackSheetState = null) }
  }

  fun onEvent(event: FeedEvent) {
    when (event) {
      is OnFeedItemClickedAction -> {
        with(event.feedItem) {
          // Items without a localImage are ignored, so nothing is logged and no navigation
          // happens.
          val image = localImage ?: return
          mediaLogger.logImageSelected(
            imageWithPrompt = image,
            source = AgeVerificationSource.Library,
          )
          // A video, or an image that already has a first video, opens only the main media; any
          // other image opens RabbitHole.
          val config = when {
            isVideo || hasFirstVideo -> MainMediaOnly(mainImageWithPrompt = image)
            else -> RabbitHole(mainImageWithPrompt = image)
          }
          output.navigateTo(config)
        }
      }
      is OnMediaActionClickedAction -> {
        actionHandler.handleAction(
          action = event.action,
          imageWithPrompt = event.imageWithPrompt,
          videoState = event.video,
          source = AgeVerificationSource.Library,
          isHd = false,
        )
        // The feedback sheet is closed only after the handler has received the submit action.
        if (event.action is SubmitFeedbackAction) {
          clearState()
        }
      }
      is OnObserveLikesAction -> {
        likeRepository.observeLikes()
      }
      is OnTaskOverlayAction -> {
        output.onNavigateBack()
      }
      is OnActionRequirementEventAction -> actionHandler.onEvent(event.event)
      OnClearStateAction -> {
        clearState()
      }
    }
  }
}

/** The screen name the gallery's shown and hidden analytics carry. */
private const val GALLERY_SCREEN = "ImageGalleryPage"
