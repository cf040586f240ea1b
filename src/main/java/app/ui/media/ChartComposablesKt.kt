/*
 * Builds a swipeable carousel of video generation results with Jetpack Compose.
 * VideoGenerationsCarousel reads the generations once per input and picks a start page from
 * currentId. It then shares one PagerState with three composables that draw nothing and only run
 * effects (ToggleContent, PagerIndicator, PagerScroll), with ContentPager and with a row of dot
 * buttons. Each page is drawn by ContentItem: the current finished video plays through VideoTile
 * on the shared VideoPlayback, while other pages show a still image. A separate helper checks the
 * network-state permission.
 */
package app.ui.media

import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import image.api.model.FailedVideoState
import image.api.model.InProgressVideoState
import image.api.model.SuccessVideoState
import image.api.model.VideoGenerationItem
import image.api.model.VideoGenerations
import coil3.compose.AsyncImage
import mediaui.StatusOverlay
import playback.VideoPlayback
import app.di3.PlaybackController
import playeroptions.PlayerOptions

import kotlinx.coroutines.launch




/* ===== toggle content ===== */
@Composable
fun ToggleContent(
    target: PlaybackController,
    visible: Boolean,
) {
    // The effect restarts whenever the controller or the visible flag changes, so setActive always
    // receives the latest value; the null key adds nothing.
    LaunchedEffect(target, visible, null) { target.setActive(visible) }
}

/* ===== pager scroll ===== */
@Composable
fun PagerScroll(
    items: List<VideoGenerationItem?>,
    pagerState: PagerState,
) {
    // Splits the list into everything that is not in progress (null entries included, since null
    // is not an InProgressVideoState) and the in-progress items; the split is recomputed only when
    // a new items list arrives.
    val (firstList, secondList) = remember(items) { mutableStateOf(items.partition { it !is InProgressVideoState }) }.value
    val secondCount by remember(secondList) { derivedStateOf { secondList.size } }
    val firstCount by remember(firstList) { derivedStateOf { firstList.size } }
    val scope = rememberCoroutineScope()
    // Keyed on both counts, so the effect runs again when an item moves between groups or is
    // added, for example when a new generation starts.
    LaunchedEffect(secondCount, firstCount) {
        if (secondCount > 0) {
            // While any item is in progress, the pager jumps to its last page, so with 3 pages it
            // animates to index 2.
            scope.launch { pagerState.animateScrollToPage(pagerState.pageCount - 1) }
        }
    }
}

/* ===== pager indicator ===== */
@Composable
fun PagerIndicator(
    pagerState: PagerState,
    items: List<VideoGenerationItem?>,
    onPageChanged: (Int) -> Unit,
) {
    // These wrappers let the effect read the newest callback and list without restarting each time
    // the caller passes a new lambda.
    val currentOnPageChanged by rememberUpdatedState(onPageChanged)
    val currentItems by rememberUpdatedState(items)
    LaunchedEffect(pagerState.currentPage, items) {
        // The guard skips reporting when the page no longer fits the list, for example page 2
        // after the list shrinks to two items.
        if (pagerState.currentPage in currentItems.indices) {
            currentOnPageChanged(pagerState.currentPage)
        }
    }
}

/* ===== option button ===== */
@Composable
fun OptionButton(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The interaction source is remembered so it survives recomposition; indication = null turns
    // off the visual click feedback.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier =
            modifier
                .size(8.dp)
                .clip(CircleShape)
                .background(if (selected) Color.White else Color.White.copy(alpha = 0.5f))
                .clickable(interactionSource = interactionSource, indication = null, onClick = onClick),
    )
}

/* ===== option row ===== */
@Composable
fun OptionRow(
    count: Int,
    selected: Int,
    pagerState: PagerState,
    modifier: Modifier,
) {
    val scope = rememberCoroutineScope()
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Draws one dot per page; tapping dot index animates the pager to that same index.
        repeat(count) { index ->
            OptionButton(
                selected = selected == index,
                onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
            )
        }
    }
}

/* ===== title text ===== */
@Composable
fun TitleText(
    text: String,
    modifier: Modifier = Modifier,
    ratio: Float? = null,
) {
    // Loads text as an image source with Coil and gives it no content description; the aspect
    // ratio is applied only when ratio is non-null, otherwise the height follows the image.
    AsyncImage(
        text,
        null,
        modifier
            .fillMaxWidth()
            .then(if (ratio != null) Modifier.aspectRatio(ratio) else Modifier),
        contentScale = ContentScale.Crop,
    )
}

