/*
 * Composables for the media overlay: the top bar, the video-generation button, the media item body
 * with its playback controls, play-state reporting and the sheet surface, plus a suspend helper
 * that reads a stream into a buffer. Data enters as `MainMedia` and `MediaItemState`. User input
 * leaves only through the `onActionClicked`/`onMediaActionClicked` and `onEvent` callbacks. One
 * `HazeState` links the parts: the body marks its image or generations player with `blurSource`,
 * and the top bar's `hazeSurface` blurs that content behind itself. The item body joins a shared
 * element transition keyed by the image's `sharedElementId`.
 */
package app.ui.media

import actionchip.IconTextChip
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.analytics.BooleanFlag
import appcore.rememberEventTracker
import dev.chrisbanes.haze.HazeState
import buffers.DataBuffer
import buttons.ButtonSize
import app.buttons.SecondaryButtonStyle
import chips.ChipTone
import controls.PillButton
import theme.Palette
import horizon.SharedTransitionScopeWrapper
import designsystem.topBarBlurStyle
import app.theme.topBarBackgroundColor
import app.theme.hazeSurface
import icons.AppIcons
import images.displayUrl
import insets.topInsetHeight
import mediacontrols.MediaControls
import mediaitem.GenerationButtonLabel
import mediaitem.GenerationStatusOverlay
import mediaitem.MediaBadge
import mediaitem.MediaItemState
import mediaui.MediaImage
import mediaui.SelectedVideoPlayer
import mediaui.isFeatureEnabled
import mediaui.rememberGenerationIcon
import mediaui.rememberImageAspectRatio
import image.api.model.DisplayMode
import image.api.model.InProgressVideoState
import image.api.model.MainMedia
import model.MediaAction
import model.MediaEvent
import image.api.model.SuccessVideoState
import image.api.model.VideoGenerationItem
import mediaitem.actions
import mediaitem.badge
import mediaitem.generationStatus
import mediaitem.isBlurred
import modifiers.blurSource
import overlay.OverlayContentScope
import overlay.OverlayScope
import overlayactions.MediaOverlayActions
import playback.PlayState
import playerpool.LocalPlayerPool
import playerpool.rememberPlayState
import playerpool.rememberVolumeState
import sheet.MediaSheet
import streams.StreamSource
import kotlin.math.roundToInt

/**
 * Top bar of the media overlay. It fades and slides in while [visible] is
 * true; while visible, a blurred backdrop is drawn behind it.
 */
@Composable
public fun OverlayContentScope.showMediaCard(
    sharedAnimationScope: SharedTransitionScopeWrapper?,
    blurState: HazeState,
    visible: Boolean,
    media: MainMedia,
    onActionClicked: (MediaAction) -> Unit,
    showActions: Boolean,
    onEvent: (MediaEvent) -> Unit,
    modifier: Modifier,
) {
    val backdropColor = topBarBackgroundColor()
    val blurStyle = topBarBlurStyle()
    // `zIndex(8f)` orders the bar above siblings with a lower z-index in the same parent, so the
    // media scrolls or animates underneath it.
    var barModifier = modifier.overlayLayer().zIndex(8f).fillMaxWidth()
    // The blurred backdrop is attached only while visible, so a hidden bar leaves no blur behind.
    // The Box still keeps its full height.
    if (visible) {
        barModifier = barModifier.hazeSurface(blurState, backdropColor, blurStyle)
    }
    // The height is the top inset plus 100dp. For example, a 24dp status bar gives a 124dp bar.
    Box(modifier = barModifier.height(topInsetHeight() + 100.dp)) {
        // On entry the bar fades in over 250 ms while sliding down from one full height above
        // (`-it`). On exit it only fades, over 150 ms, with no slide.
        AnimatedVisibility(
            visible = visible,
            enter = fadeIn(tween(250)) + slideInVertically { -it },
            exit = fadeOut(tween(150)),
        ) {
            MediaTopBarContent(showActions, onEvent, media, onActionClicked, sharedAnimationScope)
        }
    }
}

