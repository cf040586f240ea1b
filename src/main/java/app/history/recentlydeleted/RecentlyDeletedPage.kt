/*
 * Lays out the recently deleted page. The host collects the component's state and passes its event
 * handler down, and the page shows a top bar over content chosen by the list state. That content
 * is a spinner, an error text, or the item list with the empty-state words over it. The row's menu
 * sheet and the delete dialog follow whenever their states say so. Every user action goes back as
 * an Event through the single handler, and a trailing list item asks for the next page while more
 * can be loaded.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.history.recentlydeleted

import ai.x.grok.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dialogs.ConfirmationDialog
import app.history.recentlydeleted.GrokRecentlyDeletedComponent.Event
import app.icons.AppIcons
import app.icons.IconSpec
import app.layout.fillScreen
import app.layout.withBarsPadding
import app.lists.ItemList
import app.lists.ListScope
import app.scaffold.AppScaffold
import app.sheets.ModalSheet
import app.sheets.SheetPosition
import app.sheets.rememberSheetState
import app.theme.appColors
import app.topbar.AppTopBar
import app.ui.menu.MenuAction

@Composable
fun RecentlyDeletedHost(e: RecentlyDeletedComponent, v: Modifier) {
    // collectAsState subscribes for as long as this is composed, and each emitted State recomposes
    // the page.
    val state = e.state.collectAsState().value
    // The bound reference is remembered per component, so every child receives the same handler
    // instance across recompositions.
    val handler = remember(e) { e::handleEvent }
    RecentlyDeletedList(state, handler, v)
}

@Composable
fun RecentlyDeletedList(g: State, c: (Event) -> Unit, v: Modifier) {
    // Screen and bar padding are applied outside the scaffold, and the scaffold's inner padding is
    // passed to the content.
    AppScaffold(
        v.fillScreen().withBarsPadding(),
        { RecentlyDeletedTopBar(c) },
        content = { RecentlyDeletedContent(g, c, it) },
    )
}

/**
 * The restore row of the menu sheet: a click runs a.
 */
@Composable
fun ConfirmDialogBox(a: () -> Unit, v: Modifier) {
    val icon = AppIcons.action
    val title = stringResource(2131820958)
    val description = stringResource(2131820958)
    MenuAction(icon, title, description, a, v, true)
}

@Composable
fun ArticleHeader(d: DeleteSheetState, c: (Event) -> Unit) {
    // The sheet is composed only while the state is the shown case, and it leaves composition when
    // the state turns hidden.
    if (d is DeleteSheetShown) {
        val sheetState = rememberSheetState(SheetPosition.Hidden)
        val colors = appColors()
        val n1 = colors.surface
        // Dismissing the sheet only sends DismissSheet; the sheet disappears once the state turns
        // hidden.
        val onDismiss = remember(c) { { c(Event.DismissSheet) } }
        ModalSheet(onDismiss, null, sheetState, containerColor = n1) { DeleteSheetContent(c, d) }
    }
}

@Composable
fun SuggestionChips(y: Data, c: (Event) -> Unit, z: Boolean, a: () -> Unit, v: Modifier = Modifier) {
    // The list builder is remembered per data, handler, flag and callback, so ItemList gets a new
    // builder only when one of these changes.
    val content: ListScope.() -> Unit = remember(y, c, z, a) { { recentlyDeletedItems(y, c, a, z) } }
    ItemList(v, content = content)
}

@Composable
fun DeleteConfirmDialog(z: Boolean, onConfirmed: () -> Unit, onDismissed: () -> Unit, v: Modifier = Modifier) {
    val icon = AppIcons.delete
    val title = stringResource(2131820974)
    // z chooses between the two messages; this page always passes false.
    val message = if (z) stringResource(2131820973) else stringResource(2131820972)
    ConfirmationDialog(v, onConfirmed, onDismissed, title, message, stringResource(2131820815), icon)
}

/**
 * The delete row of the menu sheet. It sends DeleteClicked, which leads to the confirmation dialog
 * rather than deleting at once.
 */
@Composable
fun SaveButton(a: () -> Unit, v: Modifier) {
    val buttonColors = IconSpec(2131231366, true)
    MenuAction(buttonColors, stringResource(2131820975), stringResource(2131820975), a, v, false)
}


