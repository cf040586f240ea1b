package grok.homeandhistory

import androidx.compose.foundation.pager.rememberPagerState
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
import home.HomeComponent
import sharedconversation.GrokSharedConversationComponent
import sharedconversation.SharedConversationScreen

/**
 * The home-and-history pager on the root screen: the history page and the home page side by side, the selected one
 * shown; a swipe selects the page it lands on, and the component's selection scrolls the pager.
 */
@Composable
fun HomeAndHistoryPagerScreen(component: DefaultGrokHomeAndHistoryPagerComponent, modifier: Modifier = Modifier) {
    // A shared conversation opened from its link shows over the pager until it is closed.
    (component.sharedConversation.subscribeAsState().value.child?.instance as? GrokSharedConversationComponent)?.let { SharedConversationScreen(it, modifier); return }
    val pages by component.pages.subscribeAsState()
    val uiState by component.state.collectAsState()
    val pagerState = rememberPagerState(pages.selectedIndex) { pages.items.size }
    LaunchedEffect(pages.selectedIndex) { pagerState.animateScrollToPage(pages.selectedIndex) }
    LaunchedEffect(pagerState.settledPage) {
        if (pagerState.settledPage != pages.selectedIndex) component.selectPage(pagerState.settledPage, uiState.isSwipeEnabled)
    }
    PagerContentRenderer.content(modifier, pagerState, { it }) { page ->
        when (val child = pages.items[page].instance?.component) {
            is HomeComponent -> HomeScreen(child)
            is DrawerComponent -> DrawerScreen(child)
            else -> Unit
        }
    }
}

/** The home page: its selected tab, the conversation. */
@Composable
fun HomeScreen(component: HomeComponent, modifier: Modifier = Modifier) {
    val pages by component.pages.subscribeAsState()
    val page = pages.items[pages.selectedIndex].instance ?: return
    // The page's own snackbar host (its errors) and the area its top bar lays its haze over.
    val snackbars = remember { SnackbarHostState() }
    val hazeState = remember { HazeState() }
    CompositionLocalProvider(LocalSnackbarHostState provides snackbars) {
        with(AppScreenScope) { ConversationScreen(page.component, hazeState, PaddingValues(), false, modifier) }
    }
}