/**
 * Button for a video generation. While the generation is in progress the
 * button is disabled and shows the progress as a percentage.
 */
@Composable
public fun showNoticeSnackbar(
    state: VideoGenerationItem,
    onActionClicked: (VideoGenerationItem) -> Unit,
    modifier: Modifier,
) {
    val icon = rememberGenerationIcon(state)
    val isInProgress = state is InProgressVideoState
    // The progress is scaled by 100 and rounded, so 0.456 becomes 45.6 and then "46%". For any
    // state other than in-progress the text is null.
    val progressText = (state as? InProgressVideoState)?.let { "${(it.progress * 100).roundToInt()}%" }
    // Disabling the button during progress means `onClick` cannot fire then. When it does fire, it
    // hands back the same state object it was built from.
    PillButton(
        style = SecondaryButtonStyle(),
        size = ButtonSize.Small,
        enabled = !isInProgress,
        onClick = { onActionClicked(state) },
        modifier = modifier,
    ) {
        GenerationButtonLabel(icon, progressText)
    }
}

/**
 * Media item body: the image, or the selected video when one exists, with
 * the overlay buttons and playback controls on top. Unless [isZoomed], the
 * content takes part in the shared element transition keyed by the image.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
public fun mediaItemContent(
    sharedAnimationScope: SharedTransitionScopeWrapper?,
    media: MainMedia,
    state: MediaItemState,
    isZoomed: Boolean,
    onActionClicked: (MediaAction) -> Unit,
    onEvent: (MediaEvent) -> Unit,
    modifier: Modifier,
    blurState: HazeState,
) {
    // This one image supplies the shared element key, the aspect ratio and the display URL used
    // below.
    val image = media.imageWithPrompt.image
    var contentModifier = modifier
    if (!isZoomed && sharedAnimationScope != null) {
        // Zoomed content is left out of the shared element transition, so zooming does not animate
        // it back toward the grid; with no shared transition around it (the feed's), there is none.
        contentModifier = with(sharedAnimationScope) {
            modifier.sharedElement(rememberSharedContentState(image.sharedElementId), this)
        }
    }
    Box(modifier = contentModifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The safe cast turns a null result or any non-success video state into null, so only
        // finished videos are played or reported.
        val selectedVideo = media.findSelectedVideo() as? SuccessVideoState
        val playerPool = LocalPlayerPool.current
        val aspectRatio by rememberImageAspectRatio(image)
        val playerController = playerPool.controller
        // The volume and play state come from the pool's shared controller. They are read even
        // when there is no video, because `MediaControls` always receives the controller and
        // volume state.
        val volumeState = playerController.rememberVolumeState()
        val playState = playerController.rememberPlayState()

        // Because `playPauseControls` is called conditionally, its effect is cancelled once the
        // selected video disappears.
        if (selectedVideo != null) {
            playPauseControls(playState, selectedVideo)
        }

        val displayMode = state.displayMode
        // A video is shown only if one exists, the item is not zoomed and the display mode is not
        // `IMAGE`. Zooming therefore always falls back to the still image.
        if (selectedVideo != null && !isZoomed && displayMode != DisplayMode.IMAGE) {
            // With the flag on, all of `media.videoGenerations` goes to the generations player,
            // with HD chosen when the mode is `HD_VIDEO`. Otherwise only the selected video is
            // played.
            if (isFeatureEnabled(BooleanFlag.ANDROID_IMAGINE_PREVIOUS_VIDEO_GEN_ENABLED)) {
                VideoGenerationsPlayer(
                    media.videoGenerations,
                    playerPool,
                    aspectRatio,
                    image.displayUrl(),
                    media.isBlurred,
                    displayMode == DisplayMode.HD_VIDEO,
                    media.imageWithPrompt.prompt,
                    onVideoEvent = { onEvent(it) },
                    modifier = Modifier.blurSource(blurState).fillMaxWidth(),
                )
            } else {
                SelectedVideoPlayer(playerPool, selectedVideo, aspectRatio, image.displayUrl(), media.isBlurred)
            }
        } else {
            // `fillMaxWidth` plus `aspectRatio` sets the height to width divided by the ratio. For
            // example, 360dp wide at 0.75 gives 480dp.
            MediaImage(
                url = image.displayUrl(),
                modifier = Modifier.blurSource(blurState).fillMaxWidth().aspectRatio(aspectRatio),
                contentDescription = null,
            )
        }

        // The chip sits at the top start and the actions at the top end. Both are pushed below the
        // status bar and inset by 12dp.
        if (state.showsOverlayButtons) {
            IconTextChip(
                icon = AppIcons.OverlayChip,
                text = stringResource(2131820597),
                onClick = { onEvent(MediaEvent.OverlayChipClicked) },
                tone = ChipTone.OnMediaDarker,
                modifier = Modifier.align(Alignment.TopStart).statusBarsPadding().padding(12.dp),
            )
            // Any click on the overlay actions reports the same `MediaAction.OverlayAction`,
            // whichever action was shown.
            MediaOverlayActions(
                actionState = state.actionState,
                onActionClick = { onActionClicked(MediaAction.OverlayAction) },
                onEventClick = { onEvent(MediaEvent.OverlayActionClicked) },
                modifier = Modifier.align(Alignment.TopEnd).statusBarsPadding().padding(12.dp),
            )
        }

        // `!isZoomed` is passed first, and `selectedVideo != null` tells the controls whether a
        // playable video exists.
        MediaControls(
            !isZoomed,
            state.controlsState,
            selectedVideo != null,
            media.actions(),
            displayMode,
            playerController,
            volumeState,
            onEvent,
            modifier = Modifier.align(Alignment.BottomCenter),
        )
        // The Box draws later children on top, so the generation status overlay covers the badge
        // where they overlap at the centre.
        MediaBadge(media.badge, Modifier.align(Alignment.Center))
        GenerationStatusOverlay(media.generationStatus(), Modifier.align(Alignment.Center))
    }
}

/** Reports each change of the play state of the selected video. */
@Composable
public fun playPauseControls(
    playState: PlayState,
    selectedVideo: SuccessVideoState,
) {
    val tracker = rememberEventTracker()
    // The effect runs once on entering composition. It restarts, cancelling the previous run,
    // whenever the play state or the selected video changes, so each new pair is tracked once.
    LaunchedEffect(playState, selectedVideo) {
        tracker.trackPlayState(playState, selectedVideo)
    }
}

