/*
 * Renders one image feed card in Compose, along with the controls laid over it. FeedItemContent
 * builds the card's modifier chain for dimming, focus, fade-in, clipping and clicks, and hands it
 * to AutoPlayItem, whose scope decides whether the card's video plays. Inside that scope,
 * FeedItemImage draws the still image or a placeholder and stacks a video player on top while
 * playing. FeedItemOverlay then picks a video icon, progress ring, playback indicator or retry
 * button from the item's state. The caller owns focus through focusedImage and
 * onFocusedImageChange, and every card reads it to decide whether to dim.
 */
package ai.x.grok.image.ui.internal

import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import autoplay.AutoPlayItem
import buttons.MediaActionButton
import buttons.RetryButton
import app.palette.LocalAppColors
import app.palette.LocalAppColorsFactory
import components.CircularProgress
import app.theme.appShapes
import app.theme.systemThemeMode
import image.api.model.FailedVideoState
import image.api.model.AnimateAction
import image.api.model.FeedItem
import image.api.model.InProgressVideoState
import image.api.model.SuccessVideoState
import image.api.model.VideoGenerationItem
import app.icons.AppIcon
import images.RemoteImage
import grok.model.GrokMedia
import media.imageUrl
import playback.AutoPlayGroup
import playback.AutoPlayScope
import app.icons.IconSpec
import shapes.PlaceholderShape
import app.theme.LocalThemeMode
import theme.Palette
import horizon.SharedTransitionScopeWrapper
import toggles.PlaybackIndicator

/**
 * Shared inset for the action button, the progress ring and the retry button.
 */
val FeedItemPadding = 8.dp
val FeedItemHeight = 180.dp

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FeedItemContent(
    feedItem: FeedItem,
    onItemClicked: (FeedItem) -> Unit,
    onMediaActionClicked: (AnimateAction?, Boolean) -> Unit,
    focusedImage: GrokMedia?,
    onFocusedImageChange: (GrokMedia?) -> Unit,
    index: Int,
    autoPlayGroupId: String,
    modifier: Modifier,
    sharedTransitionScope: SharedTransitionScopeWrapper? = null,
) {
    val shape = appShapes().rounded
    val focusManager = LocalFocusManager.current
    val focusedOffset = remember { mutableStateOf(Offset.Zero) }
    val image = feedItem.image
    // Comparing alone would let two nulls match, marking an image-less card as focused while
    // nothing is focused; the null check prevents that.
    val isFocused = focusedImage == image && focusedImage != null
    val focusRequester = remember { FocusRequester() }
    val progress = feedItem.progress
    // Progress 0 gives alpha 0.4, so pending cards stay faintly visible; progress 0.6 already
    // reaches 1.0.
    val imageAlpha by animateFloatAsState(progress + 0.4f, label = "ImageProgressAlpha")
    // Once any card in the feed is focused, every card animates its scrim toward 0.3; with no
    // focus the scrim fades back to 0.
    val dimAlpha = animateFloatAsState(if (focusedImage != null) 0.3f else 0f, label = "dimAlpha").value
    // Long press focuses the item, except for videos
    val onLongClick: (() -> Unit)? = if (feedItem.isVideo) null else { { focusRequester.requestFocus() } }
    // Modifier order matters: the dim overlay is drawn outermost, so it covers the padding too,
    // and the click area comes after clip, so its ripple stays inside the rounded shape.
    val itemModifier = modifier
        .drawWithContent {
            drawContent()
            // Dim every item except the focused one
            if (focusedImage != image) drawDimOverlay(dimAlpha)
        }
        .padding(1.dp)
        .onFocusChanged { if (it.isFocused) onFocusedImageChange(image) }
        .focusHighlight(focusRequester) { offset, _ -> focusedOffset.value = offset }
        .alpha(imageAlpha)
        .clip(shape)
        .combinedClickable(
            enabled = image != null && progress == 1.0f,
            onLongClick = onLongClick,
            onClick = { onItemClicked(feedItem) },
        )
    val description = feedItem.description
    val videoState = feedItem.videoState
    AutoPlayItem(
        AutoPlayGroup(autoPlayGroupId, 1),
        index,
        feedItem.mediaSource,
        itemModifier,
        isFocused,
    ) { autoPlayScope ->
        Box {
            FeedItemImage(
                autoPlayScope,
                videoState as? SuccessVideoState,
                feedItem,
                description,
                sharedTransitionScope = sharedTransitionScope,
            )
            // The media action is null here, so the overlay never shows its action button for this
            // card, and a retry reports a null action. Controls count as enabled only while no
            // card is focused.
            FeedItemOverlay(
                feedItem,
                videoState,
                autoPlayScope.isPlaying(),
                null,
                { action, enabled ->
                    focusManager.clearFocus()
                    onFocusedImageChange(null)
                    onMediaActionClicked(action, enabled)
                },
                focusedImage == null,
            )
        }
    }
}

