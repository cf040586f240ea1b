/*
 * Lays out the image viewer's media section in two parts: a sheet with the media's card, and a
 * body behind it with the media itself. MediaSectionContent builds the card with its label fixed
 * to origin mode. StateContentBody either draws the media alone or, given a list state, stacks the
 * edits' prompts above it in one scrolling list. Events and media actions pass straight through to
 * the callers' handlers.
 */
package survey.ui

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import horizon.SharedTransitionScopeWrapper
import labels.LabelMode
import labels.LabelState
import mediascreen.SurveyMediaContent
import model.Media
import policy.MediaPolicy
import sheet.SheetContentScope
import viewer.MediaAction
import viewer.ViewerEvent
import viewer.ViewerState

/** The media section's sheet: the media's card, its label by the media's origin, its details hidden while it is edited. */
@Composable
internal fun SheetContentScope.MediaSectionContent(
    isEditing: Boolean,
    onEvent: (ViewerEvent) -> Unit,
    onMediaActionClicked: (MediaAction) -> Unit,
    state: ViewerState,
    contentPadding: PaddingValues,
    mainMedia: Media,
    transitionScope: SharedTransitionScopeWrapper,
) {
    // Remembered, so the mode survives recomposition; it always starts in origin mode.
    val labelState = remember { LabelState(LabelMode.Origin) }
    MediaCard(this, transitionScope, mainMedia, onEvent, labelState, state, isEditing, onMediaActionClicked, Modifier.padding(contentPadding))
}

/** The media section's body, under its sheet: the media, with its edits above it in [pagerScrollState]'s list. */
@Composable
internal fun MediaSectionPager(
    onEvent: (ViewerEvent) -> Unit,
    mediaPolicy: MediaPolicy,
    mainMedia: Media,
    state: ViewerState,
    onMediaActionClicked: (MediaAction) -> Unit,
    pagerScrollState: LazyListState,
) {
    StateContent(mainMedia, state, onEvent, onMediaActionClicked, Modifier.fillMaxSize(), pagerScrollState)
}

/**
 * The media in the space given, the first commit's viewer media; with a list state, a list of the media's edits, the
 * newest first (PageIndicators scrolls to it when an edit is added), over the media at the height of the space.
 */
@Composable
internal fun BoxWithConstraintsScope.StateContentBody(
    pagerScrollState: LazyListState?,
    state: ViewerState,
    mainMedia: Media,
    onEvent: (ViewerEvent) -> Unit,
    onMediaActionClicked: (MediaAction) -> Unit,
) {
    // Without a list state, the media fills the box and no edits are listed.
    if (pagerScrollState == null) {
        SurveyMediaContent(mainMedia, state, onEvent, Modifier.fillMaxSize())
        return
    }
    // Read before the list starts, because items inside a LazyColumn are measured with unbounded
    // height; the fixed height keeps the media one screen tall.
    val height = maxHeight
    LazyColumn(Modifier.fillMaxSize(), pagerScrollState) {
        // asReversed is a reversed view, so edits [a, b, c] show as c, b, a; a null edit state
        // lists nothing. Keys by uuid keep each row's identity when an edit is added at the top.
        items(state.imageEditState?.edits.orEmpty().asReversed(), key = { it.uuid }) { edit ->
            Text(edit.prompt, Modifier.fillMaxWidth().padding(16.dp), Color.White)
        }
        // The media is always the last item, so with no edits it sits alone at full height.
        item { SurveyMediaContent(mainMedia, state, onEvent, Modifier.fillMaxWidth().height(height)) }
    }
}

/** The card's details: the media's description, when its label doesn't show it already (save and share are the frame's, CtaButtons). */
@Composable
internal fun MediaCardDetails(
    mainMedia: Media,
    state: ViewerState,
    onEvent: (ViewerEvent) -> Unit,
    mediaState: LabelState,
    onMediaActionClicked: (MediaAction) -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        val description = mainMedia.details.description
        // Skipped when blank, or when the label is in description mode, so the same text never
        // shows twice.
        if (description.isNotBlank() && mediaState.mode != LabelMode.Description) Text(description, Modifier.padding(vertical = 8.dp))
    }
}
