/*
 * Draws the root pager and the home page inside it. The pager first yields to an open shared
 * conversation, then keeps a Compose pager state in sync with the component's pages in both
 * directions: a changed selection animates the pager, and a settled swipe reports back through
 * selectPage. The home page renders tabs and the selected page, either a conversation with its own
 * snackbar host and haze state or the caller-supplied feed screen.
 */
package grok.homeandhistory

import ai.x.grok.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import app.imagine.feed.ImageFeedComponent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import app.conversation.ui.ConversationScreen
import app.theme.AppScreenScope
import app.theme.LocalSnackbarHostState
import dev.chrisbanes.haze.HazeState
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import drawer.DrawerComponent
import drawer.DrawerScreen
import home.ConversationPage
import home.HomeComponent
import home.ImaginePage
import sharedconversation.GrokSharedConversationComponent
import sharedconversation.SharedConversationScreen

/**
 * The home-and-history pager on the root screen: the history page and the home page side by side, the selected one
 * shown; a swipe selects the page it lands on, and the component's selection scrolls the pager.
 */
@Composable
fun HomeAndHistoryPagerScreen(
    component: DefaultGrokHomeAndHistoryPagerComponent,
    feedScreen: @Composable (ImageFeedComponent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // A shared conversation opened from its link shows over the pager until it is closed.
    (component.sharedConversation.subscribeAsState().value.child?.instance as? GrokSharedConversationComponent)?.let { SharedConversationScreen(it, modifier); return }
    val pages by component.pages.subscribeAsState()
    val uiState by component.state.collectAsState()
    // Starts on the selected index; the page count is read from pages on each query, so adding or
    // removing items resizes the pager.
    val pagerState = rememberPagerState(pages.selectedIndex) { pages.items.size }
    // Keyed on selectedIndex, so the animation restarts only when the component's selection
    // changes.
    LaunchedEffect(pages.selectedIndex) { pagerState.animateScrollToPage(pages.selectedIndex) }
    // After scrolling settles, the component is told only if the settled page differs from its
    // selection, so a programmatic scroll does not report back. Example: selection 1, the user
    // swipes to 0, settledPage 0 differs from 1, so selectPage(0, isSwipeEnabled) is called.
    LaunchedEffect(pagerState.settledPage) {
        if (pagerState.settledPage != pages.selectedIndex) component.selectPage(pagerState.settledPage, uiState.isSwipeEnabled)
    }
    // Pages whose instance or component is missing, or of another type, draw nothing.
    PagerContentRenderer.content(modifier, pagerState, { it }) { page ->
        when (val child = pages.items[page].instance?.component) {
            is HomeComponent -> HomeScreen(child, feedScreen)
            is DrawerComponent -> DrawerScreen(child)
            else -> Unit
        }
    }
}

/**
 * The home page: its tabs (the conversation and Imagine, a tapped one selected, as the home's page selection is by index)
 * over the selected one, the conversation or Imagine's feed ([feedScreen]) under its entry to the media library.
 */
@Composable
fun HomeScreen(component: HomeComponent, feedScreen: @Composable (ImageFeedComponent) -> Unit, modifier: Modifier = Modifier) {
    val pages by component.pages.subscribeAsState()
    // Draws nothing until the selected item's instance exists.
    val page = pages.items[pages.selectedIndex].instance ?: return
    // The page's own snackbar host (its errors) and the area its top bar lays its haze over.
    val snackbars = remember { SnackbarHostState() }
    val hazeState = remember { HazeState() }
    Column(modifier) {
        // A tap calls selectTab with the label's index, so the order of this label list must match
        // the order of the home's pages.
        TabRow(pages.selectedIndex, Modifier.statusBarsPadding()) {
            listOf(R.string.home_tab_chat, R.string.home_tab_imagine).forEachIndexed { index, label ->
                Tab(pages.selectedIndex == index, { component.selectTab(index) }, text = { Text(stringResource(label)) })
            }
        }
        // The media-library button appears only for an ImaginePage, above its content.
        if (page is ImaginePage) TextButton(component::openMediaLibrary) { Text(stringResource(R.string.home_media_library)) }
        // The content takes the remaining height; status-bar insets are marked consumed because
        // the tab row already padded for them.
        Box(Modifier.weight(1f).consumeWindowInsets(WindowInsets.statusBars)) {
            when (page) {
                is ConversationPage -> CompositionLocalProvider(LocalSnackbarHostState provides snackbars) {
                    with(AppScreenScope) { ConversationScreen(page.component, hazeState, PaddingValues(), false, Modifier) }
                }
                is ImaginePage -> feedScreen(page.component)
            }
        }
    }
}