/**
 * The default 2:3 ratio is shared by the placeholder and the image box, so a card keeps its size
 * when the image arrives.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun FeedItemImage(
    autoPlayScope: AutoPlayScope,
    successState: SuccessVideoState?,
    feedItem: FeedItem,
    contentDescription: String,
    aspectRatio: Float = 2f / 3f,
    sharedTransitionScope: SharedTransitionScopeWrapper?,
) {
    val image = feedItem.image
    if (image == null) {
        // No image yet: show a placeholder of the same shape
        val colors = LocalAppColors.current
            ?: LocalAppColorsFactory.current.colorsFor(LocalThemeMode.current ?: systemThemeMode())
        Box(Modifier.background(colors.placeholder, PlaceholderShape).aspectRatio(aspectRatio))
    } else {
        // The video shows only when the auto-play scope reports this item playing and generation
        // has succeeded; otherwise the still image is visible.
        val playVideo = autoPlayScope.isPlaying() && successState != null
        Box(Modifier.aspectRatio(aspectRatio)) {
            val imageUrl = imageUrl(image)
            // While the video plays, the image stays composed at alpha 0 instead of being removed,
            // so it still fills the box beneath the player.
            var imageModifier = Modifier.fillMaxSize().alpha(if (playVideo) 0f else 1f)
            val hasSharedTransition = sharedTransitionScope != null
            if (hasSharedTransition) {
                with(sharedTransitionScope!!) {
                    // The image's shared-element id is the key, so the matching element elsewhere
                    // must use the same id.
                    imageModifier = imageModifier.sharedElement(rememberSharedContentState(image.sharedElementId), this)
                }
            }
            RemoteImage(imageUrl, null, imageModifier, contentDescription, ContentScale.Crop)
            if (playVideo) {
                autoPlayScope.VideoPlayer(
                    successState!!.videoUrl,
                    successState.videoId,
                    Modifier.fillMaxSize(),
                    imageUrl(image),
                )
            }
        }
    }
}

@Composable
fun BoxScope.FeedItemOverlay(
    feedItem: FeedItem,
    videoState: VideoGenerationItem?,
    isPlaying: Boolean,
    mediaAction: AnimateAction?,
    onMediaActionClicked: (AnimateAction?, Boolean) -> Unit,
    enabled: Boolean,
) {
    // Video items get a fixed icon at the bottom end. Images get a video-state indicator only once
    // fully loaded, and items still loading get neither.
    if (feedItem.isVideo) {
        AppIcon(
            IconSpec(2131231358, false),
            null,
            Modifier.padding(12.dp).align(Alignment.BottomEnd),
        )
    } else if (feedItem.progress == 1.0f) {
        VideoStateIndicator(
            videoState,
            isPlaying,
            { onMediaActionClicked(mediaAction, enabled) },
        )
    }
    // The button needs both the item's flag and a non-null action, and its click always reports
    // enabled as false.
    if (feedItem.showActionButton && mediaAction != null) {
        MediaActionButton(
            { onMediaActionClicked(mediaAction, false) },
            Modifier.align(Alignment.TopEnd).padding(FeedItemPadding),
        )
    }
}

@Composable
fun BoxScope.VideoStateIndicator(
    videoState: VideoGenerationItem?,
    isPlaying: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // An in-progress state shows a ring, success shows a centered playback indicator, and a failed
    // or missing state shows retry, so a loaded image with no video yet offers retry.
    when (videoState) {
        is InProgressVideoState -> {
            // The ring animates toward each newly reported progress value instead of jumping.
            val progress by animateFloatAsState(videoState.progress, label = "VideoProgress")
            CircularProgress(
                progress,
                0f,
                0,
                Palette.Progress,
                modifier.padding(FeedItemPadding).align(Alignment.BottomEnd).size(32.dp),
            )
        }

        is SuccessVideoState -> {
            PlaybackIndicator(isPlaying, modifier.padding(12.dp).align(Alignment.Center)) {
                AppIcon(IconSpec(2131231358, false), null)
            }
        }

        is FailedVideoState, null -> {
            RetryButton(onClick, modifier.padding(FeedItemPadding).align(Alignment.BottomEnd))
        }
    }
}

/**
 * Covers the whole draw area with the scrim color; at alpha 0, the unfocused default, nothing
 * visible is drawn.
 */
fun DrawScope.drawDimOverlay(alpha: Float) {
    drawRect(Palette.Scrim.copy(alpha = alpha))
}