/** The page's bar: its title, and back to the settings. */
@Composable
fun RecentlyDeletedTopBar(c: (Event) -> Unit) {
    // Back only sends BackClicked; the component decides where to go.
    AppTopBar(
        title = { Text(stringResource(R.string.settings_recently_deleted)) },
        navigationIcon = {
            IconButton({ c(Event.BackClicked) }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }
        },
    )
}

/** The list as loaded (a spinner while it loads, the empty state's words when it holds none), then the row's menu sheet and the delete dialog when shown. */
@Composable
fun RecentlyDeletedContent(g: State, c: (Event) -> Unit, padding: PaddingValues) {
    // Fills the scaffold's area inside its padding, and is shared by all three list states.
    val modifier = Modifier.fillMaxSize().padding(padding)
    // The when covers every case of the sealed list state, so a new case needs a branch here.
    when (val list = g.recentlyDeletedState) {
        RecentlyDeletedState.Loading -> Box(modifier, contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        RecentlyDeletedState.Error -> Box(modifier, contentAlignment = Alignment.Center) {
            Text(stringResource(R.string.general_error_title))
        }
        is Data -> {
            // Stable per handler, so the item list's remember keys stay equal across
            // recompositions.
            val onLoadMore = remember(c) { { c(Event.LoadMore) } }
            Box(modifier, contentAlignment = Alignment.Center) {
                // canLoadMore is passed as z, which decides whether the list ends with the
                // load-more trigger.
                SuggestionChips(list, c, list.canLoadMore, onLoadMore, Modifier.fillMaxSize())
                // Drawn after the list in the same centred Box, so the empty-state words sit in
                // the middle over an empty list.
                EmptyStateIndicator(list)
            }
        }
    }
    // Placed after the when, so the sheet can show over any list state, not just loaded data.
    ArticleHeader(g.menuSheetState, c)
    // Only the Visible case opens the dialog; its id is not read here.
    if (g.deleteConfirmationDialogState is DeleteConfirmationDialogState.Visible) {
        val onConfirmed = remember(c) { { c(Event.DeleteConfirmed) } }
        val onDismissed = remember(c) { { c(Event.DeleteDismissed) } }
        DeleteConfirmDialog(false, onConfirmed, onDismissed)
    }
}

/** One row a deleted conversation (its menu on a tap, a spinner while it is restored or deleted); at the end, the next page when [z]. */
fun ListScope.recentlyDeletedItems(y: Data, c: (Event) -> Unit, a: () -> Unit, z: Boolean) {
    // Each entry gets its own row; no key is given, so the lazy list tracks rows by their
    // position.
    items(y.items) { entry ->
        val item = entry.historyItem
        // A row whose restore or delete is running cannot be tapped, so its menu cannot open again
        // while that work is in flight.
        Row(
            Modifier.fillMaxWidth().clickable(enabled = !entry.isLoading) { c(Event.ItemMenuClicked(item.id)) }
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f)) {
                // The title comes first. With no title, the date takes its place, and with neither
                // the row shows an empty text.
                Text(item.title ?: item.createdAt.orEmpty())
                // The date appears as a second line only when both the title and the date exist,
                // so it never shows twice.
                if (item.title != null && item.createdAt != null) Text(item.createdAt, color = appColors().textSecondary)
            }
            if (entry.isLoading) CircularProgressIndicator(Modifier.size(20.dp))
        }
    }
    // The trailing item calls a when it enters composition, which happens as it scrolls into view,
    // and again whenever the cursor changes while it is shown. Example: a page loads, the cursor
    // moves, and a trailer still visible asks for the next page at once.
    if (z) item { LaunchedEffect(y.cursor) { a() } }
}

/** The menu sheet of one deleted conversation: restore it, or delete it for good. */
@Composable
fun DeleteSheetContent(c: (Event) -> Unit, d: DeleteSheetShown) {
    // The padding keeps both rows clear of the navigation bar.
    Column(Modifier.navigationBarsPadding()) {
        // Both rows read the id from the shown sheet state, so each acts on the conversation the
        // sheet was opened for.
        ConfirmDialogBox({ c(Event.RestoreClicked(d.id)) }, Modifier)
        SaveButton({ c(Event.DeleteClicked(d.id)) }, Modifier)
    }
}
