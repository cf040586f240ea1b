/*
 * Lays out the media viewer with its sheet. MediaSection keeps the sheet state and the pager's
 * list state. It collapses the sheet when editing starts and lets PageIndicators scroll the pager
 * to its first item when new edits arrive. It then hands both states to MediaSheetScaffold along
 * with the sheet content and the pager. MediaCard stacks a header and, when isLoggedIn is false,
 * the details. MediaLabel turns the media's origin or description into a chip. StateContent and
 * ActionButton pass their arguments on to the body and the action button.
 */
package survey.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import body.MediaActionButton
import card.MediaCardHeader
import components.MediaLabelChip
import horizon.SharedTransitionScopeWrapper
import icons.MediaIcons
import labels.LabelState
import model.ExternalOrigin
import model.GeneratedOrigin
import image.api.model.ImageEditState
import model.Media
import model.UploadedOrigin
import policy.MediaPolicy
import scaffold.MediaSheetScaffold
import sheet.MediaSheetState
import sheet.SheetContentScope
import sheetstate.rememberMediaSheetState
import style.ButtonStyle
import util.isPreviewMode
import viewer.MediaAction
import viewer.ViewerEvent
import viewer.ViewerState

/**
 * Draws nothing: it only watches the edit count and scrolls the shared pager list when edits are
 * added.
 */
@Composable
internal fun PageIndicators(
    imageEditState: ImageEditState?,
    mediaState: MediaSheetState,
    scrollState: LazyListState,
) {
    val imageEditCount = imageEditState?.edits?.size ?: 0
    // Seeded with the current count, so the first composition never scrolls; only edits added
    // after the first composition trigger a scroll. A null edit state counts as 0.
    val pagerState = remember { mutableIntStateOf(imageEditCount) }

    // In preview mode the effect is never launched, so no scrolling happens there.
    if (isPreviewMode()) return

    // Runs whenever the edit count changes. Scrolling to the top happens only when the count
    // grows; a shrinking or unchanged count only resyncs the stored value. Example: stored 2,
    // count becomes 3, so the list scrolls to item 0 and 3 is stored.
    LaunchedEffect(imageEditCount) {
        if (imageEditCount > pagerState.intValue) {
            scrollState.animateScrollToItem(0)
        }
        // If a newer count cancels the effect while the scroll is animating, this store is skipped
        // and the next run still compares against the old value, so it scrolls again. For example,
        // with 2 stored and the count going quickly to 3 and then 4, the run for 4 still sees
        // growth.
        pagerState.intValue = imageEditCount
    }
}

/**
 * The media's action button: the action icon, a string resource label, onClick and the darker veil
 * style.
 */
@Composable
internal fun ActionButton(
    onClick: () -> Unit,
    modifier: Modifier,
) {
    MediaActionButton(
        MediaIcons.ActionIcon,
        stringResource(2131820597),
        onClick,
        ButtonStyle.OnMediaDarker,
        modifier,
    )
}


/**
 * Passes everything on to StateContentBody inside a BoxWithConstraints that carries the caller's
 * modifier.
 */
@Composable
internal fun StateContent(
    mainMedia: Media,
    state: ViewerState,
    onEvent: (ViewerEvent) -> Unit,
    onMediaActionClicked: (MediaAction) -> Unit,
    modifier: Modifier,
    pagerScrollState: LazyListState?,
) {
    BoxWithConstraints(
        modifier = modifier,
    ) {
        StateContentBody(
            pagerScrollState = pagerScrollState,
            state = state,
            mainMedia = mainMedia,
            onEvent = onEvent,
            onMediaActionClicked = onMediaActionClicked,
        )
    }
}

/**
 * Stacks the header and, when isLoggedIn is false, the details, in a column that scrolls
 * vertically when its content is taller than the space given.
 */
@Composable
internal fun MediaCard(
    sheetScope: SheetContentScope,
    transitionScope: SharedTransitionScopeWrapper,
    mainMedia: Media,
    onEvent: (ViewerEvent) -> Unit,
    mediaState: LabelState,
    state: ViewerState,
    isLoggedIn: Boolean,
    onMediaActionClicked: (MediaAction) -> Unit,
    modifier: Modifier,
) {
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
    ) {
        MediaCardHeader(
            sheetScope,
            transitionScope,
            mainMedia,
            mediaState,
            onEvent,
            onMediaActionClicked,
        )
        // Details are shown only when isLoggedIn is false, and they animate in and out as that
        // value changes.
        AnimatedVisibility(visible = !isLoggedIn) {
            MediaCardDetails(mainMedia, state, onEvent, mediaState, onMediaActionClicked)
        }
    }
}

/**
 * Shows a chip with a label taken from the media and sends that same label to onEvent on click;
 * when no label is found, nothing is drawn.
 */
@Composable
internal fun MediaLabel(
    mediaState: LabelState,
    mainMedia: Media,
    onEvent: (String) -> Unit,
) {
    // The first two modes label the media by its origin, the third by its description.
    val mediaLabel = when (mediaState.mode.ordinal) {
        0, 1 -> {
            // For example, a generated image is labelled with its prompt and an uploaded one with
            // its file name.
            when (val media = mainMedia.origin()) {
                // A missing origin or an external origin gives no label, and the chip is skipped.
                null -> null
                is GeneratedOrigin -> media.prompt
                is UploadedOrigin -> media.fileName
                is ExternalOrigin -> null
            }
        }

        // A blank description counts as none, so no chip is shown.
        2 -> mainMedia.details.description.takeUnless { it.isBlank() }
        else -> throw NoWhenBranchMatchedException()
    } ?: return

    MediaLabelChip(
        label = mediaLabel,
        onClick = { onEvent(mediaLabel) },
        modifier = Modifier.padding(horizontal = 12.dp),
    )
}


/**
 * An extension on the shared transition wrapper, so it can pass itself to MediaSectionContent; the
 * sheet state and pager list state it creates are shared with its children.
 */
@Composable
fun SharedTransitionScopeWrapper.MediaSection(
    mainMedia: Media,
    state: ViewerState,
    mediaPolicy: MediaPolicy,
    dialogState: PaddingValues,
    onMediaActionClicked: (MediaAction) -> Unit,
    onEvent: (ViewerEvent) -> Unit,
) {
    // The remembered MediaSheetState, which the effect below collapses and the scaffold draws
    // with.
    val coroutineScope = rememberMediaSheetState()
    val imageEditState = state.imageEditState
    // True only when an edit state exists and reports editing; a null edit state counts as not
    // editing.
    val currentPageScale = imageEditState?.isEditing ?: false
    val pagerScrollState = rememberLazyListState()
    // Entering edit mode collapses the sheet. Leaving edit mode does not expand it again.
    LaunchedEffect(currentPageScale) {
        // The effect is keyed on that flag, so it runs once per change; collapse suspends until
        // the sheet reaches its partial height.
        if (currentPageScale) coroutineScope.collapse()
    }
    // Gets the same pagerScrollState as the pager below, so its scroll to the top moves the list
    // the user sees.
    PageIndicators(imageEditState, coroutineScope, pagerScrollState)
    // Arguments are positional: the sheet content, two nulls, the sheet state, then the pager
    // body; the body lambda and pagerScrollState tie the pager to PageIndicators.
    MediaSheetScaffold(
        {
            MediaSectionContent(currentPageScale, onEvent, onMediaActionClicked, state, dialogState, mainMedia,
                this@MediaSection)
        },
        null,
        null,
        coroutineScope,
        {
            MediaSectionPager(onEvent, mediaPolicy, mainMedia, state, onMediaActionClicked, pagerScrollState)
        },
    )
}