/** Full-width media sheet in the overlay, drawn over a faint scrim. */
@Composable
public fun OverlayScope.mediaCardSurface(
    sharedAnimationScope: SharedTransitionScopeWrapper?,
    media: MainMedia,
    state: MediaItemState,
    onMediaActionClicked: (MediaAction) -> Unit,
    onEvent: (MediaEvent) -> Unit,
    modifier: Modifier = Modifier,
    onDismiss: (() -> Unit)? = null,
) {
    // The scrim uses 10% alpha. `drawBehind` paints it before the sheet's content, so it fills the
    // sheet bounds underneath that content.
    val scrimColor = Palette.Scrim.copy(alpha = 0.1f)
    MediaSheet(
        modifier = modifier.fillMaxWidth().drawBehind { drawRect(scrimColor) },
    ) {
        // `onDismiss` is passed through unchanged and is null unless the caller supplies one.
        MediaSheetContent(sharedAnimationScope, media, state, onMediaActionClicked, onEvent, onDismiss)
    }
}

/** Reads [source] into a new buffer and closes it afterwards. */
public suspend fun readFully(source: StreamSource): DataBuffer =
    source.use {
        // `use` closes the source whether `readAll` completes or throws. On a failure the partly
        // filled buffer is dropped and the exception propagates.
        val buffer = DataBuffer()
        it.reader.readAll(buffer)
        buffer
    }
