/*
 * Draws the history list from a HistoryViewModel's state: a centred spinner while loading, an
 * empty message, or a lazy list of rows. Row taps are passed down as lambdas to historyItems,
 * which picks the composable for each row.
 */
package history

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.appColors
import app.theme.appTypography
import grok.model.GrokHistoryItemId

@Composable
fun HistoryScreen(viewModel: HistoryViewModel, paddingValues: PaddingValues, modifier: Modifier) {
    // Recomposes on every new state the view model's flow emits.
    val state by viewModel.state.collectAsState()
    // Keyed on viewModel, so the lambda keeps its identity across recompositions.
    val onTitleClicked = remember(viewModel) { { item: HistoryTitleItem -> viewModel.onTitleClicked(item) } }
    // Passes on the remembered lambda. No handler for plain text rows is given, so they use the
    // default.
    HistoryContent(state, paddingValues, modifier, onTitleClicked = onTitleClicked)
}

/**
 * Picks one of three views from the state. The handler for plain text rows defaults to doing
 * nothing.
 */
@Composable
fun HistoryContent(
    state: HistoryState,
    contentPadding: PaddingValues,
    modifier: Modifier,
    onConversationItemClicked: (HistoryConversationItem) -> Unit = {},
    onTitleClicked: (HistoryTitleItem) -> Unit
) {
    // Centres the spinner and the empty message. The list fills the box by itself.
    Box(modifier, contentAlignment = Alignment.Center) {
        when (state) {
            is HistoryLoading -> CircularProgressIndicator()
            is HistoryEmpty -> EmptyHistoryView()
            is HistoryData -> HistoryList(
                state,
                contentPadding,
                onConversationItemClicked,
                onTitleClicked,
                Modifier.fillMaxSize()
            )
        }
    }
}

/**
 * Only called with HistoryData, so the animated content never sees a loading or empty state.
 */
@Composable
fun HistoryList(
    data: HistoryData,
    contentPadding: PaddingValues,
    onConversationItemClicked: (HistoryConversationItem) -> Unit,
    onTitleClicked: (HistoryTitleItem) -> Unit,
    modifier: Modifier
) {
    // Cross-fades whenever the section list changes. selectedId is null here, so no row is
    // highlighted.
    AnimatedContent(
        targetState = data.sections,
        modifier = modifier,
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        label = "GrokHistorySearchData animation"
    ) { sections ->
        HistoryLazyList(sections, null, contentPadding, onConversationItemClicked, onTitleClicked, Modifier.fillMaxSize())
    }
}

/**
 * Two centred lines with 8dp between them: a title in title3, then a body line in the secondary
 * text colour.
 */
@Composable
fun EmptyHistoryMessage(modifier: Modifier) {
    Column(
        modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(stringResource(2131821839), style = appTypography().title3)
        Text(
            stringResource(2131821838),
            color = appColors().textSecondary,
            style = appTypography().body
        )
    }
}

/**
 * The shared row list. historyItems adds the section rows, and the padding is applied inside the
 * scroll area.
 */
@Composable
fun HistoryLazyList(
    sections: List<HistoryEntry>,
    selectedId: GrokHistoryItemId?,
    contentPadding: PaddingValues,
    onConversationItemClicked: (HistoryConversationItem) -> Unit,
    onTitleClicked: (HistoryTitleItem) -> Unit,
    modifier: Modifier
) {
    LazyColumn(modifier, contentPadding = contentPadding) {
        historyItems(sections, selectedId, onTitleClicked, onConversationItemClicked)
    }
}