/* ===== content item ===== */
@Composable
fun ContentItem(
    item: VideoGenerationItem,
    selected: Boolean,
    pageState: VideoPlayback,
    text: String,
    enabled: Boolean,
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
    ) {
        when (item) {
            is SuccessVideoState -> {
                // Only the page the pager is settled on plays video, so at most one player is
                // shown at a time; neighbouring finished pages show the cover image instead.
                if (selected) {
                    // The enabled flag is passed as VideoTile's selected, which decides whether
                    // the HD stream is used.
                    VideoTile(
                        pageState = pageState,
                        video = item,
                        coverImage = text,
                        selected = enabled,
                    )
                } else {
                    TitleText(text = text)
                }
            }

            is InProgressVideoState -> {
                Box {
                    // An in-progress page shows its own imageUrl rather than the shared cover,
                    // with the status text centred over it.
                    TitleText(text = item.imageUrl)
                    StatusOverlay(stringResource(2131820869), Modifier.align(Alignment.Center))
                }
            }

            is FailedVideoState -> {}
        }
    }
}

/* ===== content pager ===== */
@Composable
fun ContentPager(
    pagerState: PagerState,
    items: List<VideoGenerationItem?>,
    pageState: VideoPlayback,
    text: String,
    ratio: Float,
    enabled: Boolean,
) {
    // Each page indexes straight into items, so the page count must match items.size; a null entry
    // renders an empty page.
    HorizontalPager(pagerState, Modifier.aspectRatio(ratio)) { page ->
        items[page]?.let { item ->
            ContentItem(
                item = item,
                selected = page == pagerState.currentPage,
                pageState = pageState,
                text = text,
                enabled = enabled,
            )
        }
    }
}

/* ===== video generations carousel ===== */
@Composable
fun VideoGenerationsCarousel(
    videoGenerations: VideoGenerations,
    pageState: VideoPlayback,
    ratio: Float,
    coverImage: String,
    selected: Boolean,
    enabled: Boolean,
    currentId: String?,
    onPageChanged: (Int) -> Unit,
    modifier: Modifier,
) {
    // The list is read again only when a different VideoGenerations instance arrives.
    val list =
        remember(videoGenerations) {
            videoGenerations.getAllGenerations()
        }
    Box(modifier = modifier) {
        if (list.isEmpty()) {
            TitleText(
                text = coverImage,
                modifier = Modifier.fillMaxSize(),
                ratio = ratio,
            )
            // Leaving early skips creating the pager and its effects, so an empty list only shows
            // the cover at the given ratio.
            return
        }
        // Starts on the item whose id matches currentId, or on the first one.
        val initialPage =
            remember(currentId, list) {
                // indexOfFirst gives -1 when nothing matches, so the pager falls back to page 0; a
                // null currentId matches the first FailedVideoState or null entry.
                list
                    .indexOfFirst {
                        // Only in-progress and finished items carry a uuid to match against.
                        val id =
                            when (it) {
                                is InProgressVideoState -> it.uuid
                                is SuccessVideoState -> it.uuid
                                is FailedVideoState, null -> null
                            }
                        id == currentId
                    }.coerceAtLeast(0)
            }
        // initialPage is used only when the state is first created; later changes to currentId do
        // not move the pager, while the page count lambda always reads the current list size.
        val pagerState = rememberPagerState(initialPage) { list.size }
        // ToggleContent, PagerIndicator and PagerScroll add nothing to the layout; they only
        // attach effects to the shared pager and controller.
        ToggleContent(
            target = pageState.controller,
            visible = selected,
        )
        PagerIndicator(
            pagerState = pagerState,
            items = list,
            onPageChanged = onPageChanged,
        )
        PagerScroll(
            items = list,
            pagerState = pagerState,
        )
        Box(modifier = Modifier.fillMaxSize()) {
            ContentPager(
                pagerState = pagerState,
                items = list,
                pageState = pageState,
                text = coverImage,
                ratio = ratio,
                enabled = enabled,
            )
            // The dot row appears only when there are at least two pages to switch between.
            if (list.size > 1) {
                OptionRow(
                    count = list.size,
                    selected = pagerState.currentPage,
                    pagerState = pagerState,
                    modifier =
                        Modifier
                            .align(Alignment.BottomCenter)
                            .padding(bottom = 16.dp),
                )
            }
        }
    }
}

/* ===== video tile ===== */
@Composable
fun VideoTile(
    pageState: VideoPlayback,
    video: SuccessVideoState,
    coverImage: String,
    selected: Boolean,
) {
    // HD is chosen only when this tile is selected and an HD URL exists; otherwise the standard
    // videoUrl plays, even if an HD URL is present.
    val primaryVideoUrl =
        if (selected && video.hdVideoUrl != null) {
            video.hdVideoUrl
        } else {
            video.videoUrl
        }
    // The same controller that ToggleContent activates is handed to the player, so the selected
    // flag in the carousel controls this playback.
    pageState.player.VideoFromUrls(
        primaryVideoUrl,
        video.selectedAudioUrl,
        video.imageUrl,
        coverImage,
        PlayerOptions(true),
        ContentScale.Crop,
        Modifier.fillMaxWidth(),
        pageState.controller,
    )
}

/* ===== has network permission ===== */
fun hasNetworkPermission(context: android.content.Context): Boolean =
    ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED
